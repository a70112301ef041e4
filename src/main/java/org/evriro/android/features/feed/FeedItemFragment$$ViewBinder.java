/*
 * Connects a FeedItemFragment to the views of its layout and to its click handlers. bind looks up
 * each view by resource id through ButterKnife's Finder in source, stores it in the matching field
 * of target, and attaches listeners that forward clicks to target's handler methods. bind must run
 * after the view tree exists. unbind clears each field that bind set, so the fragment stops
 * referring to the views.
 */
package org.evriro.android.features.feed;

import android.view.View;
import android.widget.AdapterView;

import org.evriro.android.R;

public class FeedItemFragment$$ViewBinder<T extends org.evriro.android.features.feed.FeedItemFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * For most fields the view is found and then cast to the field's declared type. The text
   * argument names the field, and the method where there is one, for the error raised when a
   * required view is missing or has the wrong type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list is bound twice: it is stored in mListView, and its item-click listener passes all
    // four arguments unchanged to target.onItemClick.
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.lvContent, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.onItemClick(parent, itemView, position, id);
        }
      });
    view = finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.txtNoData, "field 'txtNoData'");
    target.txtNoData = finder.castView(view, R.id.txtNoData, "field 'txtNoData'");
    view = finder.findRequiredView(source, R.id.linearNoData, "field 'linearNoData'");
    target.linearNoData = finder.castView(view, R.id.linearNoData, "field 'linearNoData'");
    view = finder.findRequiredView(source, R.id.btnRefresh, "field 'btnRefresh' and method 'onRefreshClick'");
    target.btnRefresh = finder.castView(view, R.id.btnRefresh, "field 'btnRefresh'");
    // ButterKnife's debouncing listener suppresses rapid repeated clicks, so onRefreshClick is not
    // triggered twice by one quick double tap.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onRefreshClick();
        }
      });
    view = finder.findRequiredView(source, R.id.errorView, "field 'mErrorView'");
    target.mErrorView = finder.castView(view, R.id.errorView, "field 'mErrorView'");
    view = finder.findRequiredView(source, R.id.poppyErrorView, "field 'mPoppyErrorView'");
    target.mPoppyErrorView = finder.castView(view, R.id.poppyErrorView, "field 'mPoppyErrorView'");
    view = finder.findRequiredView(source, R.id.pbLoadMore, "field 'mProgressLoadMore'");
    target.mProgressLoadMore = finder.castView(view, R.id.pbLoadMore, "field 'mProgressLoadMore'");
    view = finder.findRequiredView(source, R.id.refreshLoadMore, "field 'mRefreshLoadMore' and method 'onRefreshLoadMore'");
    target.mRefreshLoadMore = finder.castView(view, R.id.refreshLoadMore, "field 'mRefreshLoadMore'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onRefreshLoadMore();
        }
      });
    view = finder.findRequiredView(source, R.id.viewFeedGoUp, "field 'mViewFeedGoUp' and method 'onClickGoUp'");
    // mViewFeedGoUp, mProgressBar and popUpThanks are declared as plain View, so they are assigned
    // without a cast.
    target.mViewFeedGoUp = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onClickGoUp();
        }
      });
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    target.mProgressBar = view;
    view = finder.findRequiredView(source, R.id.iv_dummy, "field 'ivDummy'");
    target.ivDummy = finder.castView(view, R.id.iv_dummy, "field 'ivDummy'");
    view = finder.findRequiredView(source, R.id.popup_thanks_for_post, "field 'popUpThanks'");
    target.popUpThanks = view;
    view = finder.findRequiredView(source, R.id.linearAdv, "field 'linearAdv'");
    target.linearAdv = finder.castView(view, R.id.linearAdv, "field 'linearAdv'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mParallaxViewPager'");
    target.mParallaxViewPager = finder.castView(view, R.id.viewPager, "field 'mParallaxViewPager'");
    view = finder.findRequiredView(source, R.id.inkPagerIndicator, "field 'inkPagerIndicator'");
    target.inkPagerIndicator = finder.castView(view, R.id.inkPagerIndicator, "field 'inkPagerIndicator'");
  }

  /**
   * Nulls the same sixteen fields that bind assigns. The listeners attached in bind stay on the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mSwipeRefreshLayout = null;
    target.txtNoData = null;
    target.linearNoData = null;
    target.btnRefresh = null;
    target.mErrorView = null;
    target.mPoppyErrorView = null;
    target.mProgressLoadMore = null;
    target.mRefreshLoadMore = null;
    target.mViewFeedGoUp = null;
    target.mProgressBar = null;
    target.ivDummy = null;
    target.popUpThanks = null;
    target.linearAdv = null;
    target.mParallaxViewPager = null;
    target.inkPagerIndicator = null;
  }
}
