/*
 * Creates a MapFragment once and, after the activity is created, asks it for an extended GoogleMap
 * through BaseMapCallback. bindMapCallback stores a delivered map in mapCallback and passes it to
 * onMapCallbackChanged.
 */
package org.evriro.android.ui.fragments.common;

import android.os.Bundle;
import android.view.View;

import com.androidmapsextensions.MapFragment;

import unnamed.BaseMapCallback;
import com.androidmapsextensions.GoogleMap;

/**
 * Holds a MapFragment and forwards each GoogleMap bound through bindMapCallback to
 * onMapCallbackChanged.
 */
public abstract class BaseMapFragment extends BaseSupportFragment
{
    protected MapFragment mapFragment;

    protected GoogleMap mapCallback;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        initMapFragment();
    }

    private void initMapFragment()
    {
        // The existing instance is kept when the view is recreated, so the same fragment is asked
        // again.
        if (mapFragment == null)
        {
            mapFragment = MapFragment.newInstance();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // This runs on each onActivityCreated, so each call issues a new request.
        registerMapCallback();
    }

    protected void registerMapCallback()
    {
        mapFragment.getExtendedMapAsync(BaseMapCallback.create(this));
    }

    private void setMapCallback(GoogleMap mapCallback)
    {
        // The map is stored before the hook runs, so subclasses can read mapCallback inside
        // onMapCallbackChanged.
        this.mapCallback = mapCallback;
        onMapCallbackChanged(mapCallback);
    }

    protected abstract void onMapCallbackChanged(GoogleMap mapCallback);

    public static void bindMapCallback(BaseMapFragment fragment, GoogleMap mapCallback)
    {
        fragment.setMapCallback(mapCallback);
    }
}
