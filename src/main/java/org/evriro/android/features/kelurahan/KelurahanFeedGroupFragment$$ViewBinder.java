/*
 * Binds the list, progress bar, refresh layout and empty-state text of KelurahanFeedGroupFragment
 * into its fields. It also installs an item-click listener on the list that calls the fragment's
 * onItemClick, passing only the position. The first lookup's description names both the field and
 * the method, so a missing list view is reported against both. unbind nulls the four fields.
 */
package org.evriro.android.features.kelurahan;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class KelurahanFeedGroupFragment$$ViewBinder<T extends KelurahanFeedGroupFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The raw view is kept before casting so the click listener can be set on it as an
        // AdapterView.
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
              // The position is the list's raw position, headers included; the fragment subtracts
              // the header count itself.
              target.onItemClick(position);
            }
          });
        view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.txtNoData, "field 'txtNoData'");
        target.txtNoData = finder.castView(view, R.id.txtNoData, "field 'txtNoData'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener stays attached to the list view.
        target.mListView = null;
        target.mProgressBar = null;
        target.mSwipeRefreshLayout = null;
        target.txtNoData = null;
    }
}
