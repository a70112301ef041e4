/*
 * Wires RankingAct's views and listeners. bind looks up six views by id in source and stores each
 * one in the matching activity field. It also attaches an item-click listener to the sorting list
 * and a click listener to the expand button, and both forward events to the activity. unbind nulls
 * the same six fields. Each lookup fails with its quoted description if the layout lacks that id,
 * so the layout must define every id used here.
 */
package org.evriro.android.features.ranking;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class RankingAct$$ViewBinder<T extends RankingAct> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.imgIndicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.imgIndicator, "field 'mIndicator'");
    // The same view fills the mSortingView field and receives item clicks. The cast to AdapterView
    // relies on lvSorting being a list-type view.
    view = finder.findRequiredView(source, R.id.lvSorting, "field 'mSortingView' and method 'onSelectRankingClick'");
    target.mSortingView = finder.castView(view, R.id.lvSorting, "field 'mSortingView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        // The listener captures target, so clicks reach the activity instance that was bound.
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // All four item-click arguments are passed through unchanged, so the position matches
          // the sorting adapter's index.
          target.onSelectRankingClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.btnExpand, "field 'mBtnExpandSorting' and method 'toggleSorting'");
    target.mBtnExpandSorting = finder.castView(view, R.id.btnExpand, "field 'mBtnExpandSorting'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap toggles the sorting list only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toggleSorting();
        }
      });
    view = finder.findRequiredView(source, R.id.indicator, "field 'mPagerIndicator'");
    target.mPagerIndicator = finder.castView(view, R.id.indicator, "field 'mPagerIndicator'");
  }

  /**
   * Clears the six view fields so the activity no longer references the views it was bound to.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mViewPager = null;
    target.mIndicator = null;
    target.mSortingView = null;
    target.mBtnExpandSorting = null;
    target.mPagerIndicator = null;
  }
}
