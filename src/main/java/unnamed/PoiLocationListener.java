/*
 * Adapts FeedViewState's LocationListener2 callback to a static NewPoiListFragment method by
 * holding the fragment that the method needs.
 */
package unnamed;

import android.location.Location;


import org.evriro.android.ui.fragments.poi.NewPoiListFragment;

/**
 * Relays each location fix from FeedViewState to the bound list fragment.
 */
public final class PoiLocationListener implements FeedViewState.LocationListener2 {
    /**
     * Set once by bind and passed on every location callback.
     */
    private final NewPoiListFragment fragment;

    private PoiLocationListener(NewPoiListFragment newPoiListFragment) {
        this.fragment = newPoiListFragment;
    }

    public static FeedViewState.LocationListener2 bind(NewPoiListFragment newPoiListFragment) {
        return new PoiLocationListener(newPoiListFragment);
    }

    @Override
    public void onLocation(Location location) {
        // The fragment goes first and the Location second, unchanged, to
        // NewPoiListFragment.deliverLocation, once for each fix received.
        NewPoiListFragment.deliverLocation(this.fragment, location);
    }
}
