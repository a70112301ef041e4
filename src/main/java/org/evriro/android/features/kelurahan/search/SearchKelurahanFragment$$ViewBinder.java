/*
 * Fills SearchKelurahanFragment's view fields from its inflated layout by id, and sends list item
 * clicks to onItemKelurahanClick. Every lookup uses findRequiredView, so a layout missing any of
 * these ids fails during binding. The description string names the field in that failure. unbind
 * sets the same ten fields back to null, so the fragment keeps no references to views after its
 * view is destroyed.
 */
package org.evriro.android.features.kelurahan.search;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import org.evriro.android.R;

public class SearchKelurahanFragment$$ViewBinder<T extends SearchKelurahanFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.inpSearch, "field 'inpSearch'");
    target.inpSearch = finder.castView(view, R.id.inpSearch, "field 'inpSearch'");
    view = finder.findRequiredView(source, R.id.lyTop, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.txtCaption, "field 'txtCaption'");
    target.txtCaption = finder.castView(view, R.id.txtCaption, "field 'txtCaption'");
    view = finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    // The list view is looked up once and serves both as the mListView field and as the source of
    // item clicks, as its description string records.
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
          // Only the raw position is forwarded. It counts letter header rows as well, because they
          // are adapter items. The load-more footer was added as not selectable in setupView.
          target.onItemKelurahanClick(position);
        }
      });
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.errorView, "field 'mErrorView'");
    target.mErrorView = finder.castView(view, R.id.errorView, "field 'mErrorView'");
    view = finder.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.imgAvatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.poppyErrorView, "field 'mPoppyErrorView'");
    target.mPoppyErrorView = finder.castView(view, R.id.poppyErrorView, "field 'mPoppyErrorView'");
    view = finder.findRequiredView(source, R.id.pbLoadMore, "field 'mProgressLoadMore'");
    target.mProgressLoadMore = finder.castView(view, R.id.pbLoadMore, "field 'mProgressLoadMore'");
  }

  /**
   * Mirrors bind field for field. Keep the two lists in step when adding a view.
   */
  @Override public void unbind(T target) {
    target.inpSearch = null;
    target.mTopView = null;
    target.txtCaption = null;
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
    target.mProgressBar = null;
    target.mErrorView = null;
    target.imgAvatar = null;
    target.mPoppyErrorView = null;
    target.mProgressLoadMore = null;
  }
}
