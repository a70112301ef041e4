package com.androidmapsextensions;

/**
 * Stand-in for android-maps-extensions' MapFragment: the Google Maps framework fragment that hands out
 * its map wrapped as the extended (clustering) GoogleMap, one wrapper per fragment.
 */
public class MapFragment extends com.google.android.gms.maps.MapFragment {
    private GoogleMap extendedMap;

    public static MapFragment newInstance() {
        return new MapFragment();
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
