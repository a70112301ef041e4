package unnamed;

import org.evriro.android.ui.fragments.MapClusterMarkerTabsFragment;

/**
 * Stateless mapper shared as one instance; inputs must be WithIndex.Indexed or null, or the
 * cast throws.
 */
public final class MapClusterTabsItemMapper implements Transformer {

    private static final MapClusterTabsItemMapper INSTANCE = new MapClusterTabsItemMapper();

    private MapClusterTabsItemMapper() {
    }

    public static Transformer instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return MapClusterMarkerTabsFragment.convertToPost((WithIndex.Indexed) value);
    }
}
