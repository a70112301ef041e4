/*
 * Copies views from the inflated layout into the five annotated view fields of NewPoiListFragment
 * and clears them again. bind must run after the layout exists and before the fragment touches
 * those fields.
 */
package org.evriro.android.ui.fragments.poi;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class NewPoiListFragment$$ViewBinder<T extends NewPoiListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up in source and cast to the field's type. The quoted field name is only
   * used in the error ButterKnife reports when a required view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.lvContent, "field 'mGridView'");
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
   * Drops every view reference that bind set, so the fragment stops holding views of a destroyed
   * layout.
   */
  @Override public void unbind(final T target) {
    target.mGridView = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.txtNoData = null;
    target.mPoppyErrorView = null;
  }
}
