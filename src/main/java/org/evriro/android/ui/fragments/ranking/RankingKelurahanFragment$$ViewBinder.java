/*
 * Connects RankingKelurahanFragment's five view fields to views in an inflated layout and forwards
 * list taps and button clicks to its handlers. bind finds each view by id with findRequiredView,
 * casts it to the field's type with castView, and adds listeners to the list and the floating
 * button. unbind sets the same five fields back to null.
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

public class RankingKelurahanFragment$$ViewBinder<T extends RankingKelurahanFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the text names every field
    // and method that depends on that view.
    view = (View) finder.findRequiredView(source, R.id.lvContent, "field 'mListView' and method 'onItemKelurahanClick'");
    target.mListView = (ListView) finder.castView(view, R.id.lvContent, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // The raw list position is passed on with header rows included, and the fragment subtracts
        // them.
        target.onItemKelurahanClick(position);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
    view = (View) finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.txtNoData, "field 'txtNoData'");
    target.txtNoData = (TextView) finder.castView(view, R.id.txtNoData, "field 'txtNoData'");
    view = (View) finder.findRequiredView(source, R.id.btnDone, "field 'btnShowReward' and method 'onSortClick'");
    // The btnDone view fills btnShowReward, but its click runs onSortClick.
    target.btnShowReward = (FloatingActionButton) finder.castView(view, R.id.btnDone, "field 'btnShowReward'");
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a double tap
    // toggles the sort once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onSortClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners stay set on the views.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.txtNoData = null;
    target.btnShowReward = null;
  }
}
