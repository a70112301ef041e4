/*
 * Binds RankingPublicFragment's list, spinner, refresh layout and no-data text from an inflated
 * layout, and sends list taps to onItemPublicRankingClick. There is no button binding, so bind
 * sets only four fields and unbind clears those four.
 */
package org.evriro.android.ui.fragments.ranking;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class RankingPublicFragment$$ViewBinder<T extends RankingPublicFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing lvContent id makes findRequiredView fail, and the message names both the field and
    // the click method.
    view = (View) finder.findRequiredView(source, R.id.lvContent, "field 'mListView' and method 'onItemPublicRankingClick'");
    target.mListView = (ListView) finder.castView(view, R.id.lvContent, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // The raw position is passed on, and the fragment subtracts header rows before indexing
        // its adapter.
        target.onItemPublicRankingClick(position);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
    view = (View) finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.txtNoData, "field 'txtNoData'");
    target.txtNoData = (TextView) finder.castView(view, R.id.txtNoData, "field 'txtNoData'");
  }

  /**
   * Only the four fields are nulled; the item click listener stays on the list view.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.txtNoData = null;
  }
}
