/*
 * Shows a Google map of the placemarks passed in the intent, plus a marker for the user's own
 * position. Three inputs arrive in any order: the map from getMapAsync, the first location fix
 * through notifyLocation, and the profile avatar loaded by Glide. Each path checks whether map and
 * currentLocation are already set before it moves the camera or draws. onMapReady configures the
 * map UI and draws the list markers. The avatar callback draws the own-location marker and
 * replaces any earlier one.
 */
package org.evriro.android.features.poi;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.evriro.android.R;

import unnamed.ActionBarHelper;
import unnamed.AppPrefs;
import android.support.v4.content.ContextCompat;
import unnamed.IconResolver;
import com.bumptech.glide.Glide;
import unnamed.MapUtils;
import unnamed.LocationActivity;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.Placemark;
import unnamed.PoiMapsLocationListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import unnamed.TextMarkerFactory;
import unnamed.ToastHelper2;

public class PoiMapsAct extends LocationActivity
        implements GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener, OnMapReadyCallback {

    /**
     * Null until a map-ready callback fires. addMarker and moveCameraToLocation require it to be
     * set.
     */
    private GoogleMap map;
    private SupportMapFragment mapFragment;
    /**
     * Holds only the first non-null fix, because updateLocation ignores every later one.
     */
    private Location currentLocation;
    private String imageUrl;
    /**
     * Half-size copy of the profile avatar. While it is null, own-location placemarks fall back to
     * a category icon.
     */
    private Bitmap avatarBitmap;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    private List<Placemark> poiList = new ArrayList<>();
    /**
     * Maps each drawn marker to its placemark. showMyLocationMarker removes the old own-location
     * entry before drawing the new one.
     */
    private HashMap<Marker, Placemark> markerPoiMap = new HashMap<>();
    /**
     * The current own-location marker, replaced on each showMyLocationMarker call.
     */
    private Marker myLocationMarker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poi_map);
        ButterKnife.bind(this);

        setupToolbar(mToolbar);
        ActionBarHelper.setTitleBlue(this, getResources().getString(R.string.maps));
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        toolbarController.setColor(ContextCompat.getColor(this, R.color.blue500));

        // Replaces the empty default list. It becomes null when the extra is missing, and
        // addMarkers allows for that.
        poiList = getIntent().getParcelableArrayListExtra("PoiMapsAct.ListData");
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map-ready callback for this request is onMapReady below.
        mapFragment.getMapAsync(this);
        // Location fixes are expected back through notifyLocation, which calls updateLocation.
        locationManager.requestUpdates(PoiMapsLocationListener.create(this));

        imageUrl = AppPrefs.getProfile().getAvatarUrl();
        Glide.with(this).load(imageUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> anim) {
                // Integer division halves each side; for example, a 101×80 avatar becomes 50×40.
                avatarBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, false);
                // Redraws the own-location marker now that the avatar bitmap exists, once the map is
                // there too (a cached avatar arrives at once, before the map).
                mapFragment.getMapAsync(ready -> {
                    if (currentLocation != null) {
                        showMyLocationMarker();
                    }
                });
            }
        });
    }

    /**
     * Only the first non-null location is accepted. A later fix, even one far away, leaves
     * currentLocation and the camera unchanged.
     */
    private void updateLocation(Location location) {
        if (location != null && currentLocation == null) {
            currentLocation = location;
            initMapIfReady();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Retries the camera move on each resume. It has no effect until both the map and a
        // location are set.
        initMapIfReady();
    }

    /**
     * The camera moves only when both are set, but markers are always added, so map must already
     * be non-null. This method is only called from onMapReady.
     */
    private void refreshMarkers() {
        if (map != null && currentLocation != null) {
            moveCameraToLocation();
        }

        addMarkers(poiList);
    }

    /**
     * Requests the map when it is missing. The callback can arrive after this method returns; in
     * that case the map check below stops here, and the camera move is left to a later call or to
     * refreshMarkers.
     */
    private void initMapIfReady() {
        if (map == null) {
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    map = googleMap;
                }
            });
        }

        // Map is not ready yet
        if (map == null)
            return;

        // Location is not ready yet
        if (currentLocation == null)
            return;

        moveCameraToLocation();
    }

    /**
     * Centres on currentLocation at the map's maximum zoom, facing north with no tilt. Callers
     * must have checked that both map and currentLocation are set.
     */
    private void moveCameraToLocation() {
        // Move camera to current location
        LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng)
                .zoom(map.getMaxZoomLevel())
                .bearing(0).tilt(0).build();
        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * A null list draws nothing.
     */
    private void addMarkers(List<Placemark> poiList) {
        if (poiList != null)
            for (Placemark poi : poiList)
                addMarker(poi);
    }

    private Marker addMarker(Placemark poi) {
        double lat = poi.getLat();
        double lng = poi.getLng();
        LatLng latLng = new LatLng(lat, lng);
        BitmapDescriptor icon;
        // Types 10 and 20 are the ones showMyLocationMarker assigns. These placemarks show the
        // avatar once it has loaded; until then they use MapUtils' icon for their category, which
        // for the own-location marker holds the avatar URL.
        if (poi.getType() == 10 || poi.getType() == 20) {
            if (avatarBitmap == null) {
                icon = MapUtils.getIconDescriptor(poi.getCategory());
            } else {
                icon = BitmapDescriptorFactory.fromBitmap(avatarBitmap);
            }
        } else {
            icon = loadIcon(poi.getCategory());
        }

        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);

        // create marker
        MarkerOptions marker = new MarkerOptions()
                .title(poi.getSubtitle())
                .position(latLng)
                .icon(icon);
        // map must be non-null here.
        Marker gMarker = map.addMarker(marker);

        // Recording the pair lets showMyLocationMarker remove the old own-location marker.
        markerPoiMap.put(gMarker, poi);
        return gMarker;
    }


    /**
     * Uses a bundled drawable when IconResolver returns a non-zero id for the icon's file name.
     * Otherwise it builds a text marker from the full icon string.
     */
    private BitmapDescriptor loadIcon(String icon) {
        int iconId = IconResolver.getCategoryIconId(this, ToastHelper2.extractFileName(icon));
        // load icon
        BitmapDescriptor iconBitmap = null;
        if (iconId != 0) {
            iconBitmap = BitmapDescriptorFactory.fromResource(iconId);
        } else {
            iconBitmap = TextMarkerFactory.createTextMarker(this, icon);
        }
        return iconBitmap;
    }

    /**
     * Requires currentLocation to be non-null. Removing the earlier marker first keeps only one
     * own-location marker on the map and drops its markerPoiMap entry.
     */
    private void showMyLocationMarker() {
        if (myLocationMarker != null) {
            markerPoiMap.remove(myLocationMarker);
            myLocationMarker.remove();
        }

        Placemark placemark = new Placemark();
        placemark.setLat(currentLocation.getLatitude());
        placemark.setLng(currentLocation.getLongitude());
        placemark.setTitle(getString(R.string.your_location));
        placemark.setFile(null);

        // getSex() must be non-null. "m" in any letter case gives type 10 and anything else gives
        // 20; addMarker treats both the same way.
        if (AppPrefs.getSex().equalsIgnoreCase("m")) {
            placemark.setType(10);
        } else {
            placemark.setType(20);
        }
        // The avatar URL is stored as the category, so the fallback icon lookup in addMarker
        // receives this URL.
        placemark.setCategory(imageUrl);
        myLocationMarker = addMarker(placemark);
    }

    /**
     * Fires for the getMapAsync(this) request in onCreate. It turns on zoom controls and the
     * compass, turns off tilt gestures and the map toolbar, and then draws the list through
     * refreshMarkers.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.getUiSettings().setZoomControlsEnabled(true);
        map.getUiSettings().setZoomGesturesEnabled(true);
        map.getUiSettings().setTiltGesturesEnabled(false);
        map.getUiSettings().setCompassEnabled(true);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(true);
        map.setMyLocationEnabled(true);
        map.setOnMarkerClickListener(this);
        map.setOnInfoWindowClickListener(this);
        refreshMarkers();
    }

    /**
     * Returning false keeps the map's default click handling of the marker.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    /**
     * Static entry point that forwards a location fix to the private updateLocation.
     */
    public static void notifyLocation(PoiMapsAct act, Location location) {
        act.updateLocation(location);
    }
}
