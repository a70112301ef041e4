/*
 * Holds markers, circles, camera and listeners and renders them on a plain view with no map tiles;
 * several gestures below behave differently from the library's map.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' GoogleMap. It keeps the markers, camera and listeners it is
 * given and draws the markers on a plain view with a linear projection (no tiles). A tap on a
 * marker goes to the marker click listener (or, unhandled, opens its info window and centres it);
 * a tap on a marker whose info window is open goes to the info window listener; a tap elsewhere goes
 * to the map click listener. A draggable marker pressed and moved is dragged. Circles are drawn
 * filled under the markers.
 */
public class GoogleMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    private static final float MIN_ZOOM = 2, MAX_ZOOM = 21;

    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final View view;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerDragListener markerDragListener;

    GoogleMap(Context context) {
        view = new Surface(context);
    }

    View getView() {
        return view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, view);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, circles, view);
        circles.add(circle);
        view.invalidate();
        return circle;
    }

    /** Removes every marker and circle. */
    public void clear() {
        markers.clear();
        circles.clear();
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.apply(camera, view.getWidth(), view.getHeight());
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        camera = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        view.invalidate();
    }

    /** Without tiles there is nothing to animate: the camera moves at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Only stores the flag: no location dot or button appears and no permission is checked, while
     * the library throws SecurityException without location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    /** The topmost marker within reach of the screen point, or null. */
    private Marker markerAt(float x, float y) {
        Projection projection = getProjection();
        float reach = 24 * view.getResources().getDisplayMetrics().density;
        Marker hit = null;
        for (Marker marker : markers) {
            Point p = projection.toScreenLocation(marker.getPosition());
            if (Math.hypot(p.x - x, p.y - y) <= reach) hit = marker;
        }
        return hit;
    }

    private void onTap(float x, float y) {
        Marker hit = markerAt(x, y);
        if (hit == null) {
            for (Marker marker : markers) {
                marker.hideInfoWindow();
            }
            if (mapClickListener != null) {
                mapClickListener.onMapClick(getProjection().fromScreenLocation(new Point((int) x, (int) y)));
            }
        } else if (hit.isInfoWindowShown() && infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(hit);
        } else if (markerClickListener == null || !markerClickListener.onMarkerClick(hit)) {
            hit.showInfoWindow();
            moveCamera(CameraUpdateFactory.newLatLng(hit.getPosition()));
        }
    }

    /** The map's plain view: a background, each marker's icon at its point, the open info window's title. */
    private final class Surface extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Marker dragged;
        private boolean dragging;

        Surface(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF));
            paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Projection projection = getProjection();
            for (Circle circle : circles) {
                Point c = projection.toScreenLocation(circle.getCenter());
                // A degree of latitude is about 111,320 m.
                Point edge = projection.toScreenLocation(new LatLng(circle.getCenter().latitude + circle.getRadius() / 111320, circle.getCenter().longitude));
                float radius = Math.abs(edge.y - c.y);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(circle.getFillColor());
                canvas.drawCircle(c.x, c.y, radius, paint);
                if (circle.getStrokeWidth() > 0) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(circle.getStrokeWidth());
                    paint.setColor(circle.getStrokeColor());
                    canvas.drawCircle(c.x, c.y, radius, paint);
                }
                paint.setStyle(Paint.Style.FILL);
            }
            for (Marker marker : markers) {
                Point p = projection.toScreenLocation(marker.getPosition());
                Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().toBitmap(getContext());
                int top = p.y;
                if (icon != null) {
                    top = p.y - icon.getHeight();
                    canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, top, paint);
                } else {
                    paint.setColor(Color.RED);
                    canvas.drawCircle(p.x, p.y, 8 * getResources().getDisplayMetrics().density, paint);
                }
                // Only the title is drawn, as bare text; the library shows a window holding the
                // title and snippet.
                if (marker.isInfoWindowShown() && marker.getTitle() != null) {
                    paint.setColor(Color.BLACK);
                    canvas.drawText(marker.getTitle(), p.x - paint.measureText(marker.getTitle()) / 2, top - paint.descent(), paint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Marker hit = markerAt(event.getX(), event.getY());
                dragged = hit != null && hit.isDraggable() ? hit : null;
                dragging = false;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE && dragged != null) {
                if (!dragging && markerDragListener != null) {
                    markerDragListener.onMarkerDragStart(dragged);
                }
                dragging = true;
                dragged.setPosition(getProjection().fromScreenLocation(new Point((int) event.getX(), (int) event.getY())));
                if (markerDragListener != null) {
                    markerDragListener.onMarkerDrag(dragged);
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (dragging) {
                    if (markerDragListener != null) {
                        markerDragListener.onMarkerDragEnd(dragged);
                    }
                } else {
                    onTap(event.getX(), event.getY());
                }
                dragged = null;
                dragging = false;
            }
            return true;
        }
    }
}
