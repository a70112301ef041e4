package com.google.android.gms.maps.model;

import android.view.View;

import java.util.List;

/** Stand-in for Google Play services maps' Circle: the options it was added with, on its map's list. */
public final class Circle {
    /**
     * Unlike Play services, no setters: a circle keeps the options it was added with.
     */
    private final CircleOptions options;
    private final List<Circle> circles;
    private final View mapView;

    public Circle(CircleOptions options, List<Circle> circles, View mapView) {
        this.options = options;
        this.circles = circles;
        this.mapView = mapView;
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    public double getRadius() {
        return options.getRadius();
    }

    public int getFillColor() {
        return options.getFillColor();
    }

    public int getStrokeColor() {
        return options.getStrokeColor();
    }

    public float getStrokeWidth() {
        return options.getStrokeWidth();
    }

    public void remove() {
        circles.remove(this);
        mapView.invalidate();
    }
}
