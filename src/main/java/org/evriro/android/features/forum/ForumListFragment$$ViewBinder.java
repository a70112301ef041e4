/*
 * Binds the forum list fragment's list view, swipe-refresh layout, error view, load-more progress
 * bar and post button into the target's fields. The list's item click listener forwards only the
 * clicked index to onItemForumClick, leaving any header offset to the fragment. The post button
 * uses a debouncing listener, so rapid repeated taps do not each run onClickFabPostForum. unbind
 * nulls the five fields but leaves the listeners on the views.
 */
package org.evriro.android.features.forum;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class ForumListFragment$$ViewBinder<T extends ForumListFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing id reports both in its
    // error.
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mListView' and method 'onItemForumClick'");
    target.mListView = finder.castView(view, R.id.lvContent, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> adapterView,
          View itemView,
          int index,
          long id
        ) {
          target.onItemForumClick(index);
        }});
    view = finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.errorView, "field 'mErrorView'");
    target.mErrorView = finder.castView(view, R.id.errorView, "field 'mErrorView'");
    view = finder.findRequiredView(source, R.id.pbLoadMore, "field 'mProgressLoadMore'");
    target.mProgressLoadMore = finder.castView(view, R.id.pbLoadMore, "field 'mProgressLoadMore'");
    view = finder.findRequiredView(source, R.id.btn_fab_post_forum, "field 'mFabPostForum' and method 'onClickFabPostForum'");
    target.mFabPostForum = finder.castView(view, R.id.btn_fab_post_forum, "field 'mFabPostForum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clickedView) {
          target.onClickFabPostForum();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mSwipeRefreshLayout = null;
    target.mErrorView = null;
    target.mProgressLoadMore = null;
    target.mFabPostForum = null;
  }
}
