/*
 * RxJava action that casts each emitted value to a Location and passes it, with the fragment
 * captured by create, to MapClusterMarkerFragment.handleLocation; values of any other type fail
 * the cast.
 */
package unnamed;

import rx.functions.Action1;
import android.location.Location;

import org.evriro.android.ui.fragments.MapClusterMarkerFragment;

public final class MapClusterLocationConsumer implements Action1 {

    private final MapClusterMarkerFragment fragment;

    private MapClusterLocationConsumer(MapClusterMarkerFragment mapClusterMarkerFragment) {
        fragment = mapClusterMarkerFragment;
    }

    public static Action1 create(MapClusterMarkerFragment mapClusterMarkerFragment) {
        return new MapClusterLocationConsumer(mapClusterMarkerFragment);
    }

    @Override
    public void call(Object value) {
        MapClusterMarkerFragment.handleLocation(this.fragment, (Location) value);
    }
}
