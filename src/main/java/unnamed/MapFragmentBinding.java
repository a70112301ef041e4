/*
 * Adapts the map-ready callback to a BaseSupportMapFragment. When the map is ready, the GoogleMap
 * and the fragment captured at create time go together to BaseSupportMapFragment.bindMapCallback.
 */
package unnamed;

import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.OnMapReadyCallback;

import org.evriro.android.ui.fragments.common.BaseSupportMapFragment;

public final class MapFragmentBinding implements OnMapReadyCallback {
    /**
     * Fixed at construction, so every map-ready event reaches this one fragment.
     */
    private final BaseSupportMapFragment fragment;

    private MapFragmentBinding(BaseSupportMapFragment baseSupportMapFragment) {
        this.fragment = baseSupportMapFragment;
    }

    /**
     * Each call wraps the fragment in a new binding.
     */
    public static OnMapReadyCallback create(BaseSupportMapFragment baseSupportMapFragment) {
        return new MapFragmentBinding(baseSupportMapFragment);
    }

    @Override
    public void onMapReady(GoogleMap mapEvent) {
        BaseSupportMapFragment.bindMapCallback(this.fragment, mapEvent);
    }
}
