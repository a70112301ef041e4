package com.google.android.gms.maps;

/** Stand-in for Google Play services maps' OnStreetViewPanoramaReadyCallback. */
public interface OnStreetViewPanoramaReadyCallback {
    void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
