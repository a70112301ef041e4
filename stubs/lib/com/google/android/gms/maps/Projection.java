package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Google Play services maps' Projection: a snapshot of the camera and view size,
 * mapping degrees linearly to pixels (a world of 256 * 2^zoom pixels, camera target at the centre).
 */
public final class Projection {
    private final double worldSize;
    private final double centerX, centerY;
    private final int width, height;

    Projection(CameraPosition camera, int width, int height) {
        this.worldSize = worldSize(camera.zoom);
        this.centerX = (camera.target.longitude + 180) / 360 * worldSize;
        this.centerY = (90 - camera.target.latitude) / 180 * worldSize;
        this.width = width;
        this.height = height;
    }

    static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    public Point toScreenLocation(LatLng location) {
        double x = (location.longitude + 180) / 360 * worldSize - centerX + width / 2.0;
        double y = (90 - location.latitude) / 180 * worldSize - centerY + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double lng = (point.x - width / 2.0 + centerX) / worldSize * 360 - 180;
        double lat = 90 - (point.y - height / 2.0 + centerY) / worldSize * 180;
        return new LatLng(lat, lng);
    }
}
