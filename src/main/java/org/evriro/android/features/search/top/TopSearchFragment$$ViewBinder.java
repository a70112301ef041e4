/*
 * Wires the views of TopSearchFragment's layout into its fields and routes two kinds of input back
 * to it. bind looks up each required view under the given source, casts it to the field's type and
 * stores it, then puts an item-click listener on the list and a click listener on the error text.
 * unbind clears the same nine fields. The fragment calls bind from onCreateView and unbind from
 * onDestroyView, through ButterKnife.
 */
package org.evriro.android.features.search.top;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;
import org.evriro.android.widgets.ErrorView;
import org.evriro.android.widgets.FontTextView;
import org.evriro.android.widgets.PoppyErrorView;

public class TopSearchFragment$$ViewBinder<T extends org.evriro.android.features.search.top.TopSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. findRequiredView fails when the id is absent, and the
    // quoted text, naming the field and method that wanted the view, goes into that failure
    // message.
    View view;
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mLvContent' and method 'onItemClick'");
    target.mLvContent = (ListView) finder.castView(view, R.id.lvContent, "field 'mLvContent'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.onItemClick(parent, itemView, position, id);
        }
      });
    view = finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.txtNoData, "field 'mTxtNoData'");
    target.mTxtNoData = (FontTextView) finder.castView(view, R.id.txtNoData, "field 'mTxtNoData'");
    view = finder.findRequiredView(source, R.id.btnRefresh, "field 'mBtnRefresh'");
    target.mBtnRefresh = (Button) finder.castView(view, R.id.btnRefresh, "field 'mBtnRefresh'");
    view = finder.findRequiredView(source, R.id.linearNoData, "field 'mLyNoData'");
    target.mLyNoData = (LinearLayout) finder.castView(view, R.id.linearNoData, "field 'mLyNoData'");
    view = finder.findRequiredView(source, R.id.errorView, "field 'mErrorView'");
    target.mErrorView = (ErrorView) finder.castView(view, R.id.errorView, "field 'mErrorView'");
    view = finder.findRequiredView(source, R.id.poppyErrorView, "field 'mPoppyErrorView'");
    target.mPoppyErrorView = (PoppyErrorView) finder.castView(view, R.id.poppyErrorView, "field 'mPoppyErrorView'");
    view = finder.findRequiredView(source, R.id.pbLoadMore, "field 'mProgressLoadMore'");
    target.mProgressLoadMore = (ProgressBar) finder.castView(view, R.id.pbLoadMore, "field 'mProgressLoadMore'");
    view = finder.findRequiredView(source, R.id.txtErrorContentView, "field 'txtErrorContentView' and method 'refresh'");
    target.txtErrorContentView = (TextView) finder.castView(view, R.id.txtErrorContentView, "field 'txtErrorContentView'");
    // The debouncing listener drops further clicks until it re-enables itself on the main thread,
    // so a burst of taps on the error text starts one refresh, not several.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.refresh();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mLvContent = null;
    target.mSwipeRefreshLayout = null;
    target.mTxtNoData = null;
    target.mBtnRefresh = null;
    target.mLyNoData = null;
    target.mErrorView = null;
    target.mPoppyErrorView = null;
    target.mProgressLoadMore = null;
    target.txtErrorContentView = null;
  }
}
