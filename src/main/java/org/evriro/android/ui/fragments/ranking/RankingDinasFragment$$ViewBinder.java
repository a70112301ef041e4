/*
 * Connects the views of an inflated ranking layout to a RankingDinasFragment and disconnects them
 * again. bind looks up each required view by id in the source and casts it into the matching
 * fragment field. It also routes list item clicks and sort button clicks to the fragment's
 * handlers. unbind clears the same five fields, so it pairs with an earlier bind on the same
 * target.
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

public class RankingDinasFragment$$ViewBinder<T extends RankingDinasFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and handler in the error raised when the layout lacks
    // this id, so every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mListView' and method 'onItemKelurahanClick'");
    target.mListView = finder.castView(view, R.id.lvContent, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // The position passed on still counts the list's header rows; the fragment subtracts
          // them itself.
          target.onItemKelurahanClick(position);
        }
      });
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.txtNoData, "field 'txtNoData'");
    target.txtNoData = finder.castView(view, R.id.txtNoData, "field 'txtNoData'");
    view = finder.findRequiredView(source, R.id.btnDone, "field 'mBtnSort' and method 'onSortClick'");
    target.mBtnSort = finder.castView(view, R.id.btnDone, "field 'mBtnSort'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a burst of taps
    // reaches onSortClick once.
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
   * Only the field references are cleared; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.txtNoData = null;
    target.mBtnSort = null;
  }
}
