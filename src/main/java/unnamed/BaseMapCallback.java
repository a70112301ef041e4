/*
 * Hands the androidmapsextensions ready event to a BaseMapFragment: create captures the fragment,
 * and onMapReady passes it with the ready map to the static BaseMapFragment.bindMapCallback.
 */
package unnamed;

import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.OnMapReadyCallback;

import org.evriro.android.ui.fragments.common.BaseMapFragment;

public final class BaseMapCallback implements OnMapReadyCallback {

    private final BaseMapFragment fragment;

    private BaseMapCallback(BaseMapFragment baseMapFragment) {
        fragment = baseMapFragment;
    }

    public static OnMapReadyCallback create(BaseMapFragment baseMapFragment) {
        return new BaseMapCallback(baseMapFragment);
    }

    @Override
    public void onMapReady(GoogleMap mapEvent) {
        BaseMapFragment.bindMapCallback(this.fragment, mapEvent);
    }
}
