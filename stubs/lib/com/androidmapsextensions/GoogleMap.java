package com.androidmapsextensions;

import android.view.View;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for android-maps-extensions' GoogleMap: wraps Google Maps' GoogleMap and keeps the added
 * markers itself, showing them clustered on a grid when clustering is on. A grid cell spans the
 * settings' cluster size in degrees of longitude at zoom 0, halved at each zoom step; two or more
 * markers of one group in a cell show as one cluster marker at their mean position, titled with
 * their count. The clusters are worked out again whenever markers, clustering or the zoom change.
 */
public class GoogleMap {
    public interface OnMapClickListener extends com.google.android.gms.maps.GoogleMap.OnMapClickListener {
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final com.google.android.gms.maps.GoogleMap real;
    private final List<Marker> markers = new ArrayList<>();
    private final Map<com.google.android.gms.maps.model.Marker, Marker> shown = new HashMap<>();
    private ClusteringSettings clustering = new ClusteringSettings().enabled(false);
    private float clusteredZoom;
    private InfoWindowAdapter infoWindowAdapter;
    private boolean buildingsEnabled = true, trafficEnabled;
    private int mapType = 1;

    GoogleMap(com.google.android.gms.maps.GoogleMap real) {
        this.real = real;
    }

    /**
     * In this stub only the options' position and icon reach the marker; the library also carries
     * the other options it is given, such as a title, over to the map.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options.position, options.icon, null);
        markers.add(marker);
        refresh();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        return new Circle(real.addCircle(options.real));
    }

    /** Removes every marker and circle. */
    public void clear() {
        markers.clear();
        shown.clear();
        real.clear();
    }

    void remove(Marker marker) {
        markers.remove(marker);
        refresh();
    }

    public void setClustering(ClusteringSettings clusteringSettings) {
        clustering = clusteringSettings;
        refresh();
    }

    public void moveCamera(CameraUpdate update) {
        real.moveCamera(update);
        if (real.getCameraPosition().zoom != clusteredZoom) refresh();
    }

    public void animateCamera(CameraUpdate update) {
        real.animateCamera(update);
        if (real.getCameraPosition().zoom != clusteredZoom) refresh();
    }

    public CameraPosition getCameraPosition() {
        return real.getCameraPosition();
    }

    public Projection getProjection() {
        return real.getProjection();
    }

    public UiSettings getUiSettings() {
        return real.getUiSettings();
    }

    public float getMaxZoomLevel() {
        return real.getMaxZoomLevel();
    }

    public float getMinZoomLevel() {
        return real.getMinZoomLevel();
    }

    public void setMyLocationEnabled(boolean enabled) {
        real.setMyLocationEnabled(enabled);
    }

    /**
     * In this stub these three setters only store their value and never pass it to the wrapped
     * map, whereas the library forwards them to Google Maps, which applies them to the map.
     */
    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    /**
     * The adapter is only stored in this stub and never set on the wrapped map, whereas the
     * library has Google Maps use it for marker info windows.
     */
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        real.setOnMapClickListener(listener);
    }

    public void setOnMarkerClickListener(final OnMarkerClickListener listener) {
        real.setOnMarkerClickListener(listener == null ? null : m -> listener.onMarkerClick(shown.get(m)));
    }

    public void setOnMarkerDragListener(final OnMarkerDragListener listener) {
        real.setOnMarkerDragListener(listener == null ? null : new com.google.android.gms.maps.GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(com.google.android.gms.maps.model.Marker m) {
                listener.onMarkerDragStart(follow(m));
            }

            @Override
            public void onMarkerDrag(com.google.android.gms.maps.model.Marker m) {
                listener.onMarkerDrag(follow(m));
            }

            @Override
            public void onMarkerDragEnd(com.google.android.gms.maps.model.Marker m) {
                listener.onMarkerDragEnd(follow(m));
                refresh();
            }
        });
    }

    private Marker follow(com.google.android.gms.maps.model.Marker m) {
        Marker marker = shown.get(m);
        marker.dragged(m.getPosition());
        return marker;
    }

    /** Shows each marker alone or in its grid cell's cluster marker. */
    void refresh() {
        for (com.google.android.gms.maps.model.Marker m : shown.keySet()) {
            m.remove();
        }
        shown.clear();
        clusteredZoom = real.getCameraPosition().zoom;
        double cell = clustering.isEnabled() ? clustering.getClusterSize() / Math.pow(2, clusteredZoom) : 0;
        Map<String, List<Marker>> cells = new LinkedHashMap<>();
        for (Marker marker : markers) {
            marker.real = null;
            LatLng p = marker.getPosition();
            // A degree of latitude spans twice the screen length of one of longitude here.
            String key = cell <= 0 || marker.clusterGroup < 0 ? "single " + cells.size()
                    : marker.clusterGroup + " " + Math.floor(p.longitude / cell) + " " + Math.floor(p.latitude * 2 / cell);
            List<Marker> group = cells.get(key);
            if (group == null) {
                cells.put(key, group = new ArrayList<>());
            }
            group.add(marker);
        }
        for (List<Marker> group : cells.values()) {
            Marker top = group.get(0);
            if (group.size() > 1) {
                double lat = 0, lng = 0;
                for (Marker marker : group) {
                    lat += marker.getPosition().latitude / group.size();
                    lng += marker.getPosition().longitude / group.size();
                }
                top = new Marker(this, new LatLng(lat, lng), null, group);
            }
            top.real = real.addMarker(new com.google.android.gms.maps.model.MarkerOptions().position(top.getPosition())
                    .icon(top.icon).title(top.isCluster() ? String.valueOf(group.size()) : null));
            top.real.setDraggable(top.draggable);
            shown.put(top.real, top);
        }
    }
}
