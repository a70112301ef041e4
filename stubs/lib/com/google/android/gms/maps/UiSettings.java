package com.google.android.gms.maps;

/** Stand-in for Google Play services maps' UiSettings: the map's control and gesture switches. */
public final class UiSettings {
    /**
     * Unlike Play services' UiSettings, these flags have no public getters such as
     * isCompassEnabled.
     */
    boolean zoomControls = true, compass = true, mapToolbar = true, myLocationButton = true;
    boolean zoomGestures = true, tiltGestures = true, scrollGestures = true, rotateGestures = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbar = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        zoomGestures = tiltGestures = scrollGestures = rotateGestures = enabled;
    }
}
