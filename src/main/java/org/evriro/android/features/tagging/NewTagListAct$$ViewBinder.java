/*
 * Connects NewTagListAct to its layout: each bound field is filled with the view of its id, cast
 * to the field's type, and the content list also gets an item click listener. unbind nulls every
 * field again so the activity no longer holds the views.
 */
package org.evriro.android.features.tagging;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.widgets.ErrorView;
import org.evriro.android.widgets.PoppyErrorView;

public class NewTagListAct$$ViewBinder<T extends NewTagListAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing id makes findRequiredView fail with the quoted description.
    target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"),
        R.id.toolbar, "field 'mToolbar'");
    View view;
    // The list view is looked up once and used both for the field and for the click wiring, which
    // is why its description names both.
    view = (View) finder.findRequiredView(source, R.id.lvContent, "field 'mListView' and method 'onPostItemClick'");
    target.mListView = finder.castView(view, R.id.lvContent, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onPostItemClick(position);
      }
    });
    target.mSwipeRefreshLayout = finder.castView(
        (View) finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'"), R.id.lyPtr,
        "field 'mSwipeRefreshLayout'");
    target.mTxtNoData = finder.castView((View) finder.findRequiredView(source, R.id.txtNoData, "field 'mTxtNoData'"),
        R.id.txtNoData, "field 'mTxtNoData'");
    target.mErrorView = finder.castView((View) finder.findRequiredView(source, R.id.errorView, "field 'mErrorView'"),
        R.id.errorView, "field 'mErrorView'");
    target.mPoppyErrorView = finder.castView(
        (View) finder.findRequiredView(source, R.id.poppyErrorView, "field 'mPoppyErrorView'"), R.id.poppyErrorView,
        "field 'mPoppyErrorView'");
    target.mProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'"),
        R.id.pbLoad, "field 'mProgressBar'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mListView = null;
    target.mSwipeRefreshLayout = null;
    target.mTxtNoData = null;
    target.mErrorView = null;
    target.mPoppyErrorView = null;
    target.mProgressBar = null;
  }
}
