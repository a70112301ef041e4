/*
 * Binds UserListAct's view fields to views looked up by id in the given source, and clears them
 * again on unbind. bind fetches each required view, casts it to the field's declared type and
 * assigns it. The list view also gets an item click listener that forwards the clicked position to
 * the activity. unbind nulls the same five fields so the activity no longer holds those views.
 */
package org.evriro.android.features.user;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

public class UserListAct$$ViewBinder<T extends org.evriro.android.features.user.UserListAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, org.evriro.android.R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, org.evriro.android.R.id.toolbar, "field 'mToolbar'");
    // The description names both the field and the click method, because it appears in the error
    // that findRequiredView raises when lvContent is absent.
    view = finder.findRequiredView(source, org.evriro.android.R.id.lvContent, "field 'mListView' and method 'onItemFollowerClick'");
    target.mListView = finder.castView(view, org.evriro.android.R.id.lvContent, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View clickedView,
          int position,
          long id
        ) {
          // The raw adapter position is passed on, header rows included; onItemFollowerClick
          // subtracts the header count itself.
          target.onItemFollowerClick(position);
        }
      });
    view = finder.findRequiredView(source, org.evriro.android.R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, org.evriro.android.R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, org.evriro.android.R.id.txtNoData, "field 'txtNoData'");
    target.txtNoData = finder.castView(view, org.evriro.android.R.id.txtNoData, "field 'txtNoData'");
    // UserListAct reassigns this field from its footer view right after binding, so the value set
    // here does not last.
    view = finder.findRequiredView(source, org.evriro.android.R.id.pbLoadMore, "field 'mProgressLoadMore'");
    target.mProgressLoadMore = finder.castView(view, org.evriro.android.R.id.pbLoadMore, "field 'mProgressLoadMore'");
  }

  /**
   * Fields are cleared in the same set that bind assigned; the click listener set on the list is
   * not removed.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mListView = null;
    target.mSwipeRefreshLayout = null;
    target.txtNoData = null;
    target.mProgressLoadMore = null;
  }
}
