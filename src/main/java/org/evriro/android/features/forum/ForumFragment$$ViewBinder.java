/*
 * Fills the forum list fragment's four view fields from its inflated layout by id: the list, the
 * progress bar, the swipe-refresh layout and the no-data text. Each is cast to its field type, and
 * unbind nulls all four so the fragment drops its view references.
 */
package org.evriro.android.features.forum;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class ForumFragment$$ViewBinder<T extends ForumFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name if the id is absent from the layout,
        // so every id here must exist.
        view = finder.findRequiredView(source, R.id.lvContent, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.lvContent, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.txtNoData, "field 'txtNoData'");
        target.txtNoData = finder.castView(view, R.id.txtNoData, "field 'txtNoData'");
    }

    @Override public void unbind(T target) {
        target.mListView = null;
        target.mProgressBar = null;
        target.mSwipeRefreshLayout = null;
        target.txtNoData = null;
    }
}
