/*
 * Connects a FeedItemCompanyFragment's view fields to views in its layout and wires two click
 * handlers. bind looks up each id through the Finder, casts the view to the field's type and
 * stores it on the target. It routes list item clicks and go-up view clicks to the fragment's
 * methods. unbind clears the same eight fields so the fragment stops holding the views.
 */
package org.evriro.android.features.feed;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class FeedItemCompanyFragment$$ViewBinder<T extends FeedItemCompanyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lvContent view serves both the mListView field and the item-click listener, so it is
    // looked up once and reused for both.
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.lvContent, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> parent,
          View clickedView,
          int position,
          long id
        ) {
          target.onItemClick(parent, clickedView, position, id);
        }
      });
    view = finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.txtNoData, "field 'txtNoData'");
    target.txtNoData = finder.castView(view, R.id.txtNoData, "field 'txtNoData'");
    view = finder.findRequiredView(source, R.id.linearNoData, "field 'linearNoData'");
    target.linearNoData = finder.castView(view, R.id.linearNoData, "field 'linearNoData'");
    view = finder.findRequiredView(source, R.id.errorView, "field 'mErrorView'");
    target.mErrorView = finder.castView(view, R.id.errorView, "field 'mErrorView'");
    view = finder.findRequiredView(source, R.id.poppyErrorView, "field 'mPoppyErrorView'");
    target.mPoppyErrorView = finder.castView(view, R.id.poppyErrorView, "field 'mPoppyErrorView'");
    view = finder.findRequiredView(source, R.id.pbLoadMore, "field 'mProgressLoadMore'");
    target.mProgressLoadMore = finder.castView(view, R.id.pbLoadMore, "field 'mProgressLoadMore'");
    view = finder.findRequiredView(source, R.id.viewFeedGoUp, "field 'mViewFeedGoUp' and method 'onClickGoUp'");
    // mViewFeedGoUp is declared as a plain View, so it is stored without a cast.
    target.mViewFeedGoUp = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClickGoUp();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay attached to the views.
    target.mListView = null;
    target.mSwipeRefreshLayout = null;
    target.txtNoData = null;
    target.linearNoData = null;
    target.mErrorView = null;
    target.mPoppyErrorView = null;
    target.mProgressLoadMore = null;
    target.mViewFeedGoUp = null;
  }
}
