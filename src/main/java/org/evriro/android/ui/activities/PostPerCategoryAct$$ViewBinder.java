/*
 * Binds the category screen's toolbar, post list, progress bar, pull-to-refresh layout and no-data
 * text into the activity's fields. It also routes list item taps to onPostItemClick with the
 * tapped position. unbind nulls the same five fields.
 */
package org.evriro.android.ui.activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class PostPerCategoryAct$$ViewBinder<T extends org.evriro.android.ui.activities.PostPerCategoryAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mListView' and method 'onPostItemClick'");
    target.mListView = finder.castView(view, R.id.lvContent, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.onPostItemClick(position);
        }
      });
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
    // The swipe-refresh layout is bound from the id lyContent, so the field name and id differ.
    view = finder.findRequiredView(source, R.id.lyContent, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.lyContent, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.txtNoData, "field 'txtNoData'");
    target.txtNoData = finder.castView(view, R.id.txtNoData, "field 'txtNoData'");
  }

  /**
   * Listeners set in bind, such as the item click listener, stay attached after unbind.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mListView = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.txtNoData = null;
  }
}
