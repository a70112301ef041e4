/*
 * Binds the timeline screen's views into a UserTimelineFragment. bind looks up the grid, progress
 * bar, refresh layout, empty-state text and error view by id, stores them in the target's fields,
 * and forwards grid item clicks. unbind sets those five fields back to null.
 */
package org.evriro.android.ui.fragments.profile;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class UserTimelineFragment$$ViewBinder<T extends UserTimelineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The grid's view gets both the field assignment and an item-click listener. It is cast to
    // AdapterView to attach that listener.
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mGridView' and method 'onItemPostingClick'");
    target.mGridView = finder.castView(view, R.id.lvContent, "field 'mGridView'");
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
      @Override public void onItemClick(
        android.widget.AdapterView<?> parent,
        android.view.View itemView,
        int position,
        long id
      ) {
        // Only the raw position is forwarded. The parent, item view and id are dropped.
        target.onItemPostingClick(position);
      }
    });
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.txtNoData, "field 'txtNoData'");
    target.txtNoData = finder.castView(view, R.id.txtNoData, "field 'txtNoData'");
    view = finder.findRequiredView(source, R.id.poppyErrorView, "field 'mPoppyErrorView'");
    target.mPoppyErrorView = finder.castView(view, R.id.poppyErrorView, "field 'mPoppyErrorView'");
  }

  /**
   * Clears the five view fields. The item-click listener set in bind is left in place.
   */
  @Override public void unbind(T target) {
    target.mGridView = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.txtNoData = null;
    target.mPoppyErrorView = null;
  }
}
