/*
 * RxJava action that casts each emitted value to a List and passes it, with the fragment captured
 * by create, to MapClusterMarkerTabsFragment.onFeedsLoadedFor; values of any other type fail the
 * cast.
 */
package unnamed;

import rx.functions.Action1;
import java.util.List;

import org.evriro.android.ui.fragments.MapClusterMarkerTabsFragment;

public final class MapClusterTabsListConsumer implements Action1 {

    private final MapClusterMarkerTabsFragment fragment;

    private MapClusterTabsListConsumer(MapClusterMarkerTabsFragment mapClusterMarkerTabsFragment) {
        fragment = mapClusterMarkerTabsFragment;
    }

    public static Action1 create(MapClusterMarkerTabsFragment mapClusterMarkerTabsFragment) {
        return new MapClusterTabsListConsumer(mapClusterMarkerTabsFragment);
    }

    @Override
    public void call(Object value) {
        MapClusterMarkerTabsFragment.onFeedsLoadedFor(this.fragment, (List) value);
    }
}
