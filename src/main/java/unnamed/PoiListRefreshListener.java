/*
 * Turns a swipe-to-refresh gesture into a call to NewPoiListFragment.refreshFragment for the
 * fragment bound through bind.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;


import org.evriro.android.ui.fragments.poi.NewPoiListFragment;

public final class PoiListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final NewPoiListFragment fragment;

    private PoiListRefreshListener(NewPoiListFragment newPoiListFragment) {
        this.fragment = newPoiListFragment;
    }

    /**
     * Returns the listener typed as the interface, so callers hold only an OnRefreshListener, and
     * each call gives a new instance.
     */
    public static SwipeRefreshLayout.OnRefreshListener bind(NewPoiListFragment newPoiListFragment) {
        return new PoiListRefreshListener(newPoiListFragment);
    }

    @Override
    public void onRefresh() {
        NewPoiListFragment.refreshFragment(this.fragment);
    }
}
