package unnamed;

import android.location.Location;

import org.evriro.android.ui.fragments.MapClusterMarkerTabsFragment;

public final class MapClusterTabsLocationConsumer implements fdx {

    private final MapClusterMarkerTabsFragment fragment;

    private MapClusterTabsLocationConsumer(MapClusterMarkerTabsFragment mapClusterMarkerTabsFragment) {
        fragment = mapClusterMarkerTabsFragment;
    }

    public static fdx create(MapClusterMarkerTabsFragment mapClusterMarkerTabsFragment) {
        return new MapClusterTabsLocationConsumer(mapClusterMarkerTabsFragment);
    }

    @Override
    public void call(Object value) {
        // Feeds handleLocation; a separate consumer targets handleOtherLocation, so the two are
        // not interchangeable. Non-Location values fail the cast.
        MapClusterMarkerTabsFragment.handleLocation(this.fragment, (Location) value);
    }
}
