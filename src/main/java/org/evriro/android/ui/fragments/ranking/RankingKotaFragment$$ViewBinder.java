/*
 * Binds RankingKotaFragment's list, spinner, refresh layout, no-data text and floating button from
 * an inflated layout, and routes list taps and button clicks to it. Each view is found by id with
 * findRequiredView and cast with castView. unbind nulls those five fields again.
 */
package org.evriro.android.ui.fragments.ranking;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnykov.fab.FloatingActionButton;

import org.evriro.android.R;

public class RankingKotaFragment$$ViewBinder<T extends RankingKotaFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description covers both the field and onItemKelurahanClick, because one view serves both
    // bindings and a missing id breaks both.
    view = (View) finder.findRequiredView(source, R.id.lvContent, "field 'mListView' and method 'onItemKelurahanClick'");
    target.mListView = (ListView) finder.castView(view, R.id.lvContent, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // The position includes the fragment's blank header row, which onItemKelurahanClick
        // subtracts before reading the adapter.
        target.onItemKelurahanClick(position);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
    view = (View) finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.txtNoData, "field 'txtNoData'");
    target.txtNoData = (TextView) finder.castView(view, R.id.txtNoData, "field 'txtNoData'");
    // The btnDone view is stored as btnSort, and its clicks call onSortClick.
    view = (View) finder.findRequiredView(source, R.id.btnDone, "field 'btnSort' and method 'onSortClick'");
    target.btnSort = (FloatingActionButton) finder.castView(view, R.id.btnDone, "field 'btnSort'");
    // Debouncing drops repeated clicks in quick succession, so one tap toggles the sort order
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onSortClick();
      }
    });
  }

  /**
   * The listeners stay attached to the views; only the fragment's references are dropped.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.txtNoData = null;
    target.btnSort = null;
  }
}
