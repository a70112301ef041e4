package unnamed;

import org.evriro.android.ui.fragments.MapClusterMarkerFragment;

/**
 * Stateless mapper shared as one instance; inputs must be MapClusters.ClusterItem or null, or the
 * cast throws.
 */
public final class MapClusterItemMapper implements Transformer {

    private static final MapClusterItemMapper INSTANCE = new MapClusterItemMapper();

    private MapClusterItemMapper() {
    }

    public static Transformer instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return MapClusterMarkerFragment.mapClusterItem((MapClusters.ClusterItem) value);
    }
}
