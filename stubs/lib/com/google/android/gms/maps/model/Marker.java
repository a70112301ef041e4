package com.google.android.gms.maps.model;

import android.view.View;

import java.util.List;

/** Stand-in for Google Play services maps' Marker: the options it was added with, on its map's list. */
public final class Marker {
    private final MarkerOptions options;
    private final List<Marker> markers;
    private final View mapView;
    private boolean infoWindowShown;
    private boolean draggable;

    public Marker(MarkerOptions options, List<Marker> markers, View mapView) {
        this.options = options;
        this.markers = markers;
        this.mapView = mapView;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setPosition(LatLng position) {
        options.position(position);
        mapView.invalidate();
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public String getTitle() {
        return options.getTitle();
    }

    /**
     * Play services' Marker has no icon getter; this one returns the icon the marker was added
     * with.
     */
    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** Opens this marker's info window; the map shows one at a time. */
    public void showInfoWindow() {
        for (Marker marker : markers) {
            marker.infoWindowShown = false;
        }
        infoWindowShown = markers.contains(this);
        mapView.invalidate();
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        mapView.invalidate();
    }

    public void remove() {
        markers.remove(this);
        mapView.invalidate();
    }
}
