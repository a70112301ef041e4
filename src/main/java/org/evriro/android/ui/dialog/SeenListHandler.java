/*
 * Applies each page response to the SeenListDialog that asked for it. A null list shows a
 * connection error with a retry button. An empty list shows an empty-state message when nothing
 * has loaded yet. Otherwise the rows are appended and the page moves on.
 */
package org.evriro.android.ui.dialog;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import org.evriro.android.R;

import unnamed.EventHandler;
import unnamed.Friend;

public class SeenListHandler extends EventHandler<List<Friend>> {
      final SeenListDialog outer;

      SeenListHandler(SeenListDialog dialog) {
          outer = dialog;
      }

      @Override
      public void handle(List<Friend> list, Bundle bundle) {
          // Responses for a dialog that is no longer added are dropped.
          if (!outer.isAdded()) {
              return;
          }
          outer.showList();

          if (list == null) {
              outer.mErrorView.setTitle(R.string.oops);
              outer.mErrorView.setContent(R.string.error_connection);
              outer.mErrorView.setButtonVisible(true);
              outer.mErrorView.setOnClickListener(this::retryLoad);
              outer.mErrorView.show();
              outer.mLvContent.setVisibility(View.GONE);
          } else if (list.isEmpty() && outer.adapter.getCount() == 0) {
              outer.mErrorView.setTitle(R.string.have_not_seen);
              outer.mErrorView.setContent(null);
              outer.mErrorView.setButtonVisible(false);
              outer.mErrorView.show();
          } else {
              if (!list.isEmpty()) {
                  outer.paginator.nextPage();
              }
              outer.adapter.addItems(list, bundle);
          }
      }

      /**
       * Shows the main progress bar and asks for the same page again, since the page only advances
       * after a non-empty response.
       */
      private void retryLoad(View view) {
          outer.mErrorView.hide();
          outer.mProgressBar.setVisibility(View.VISIBLE);
          outer.loadSeenList();
      }

      /** Static bridge for unnamed.SeenListClickListener. */
      public static void handleClick(SeenListHandler callback, View view) { callback.retryLoad(view); }
  }
