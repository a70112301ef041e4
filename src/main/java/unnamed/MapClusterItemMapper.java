package unnamed;

import rx.functions.Func1;
import org.evriro.android.ui.fragments.MapClusterMarkerFragment;

/**
 * Stateless mapper shared as one instance; inputs must be WithIndex.Indexed or null, or the
 * cast throws.
 */
public final class MapClusterItemMapper implements Func1 {

    private static final MapClusterItemMapper INSTANCE = new MapClusterItemMapper();

    private MapClusterItemMapper() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object value) {
        return MapClusterMarkerFragment.mapClusterItem((WithIndex.Indexed) value);
    }
}
