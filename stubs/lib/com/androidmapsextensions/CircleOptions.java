/*
 * Each setter forwards its value to the wrapped Google Maps options and returns this for chaining.
 */
package com.androidmapsextensions;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for android-maps-extensions' CircleOptions: wraps Google Maps' CircleOptions. */
public class CircleOptions {
    final com.google.android.gms.maps.model.CircleOptions real = new com.google.android.gms.maps.model.CircleOptions();

    public CircleOptions center(LatLng center) {
        real.center(center);
        return this;
    }

    public CircleOptions radius(double radius) {
        real.radius(radius);
        return this;
    }

    public CircleOptions fillColor(int color) {
        real.fillColor(color);
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        real.strokeWidth(width);
        return this;
    }
}
