package com.androidmapsextensions;

/** Stand-in for android-maps-extensions' OnMapReadyCallback: receives the extended GoogleMap. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
