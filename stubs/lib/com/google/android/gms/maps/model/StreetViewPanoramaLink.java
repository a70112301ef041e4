package com.google.android.gms.maps.model;

/** Stand-in for Google Play services maps' StreetViewPanoramaLink: a neighbouring panorama. */
public final class StreetViewPanoramaLink {
    public final String panoId;
    public final float bearing;

    public StreetViewPanoramaLink(String panoId, float bearing) {
        this.panoId = panoId;
        this.bearing = bearing;
    }
}
