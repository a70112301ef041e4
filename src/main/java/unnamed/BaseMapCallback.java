package unnamed;

import org.evriro.android.ui.fragments.common.BaseMapFragment;

/**
 * Forwards each MapEvent to BaseMapFragment's static handler with the fragment captured at
 * creation.
 */
public final class BaseMapCallback implements MapEventCallback {

    private final BaseMapFragment fragment;

    private BaseMapCallback(BaseMapFragment baseMapFragment) {
        fragment = baseMapFragment;
    }

    public static MapEventCallback create(BaseMapFragment baseMapFragment) {
        return new BaseMapCallback(baseMapFragment);
    }

    @Override
    public void onMapEvent(MapEvent mapEvent) {
        BaseMapFragment.handleMapEvent(this.fragment, mapEvent);
    }
}
