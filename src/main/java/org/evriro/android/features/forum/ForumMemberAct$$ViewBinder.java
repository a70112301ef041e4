/*
 * Wires the activity's view fields once its layout is set. bind finds each view by id, casts it to
 * the field's type and uses the quoted field name in the error if a view is missing; unbind clears
 * the same five fields.
 */
package org.evriro.android.features.forum;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class ForumMemberAct$$ViewBinder<T extends ForumMemberAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The toolbar, list, spinner, refresh layout and empty-text view must all be present in the
    // layout passed as source, because every lookup here is required.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lvContent, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.txtNoData, "field 'txtNoData'");
    target.txtNoData = finder.castView(view, R.id.txtNoData, "field 'txtNoData'");
  }

  /**
   * Nulling each field drops the activity's references to the views once they are no longer
   * needed.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mListView = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.txtNoData = null;
  }
}
