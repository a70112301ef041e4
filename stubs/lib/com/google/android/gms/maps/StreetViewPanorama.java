package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

import java.util.Locale;

/**
 * Stand-in for Google Play services' StreetViewPanorama. There is no imagery: it keeps the
 * location and camera it is given and writes them on its plain view. A position given by
 * coordinates is its own panorama, with the coordinates as its id.
 */
public class StreetViewPanorama {
    private final TextView view;
    private StreetViewPanoramaLocation location;
    private StreetViewPanoramaCamera camera = new StreetViewPanoramaCamera(0, 0, 0);
    private boolean panningGestures = true, userNavigation = true, zoomGestures = true, streetNames = true;

    StreetViewPanorama(TextView view) {
        this.view = view;
    }

    public void setPanningGesturesEnabled(boolean enabled) {
        panningGestures = enabled;
    }

    public void setUserNavigationEnabled(boolean enabled) {
        userNavigation = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public void setStreetNamesEnabled(boolean enabled) {
        streetNames = enabled;
    }

    /** Null until a position is set. */
    public StreetViewPanoramaLocation getLocation() {
        return location;
    }

    public void setPosition(LatLng position) {
        String id = String.format(Locale.US, "%.6f,%.6f", position.latitude, position.longitude);
        location = new StreetViewPanoramaLocation(null, position, id);
        show();
    }

    public void setPosition(String panoId) {
        location = new StreetViewPanoramaLocation(null, null, panoId);
        show();
    }

    public StreetViewPanoramaCamera getPanoramaCamera() {
        return camera;
    }

    public void animateTo(StreetViewPanoramaCamera camera, long duration) {
        this.camera = camera;
        show();
    }

    private void show() {
        view.setText(location == null ? "" : String.format(Locale.US, "Street View %s\nbearing %.0f, tilt %.0f, zoom %.1f",
                location.panoId, camera.bearing, camera.tilt, camera.zoom));
    }
}
