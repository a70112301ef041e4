/*
 * Runnable that passes the fragment and the boolean captured by create to
 * MapClusterMarkerFragment.handleRun, so the flag is fixed at creation rather than read when run
 * executes.
 */
package unnamed;

import org.evriro.android.ui.fragments.MapClusterMarkerFragment;

public final class MapClusterBooleanRunnable implements Runnable {

    private final boolean visible;
    private final MapClusterMarkerFragment fragment;

    private MapClusterBooleanRunnable(MapClusterMarkerFragment mapClusterMarkerFragment, boolean value) {
        fragment = mapClusterMarkerFragment;
        visible = value;
    }

    public static Runnable create(MapClusterMarkerFragment mapClusterMarkerFragment, boolean value) {
        return new MapClusterBooleanRunnable(mapClusterMarkerFragment, value);
    }

    @Override
    public void run() {
        MapClusterMarkerFragment.handleRun(this.fragment, this.visible);
    }
}
