/*
 * Binds TrophyFragment's view fields to its inflated layout. bind looks up each required view by
 * resource id and casts it into the matching field. unbind clears the same four fields so the
 * fragment keeps no references to views after its layout is gone.
 */
package org.evriro.android.ui.fragments.trophy;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class TrophyFragment$$ViewBinder<T extends TrophyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only used in the error ButterKnife reports when a required view is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gridview, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.txtNoData, "field 'mTxtNoData'");
    target.mTxtNoData = finder.castView(view, R.id.txtNoData, "field 'mTxtNoData'");
  }

  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mGridView = null;
    target.mProgressBar = null;
    target.mTxtNoData = null;
  }
}
