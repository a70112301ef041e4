/*
 * RxJava action that casts each emitted value to a Location and hands it, with the captured
 * fragment, to MapClusterMarkerTabsFragment.cacheLocationOnLoadFor, a different handler from the
 * one the other location consumer uses; values of any other type fail the cast.
 */
package unnamed;

import rx.functions.Action1;
import android.location.Location;

import org.evriro.android.ui.fragments.MapClusterMarkerTabsFragment;

public final class MapClusterTabsOtherLocationConsumer implements Action1 {

    private final MapClusterMarkerTabsFragment fragment;

    private MapClusterTabsOtherLocationConsumer(MapClusterMarkerTabsFragment mapClusterMarkerTabsFragment) {
        fragment = mapClusterMarkerTabsFragment;
    }

    public static Action1 create(MapClusterMarkerTabsFragment mapClusterMarkerTabsFragment) {
        return new MapClusterTabsOtherLocationConsumer(mapClusterMarkerTabsFragment);
    }

    @Override
    public void call(Object value) {
        MapClusterMarkerTabsFragment.cacheLocationOnLoadFor(this.fragment, (Location) value);
    }
}
