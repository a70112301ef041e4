/*
 * Copies five views out of the activity's layout into MyCollectionAct's fields, and clears them
 * again. bind looks each view up by resource id with findRequiredView, which fails when the id is
 * missing from the layout, then casts it to the field's declared type. unbind nulls the same five
 * fields so the activity no longer holds its views. The quoted field name is used only in the
 * failure message.
 */
package org.evriro.android.ui.activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class MyCollectionAct$$ViewBinder<T extends org.evriro.android.ui.activities.MyCollectionAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycleView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.txtNoData, "field 'txtNoData'");
    target.txtNoData = finder.castView(view, R.id.txtNoData, "field 'txtNoData'");
    view = finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // unbind must list exactly the fields bind sets; a field added to one but not the other is
    // left set or never filled.
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.txtNoData = null;
    target.mSwipeRefreshLayout = null;
  }
}
