/*
 * Looks up the dialog's title, progress bar, pull-to-refresh container and list by id in the
 * inflated view and stores each in the matching dialog field, then stores the tiny padding
 * dimension in pixels; unbind clears the view fields again.
 */
package org.evriro.android.features.social;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class SocialCategoryChooserDialog$$ViewBinder<T extends org.evriro.android.features.social.SocialCategoryChooserDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws with the field name in its message when the id is absent, so a
   * layout missing any of these four views stops binding there.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txtTitle, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lvContent, "field 'mListView'");
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.mTinyPadding = res.getDimensionPixelSize(R.dimen.view_padding_tiny);
  }

  /**
   * Only view fields are cleared; mTinyPadding is a primitive and keeps its value.
   */
  @Override public void unbind(T target) {
    target.mTxtTitle = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
  }
}
