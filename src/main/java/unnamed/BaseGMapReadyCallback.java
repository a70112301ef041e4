/*
 * Hands the Google Maps ready event to a BaseGMapFragment: create captures the fragment, and
 * onMapReady passes it and the ready GoogleMap to the static BaseGMapFragment.handleMapReady.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import org.evriro.android.ui.fragments.common.BaseGMapFragment;

public final class BaseGMapReadyCallback implements OnMapReadyCallback {

    private final BaseGMapFragment fragment;

    /**
     * The constructor is private, so instances come only from create.
     */
    private BaseGMapReadyCallback(BaseGMapFragment baseGMapFragment) {
        fragment = baseGMapFragment;
    }

    public static OnMapReadyCallback create(BaseGMapFragment baseGMapFragment) {
        return new BaseGMapReadyCallback(baseGMapFragment);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        BaseGMapFragment.handleMapReady(this.fragment, googleMap);
    }
}
