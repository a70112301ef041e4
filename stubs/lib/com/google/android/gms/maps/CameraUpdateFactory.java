/*
 * Camera updates here are functions of the current camera and the view size; the bounds fit
 * spreads latitude linearly, not by the Mercator projection the library uses.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** Stand-in for Google Play services maps' CameraUpdateFactory. */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return position;
            }
        };
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int width, int height) {
                return new CameraPosition(c.target, zoom, c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int width, int height) {
                return new CameraPosition(target, c.zoom, c.tilt, c.bearing);
            }
        };
    }

    /**
     * Centres the box and picks the largest zoom that fits it in the view less the padding; before
     * the view has a size only the centre changes.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int width, int height) {
                LatLng sw = bounds.southwest, ne = bounds.northeast;
                LatLng center = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
                float zoom = c.zoom;
                // Before layout the library throws IllegalStateException, but this stub keeps the
                // zoom.
                if (width > 2 * padding && height > 2 * padding) {
                    double spanX = (ne.longitude - sw.longitude) / 360 * Projection.worldSize(0);
                    double spanY = (ne.latitude - sw.latitude) / 180 * Projection.worldSize(0);
                    double scale = Math.min((width - 2 * padding) / spanX, (height - 2 * padding) / spanY);
                    zoom = (float) (Math.log(scale) / Math.log(2));
                }
                return new CameraPosition(center, zoom, c.tilt, c.bearing);
            }
        };
    }
}
