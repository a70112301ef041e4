package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for Google Play services maps' StreetViewPanoramaOptions: where a panorama view opens. */
public final class StreetViewPanoramaOptions {
    LatLng position;
    String panoramaId;

    public StreetViewPanoramaOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public StreetViewPanoramaOptions panoramaId(String panoramaId) {
        this.panoramaId = panoramaId;
        return this;
    }
}
