/*
 * Runnable that calls MapClusterMarkerTabsFragment.hideBookmarkFor with the fragment and the
 * boolean given to create; because the flag is captured at creation, a later change to the source
 * value does not affect a posted instance.
 */
package unnamed;

import org.evriro.android.ui.fragments.MapClusterMarkerTabsFragment;

public final class MapClusterTabsBooleanRunnable implements Runnable {

    private final boolean visible;
    private final MapClusterMarkerTabsFragment fragment;

    private MapClusterTabsBooleanRunnable(MapClusterMarkerTabsFragment mapClusterMarkerTabsFragment, boolean value) {
        fragment = mapClusterMarkerTabsFragment;
        visible = value;
    }

    public static Runnable create(MapClusterMarkerTabsFragment mapClusterMarkerTabsFragment, boolean value) {
        return new MapClusterTabsBooleanRunnable(mapClusterMarkerTabsFragment, value);
    }

    @Override
    public void run() {
        MapClusterMarkerTabsFragment.hideBookmarkFor(this.fragment, this.visible);
    }
}
