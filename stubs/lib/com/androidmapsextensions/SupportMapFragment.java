package com.androidmapsextensions;

/**
 * Stand-in for android-maps-extensions' SupportMapFragment: the Google Maps fragment that hands out
 * its map wrapped as the extended (clustering) GoogleMap, one wrapper per fragment.
 */
public class SupportMapFragment extends com.google.android.gms.maps.SupportMapFragment {
    private GoogleMap extendedMap;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public void getExtendedMapAsync(final OnMapReadyCallback callback) {
        getMapAsync(map -> {
            if (extendedMap == null) {
                extendedMap = new GoogleMap(map);
            }
            callback.onMapReady(extendedMap);
        });
    }
}
