/*
 * RxJava action that casts each emitted value to a List and hands it, with the captured fragment,
 * to MapClusterMarkerFragment.handleItems; values of any other type fail the cast.
 */
package unnamed;

import rx.functions.Action1;
import java.util.List;

import org.evriro.android.ui.fragments.MapClusterMarkerFragment;

public final class MapClusterListConsumer implements Action1 {

    private final MapClusterMarkerFragment fragment;

    private MapClusterListConsumer(MapClusterMarkerFragment mapClusterMarkerFragment) {
        fragment = mapClusterMarkerFragment;
    }

    public static Action1 create(MapClusterMarkerFragment mapClusterMarkerFragment) {
        return new MapClusterListConsumer(mapClusterMarkerFragment);
    }

    @Override
    public void call(Object value) {
        MapClusterMarkerFragment.handleItems(this.fragment, (List) value);
    }
}
