package org.evriro.android.ui.fragments.common;

import android.os.Bundle;
import android.view.View;

import com.androidmapsextensions.MapFragment;

import unnamed.BaseMapCallback;
import unnamed.MapEvent;

/**
 * Holds a MapFragment and forwards each MapEvent bound through bindMapCallback to
 * onMapCallbackChanged.
 */
public abstract class BaseMapFragment extends BaseSupportFragment
{
    protected MapFragment mapFragment;

    protected MapEvent mapCallback;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        initMapFragment();
    }

    private void initMapFragment()
    {
        // Keeps an existing map fragment when the view is recreated; nothing is added to a
        // fragment manager here.
        if (mapFragment == null)
        {
            mapFragment = MapFragment.a();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Registered here, after onViewCreated has created mapFragment.
        registerMapCallback();
    }

    protected void registerMapCallback()
    {
        mapFragment.a(BaseMapCallback.create(this));
    }

    private void setMapCallback(MapEvent mapCallback)
    {
        this.mapCallback = mapCallback;
        onMapCallbackChanged(mapCallback);
    }

    protected abstract void onMapCallbackChanged(MapEvent mapCallback);

    public static void bindMapCallback(BaseMapFragment fragment, MapEvent mapCallback)
    {
        fragment.setMapCallback(mapCallback);
    }
}
