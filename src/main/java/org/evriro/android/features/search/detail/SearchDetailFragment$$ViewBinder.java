/*
 * Binds the list, pull-to-refresh layout and load-more progress bar of SearchDetailFragment, and
 * routes list item clicks to the fragment's onItemClick; unbind clears the three fields.
 */
package org.evriro.android.features.search.detail;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class SearchDetailFragment$$ViewBinder<T extends org.evriro.android.features.search.detail.SearchDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The list view is looked up once and serves both the field and the click listener, so a
        // missing lvContent fails with both uses named.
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
                        // Only the clicked position is passed on; the parent, item view and row id
                        // are dropped.
                        target.onItemClick(position);
                    }
                });
        view = finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.pbLoadMore, "field 'mProgressLoadMore'");
        target.mProgressLoadMore = finder.castView(view, R.id.pbLoadMore, "field 'mProgressLoadMore'");
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
        target.mSwipeRefreshLayout = null;
        target.mProgressLoadMore = null;
    }
}
