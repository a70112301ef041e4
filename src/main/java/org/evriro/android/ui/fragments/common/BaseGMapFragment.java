/*
 * Adds or reuses a SupportMapFragment in R.id.map and asks it for a GoogleMap, keeping the result
 * in googleMap and telling subclasses through onMapAvailable. The mapRequested flag stops
 * requestMap from issuing a second getMapAsync while one is pending. setupMapFragment clears that
 * flag each time a view is created, and onResume calls requestMap again, which does nothing once a
 * map is held.
 */
package org.evriro.android.ui.fragments.common;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import org.evriro.android.R;

import unnamed.BaseGMapReadyCallback;

public abstract class BaseGMapFragment extends BaseSupportFragment
        implements GoogleMap.OnMarkerClickListener, OnMapReadyCallback
{
    public GoogleMap googleMap;
    public SupportMapFragment mapFragment;
    /**
     * This is true from the first getMapAsync of a view until setupMapFragment resets it; nothing
     * clears it when the map arrives.
     */
    private boolean mapRequested;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        MapsInitializer.initialize(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        setupMapFragment();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (mapFragment != null)
            requestMap();
    }

    // Reuses the map fragment already held by the fragment manager, otherwise adds a new one
    private void setupMapFragment()
    {
        FragmentManager manager = null;
        // The child fragment manager is used only on API 17 and above; older versions, or a null
        // result, fall back to the fragment's own manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            manager = getChildFragmentManager();
        }
        if (manager == null)
        {
            manager = getFragmentManager();
        }
        mapRequested = false;
        mapFragment = (SupportMapFragment) manager.findFragmentById(R.id.map);
        if (mapFragment == null)
        {
            mapFragment = createMapFragment();
            manager.beginTransaction().add(R.id.map, mapFragment).commit();
            requestMap();
        }
        else
        {
            requestMap();
            // A reused fragment is also given this fragment as its OnMapReadyCallback, so the
            // subclass's onMapReady receives the map as well.
            mapFragment.getMapAsync(this);
        }
    }

    protected SupportMapFragment createMapFragment()
    {
        return SupportMapFragment.newInstance();
    }

    public void requestMap()
    {
        // Asks for a map only while none is held or pending; attachMap is what fills the field.
        if (googleMap == null && !mapRequested)
        {
            mapRequested = true;
            mapFragment.getMapAsync(BaseGMapReadyCallback.create(this));
            // If the map was attached before getMapAsync returned, subclasses are told here.
            if (googleMap != null)
                onMapAvailable();
        }
    }

    private void setGoogleMap(GoogleMap googleMap)
    {
        this.googleMap = googleMap;
    }

    protected abstract void onMapAvailable();

    public static void attachMap(BaseGMapFragment fragment, GoogleMap map)
    {
        fragment.setGoogleMap(map);
    }

    /**
     * Entry point of the map-ready callback: a map that arrives after getMapAsync has returned is
     * attached and subclasses are told then.
     */
    public static void handleMapReady(BaseGMapFragment fragment, GoogleMap map)
    {
        attachMap(fragment, map);
        fragment.onMapAvailable();
    }
}
