/*
 * Binds the blocked-user screen's list, swipe-refresh layout, empty-state text and progress bar
 * onto the fragment's fields by id. Each view is required and cast to its field type. unbind nulls
 * the same four fields, so the fragment holds no views once its layout is released.
 */
package org.evriro.android.ui.fragments.settings;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class BlockedUserFragment$$ViewBinder<T extends BlockedUserFragment> implements ButterKnife.ViewBinder<T> {
    @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only to describe the field in the error raised when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.lvContent, "field 'listView'");
    target.listView = finder.castView(view, R.id.lvContent, "field 'listView'");
    view = finder.findRequiredView(source, R.id.lyPtr, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.lyPtr, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.txtNoData, "field 'txtNoData'");
    target.txtNoData = finder.castView(view, R.id.txtNoData, "field 'txtNoData'");
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.swipeRefreshLayout = null;
    target.txtNoData = null;
    target.mProgressBar = null;
  }
}
