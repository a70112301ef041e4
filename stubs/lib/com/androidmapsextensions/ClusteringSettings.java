package com.androidmapsextensions;

/**
 * Stand-in for android-maps-extensions' ClusteringSettings: whether markers are clustered, the grid
 * cell size in degrees of longitude at zoom 0 (halved at each zoom step), and whether markers are
 * added only while on screen (the stand-in adds every marker at once, as the map has no tiles).
 */
public class ClusteringSettings {
    private boolean enabled = true;
    private boolean addMarkersDynamically;
    private double clusterSize = 180.0;

    public ClusteringSettings enabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public ClusteringSettings addMarkersDynamically(boolean addMarkersDynamically) {
        this.addMarkersDynamically = addMarkersDynamically;
        return this;
    }

    public ClusteringSettings clusterSize(double clusterSize) {
        this.clusterSize = clusterSize;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isAddMarkersDynamically() {
        return addMarkersDynamically;
    }

    public double getClusterSize() {
        return clusterSize;
    }
}
