package com.androidmapsextensions;

/** Stand-in for android-maps-extensions' Circle: wraps the Google Maps circle it added. */
public class Circle {
    private final com.google.android.gms.maps.model.Circle real;

    Circle(com.google.android.gms.maps.model.Circle real) {
        this.real = real;
    }

    public void remove() {
        real.remove();
    }
}
