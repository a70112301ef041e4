/*
 * Keeps one fragment reference, fixed at creation, and create returns it typed only as
 * FeedViewState.LocationListener2, so callers see just the callback interface.
 */
package unnamed;

import android.location.Location;

import org.evriro.android.features.signup.NeighborhoodFragment;

/**
 * Forwards each location update, together with the fragment given at creation, to
 * NeighborhoodFragment.dispatchLocation.
 */
public final class NeighborhoodLocationListener implements FeedViewState.LocationListener2 {
    /**
     * Fixed for the life of the listener; every update goes to this same fragment.
     */
    private final NeighborhoodFragment fragment;

    private NeighborhoodLocationListener(NeighborhoodFragment fragment) {
        this.fragment = fragment;
    }

    public static FeedViewState.LocationListener2 create(NeighborhoodFragment fragment) {
        return new NeighborhoodLocationListener(fragment);
    }

    @Override
    public void onLocationChanged(Location result) {
        NeighborhoodFragment.dispatchLocation(fragment, result);
    }
}
