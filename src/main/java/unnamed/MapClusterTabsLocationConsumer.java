/*
 * RxJava action that casts each emitted value to a Location and hands it, with the captured
 * fragment, to MapClusterMarkerTabsFragment.cacheInitialLocationFor; values of any other type fail
 * the cast, while null passes through.
 */
package unnamed;

import rx.functions.Action1;
import android.location.Location;

import org.evriro.android.ui.fragments.MapClusterMarkerTabsFragment;

public final class MapClusterTabsLocationConsumer implements Action1 {

    private final MapClusterMarkerTabsFragment fragment;

    private MapClusterTabsLocationConsumer(MapClusterMarkerTabsFragment mapClusterMarkerTabsFragment) {
        fragment = mapClusterMarkerTabsFragment;
    }

    public static Action1 create(MapClusterMarkerTabsFragment mapClusterMarkerTabsFragment) {
        return new MapClusterTabsLocationConsumer(mapClusterMarkerTabsFragment);
    }

    @Override
    public void call(Object value) {
        MapClusterMarkerTabsFragment.cacheInitialLocationFor(this.fragment, (Location) value);
    }
}
