/*
 * Connects the views of an inflated ranking layout to a RankingKecamatanFragment and disconnects
 * them again. bind finds each required view by id in the source and casts it into the fragment
 * field. It routes list item taps to onItemKecamatanClick and sort button taps to onSortClick.
 * unbind nulls the same five fields bind set, so it pairs with an earlier bind.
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

public class RankingKecamatanFragment$$ViewBinder<T extends RankingKecamatanFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and handler in the error raised when this id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mListView' and method 'onItemKecamatanClick'");
    target.mListView = finder.castView(view, R.id.lvContent, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // The raw list position still includes header rows; onItemKecamatanClick subtracts them.
          target.onItemKecamatanClick(position);
        }
      });
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.txtNoData, "field 'txtNoData'");
    target.txtNoData = finder.castView(view, R.id.txtNoData, "field 'txtNoData'");
    view = finder.findRequiredView(source, R.id.btnDone, "field 'btnSort' and method 'onSortClick'");
    target.btnSort = finder.castView(view, R.id.btnDone, "field 'btnSort'");
    // The debouncing listener drops clicks that come in quick succession, so a burst of taps
    // toggles the sort once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onSortClick();
        }
      });
  }

  /**
   * Clears only the view references; the click listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.txtNoData = null;
    target.btnSort = null;
  }
}
