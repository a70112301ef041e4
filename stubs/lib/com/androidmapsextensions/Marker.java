package com.androidmapsextensions;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for android-maps-extensions' Marker: a marker added to the extended map, or a cluster of
 * such markers that the map shows in their place. The Google Maps marker that shows it exists only
 * while it is not inside a cluster.
 */
public class Marker {
    private final GoogleMap map;
    private final List<Marker> markers;
    private LatLng position;
    final BitmapDescriptor icon;
    private Object data;
    int clusterGroup;
    boolean draggable;
    com.google.android.gms.maps.model.Marker real;

    Marker(GoogleMap map, LatLng position, BitmapDescriptor icon, List<Marker> markers) {
        this.map = map;
        this.position = position;
        this.icon = icon;
        this.markers = markers;
    }

    public boolean isCluster() {
        return markers != null;
    }

    /** The markers inside this cluster, or null when this is not a cluster. */
    public List<Marker> getMarkers() {
        return markers == null ? null : new ArrayList<>(markers);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        map.refresh();
    }

    /** The stand-in map has no animation frames: the marker moves at once. */
    public void animatePosition(LatLng target) {
        setPosition(target);
    }

    void dragged(LatLng position) {
        this.position = position;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /** Markers cluster only with markers of the same group; a negative group is never clustered. */
    public void setClusterGroup(int clusterGroup) {
        this.clusterGroup = clusterGroup;
        map.refresh();
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
        if (real != null) {
            real.setDraggable(draggable);
        }
    }

    public void remove() {
        map.remove(this);
    }
}
