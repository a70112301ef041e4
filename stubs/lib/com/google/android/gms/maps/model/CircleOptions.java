package com.google.android.gms.maps.model;

import android.graphics.Color;

/** Stand-in for Google Play services maps' CircleOptions: centre, radius in metres, fill and stroke. */
public final class CircleOptions {
    private LatLng center;
    private double radius;
    /**
     * Unlike Play services, there is no strokeColor setter, so the stroke stays black.
     */
    private int fillColor = Color.TRANSPARENT, strokeColor = Color.BLACK;
    private float strokeWidth = 10;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }
}
