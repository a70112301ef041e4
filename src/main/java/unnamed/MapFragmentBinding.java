package unnamed;


import org.evriro.android.ui.fragments.common.BaseSupportMapFragment;

/**
 * Passes each map-ready event, together with the bound fragment, to
 * BaseSupportMapFragment.bindMapCallback.
 */
public final class MapFragmentBinding implements MapEventCallback {
    private final BaseSupportMapFragment fragment;

    private MapFragmentBinding(BaseSupportMapFragment baseSupportMapFragment) {
        this.fragment = baseSupportMapFragment;
    }

    /**
     * Returns a new instance on every call.
     */
    public static MapEventCallback bind(BaseSupportMapFragment baseSupportMapFragment) {
        return new MapFragmentBinding(baseSupportMapFragment);
    }

    @Override
    public void onReady(MapEvent mapEvent) {
        BaseSupportMapFragment.bindMapCallback(this.fragment, mapEvent);
    }
}
