package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Play services maps' StreetViewPanoramaLocation. Without imagery no
 * neighbouring panoramas are known, so links stays null.
 */
public final class StreetViewPanoramaLocation {
    public final StreetViewPanoramaLink[] links;
    public final LatLng position;
    public final String panoId;

    public StreetViewPanoramaLocation(StreetViewPanoramaLink[] links, LatLng position, String panoId) {
        this.links = links;
        this.position = position;
        this.panoId = panoId;
    }
}
