/*
 * Looks up each view that RankingDetailAct needs in the given source, casts it into the matching
 * field of the target, and attaches a list item listener and a button click listener that call
 * back into the activity. unbind later sets those fields to null. The quoted description passed
 * with each lookup names the field or method in the error raised when a required view is missing
 * or has the wrong type.
 */
package org.evriro.android.features.ranking;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class RankingDetailAct$$ViewBinder<T extends RankingDetailAct>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The same found view is stored in mListView and also cast to AdapterView to take the item
    // listener; only the position reaches onItemReportClick, while the view and id are dropped.
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mListView' and method 'onItemReportClick'");
    target.mListView = finder.castView(view, R.id.lvContent, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View clickedView,
          int position,
          long id
        ) {
          target.onItemReportClick(position);
        }
      });
    view = finder.findRequiredView(source, R.id.txtNoData, "field 'mTxtNoData'");
    target.mTxtNoData = finder.castView(view, R.id.txtNoData, "field 'mTxtNoData'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'mFloatingActionButton' and method 'onClickMap'");
    target.mFloatingActionButton = finder.castView(view, R.id.btnSubmit, "field 'mFloatingActionButton'");
    // The listener is a DebouncingOnClickListener, so clicks reach onClickMap through its doClick
    // method rather than through onClick directly.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClickMap();
        }
      });
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
  }

  /**
   * Only the view fields are cleared here; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mListView = null;
    target.mTxtNoData = null;
    target.mFloatingActionButton = null;
    target.mProgressBar = null;
  }
}
