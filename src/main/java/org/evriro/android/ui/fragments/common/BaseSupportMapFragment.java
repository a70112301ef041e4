package org.evriro.android.ui.fragments.common;

import android.os.Bundle;
import android.view.View;

import com.androidmapsextensions.SupportMapFragment;

import org.evriro.android.R;

import unnamed.MapEvent;
import unnamed.MapFragmentBinding;

/**
 * Adds a map fragment to R.id.map_container and forwards each MapEvent bound through
 * bindMapCallback to onMapCallbackChanged.
 */
public abstract class BaseSupportMapFragment extends BaseSupportFragment
{
    protected SupportMapFragment mapFragment;

    public MapEvent mapCallback;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        initMapFragment();
    }

    private void initMapFragment()
    {
        if (mapFragment == null)
        {
            mapFragment = SupportMapFragment.a();
        }
        // The add is committed asynchronously, so the map fragment may not be attached when this
        // returns.
        getFragmentManagerCompat().beginTransaction().add(R.id.map_container, mapFragment).commit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        registerMapCallback();
    }

    /**
     * Runs from onActivityCreated, after onViewCreated has created mapFragment.
     */
    protected void registerMapCallback()
    {
        mapFragment.a(MapFragmentBinding.create(this));
    }

    private void setMapCallback(MapEvent mapCallback)
    {
        // Stored before subclasses are notified, so onMapCallbackChanged can read the field.
        this.mapCallback = mapCallback;
        onMapCallbackChanged(mapCallback);
    }

    public abstract void onMapCallbackChanged(MapEvent mapCallback);

    public static void bindMapCallback(BaseSupportMapFragment fragment, MapEvent mapCallback)
    {
        fragment.setMapCallback(mapCallback);
    }
}
