package unnamed;

import rx.functions.Func1;
import org.evriro.android.ui.fragments.MapClusterMarkerTabsFragment;

/**
 * Stateless mapper shared as one instance; inputs must be WithIndex.Indexed or null, or the
 * cast throws.
 */
public final class MapClusterTabsItemMapper implements Func1 {

    private static final MapClusterTabsItemMapper INSTANCE = new MapClusterTabsItemMapper();

    private MapClusterTabsItemMapper() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return MapClusterMarkerTabsFragment.convertToPost((WithIndex.Indexed) value);
    }
}
