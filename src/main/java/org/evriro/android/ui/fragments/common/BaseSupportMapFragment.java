/*
 * Creates the map fragment when the view is created and adds it through the child or own fragment
 * manager. Once the activity exists, it requests an extended GoogleMap via MapFragmentBinding.
 */
package org.evriro.android.ui.fragments.common;

import android.os.Bundle;
import android.view.View;

import com.androidmapsextensions.SupportMapFragment;

import org.evriro.android.R;

import com.androidmapsextensions.GoogleMap;
import unnamed.MapFragmentBinding;

/**
 * Adds a map fragment to R.id.map_container and forwards each GoogleMap bound through
 * bindMapCallback to onMapCallbackChanged.
 */
public abstract class BaseSupportMapFragment extends BaseSupportFragment
{
    protected SupportMapFragment mapFragment;

    /**
     * This is null until a map is bound; it is public, unlike the protected mapFragment.
     */
    public GoogleMap mapCallback;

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
            mapFragment = SupportMapFragment.newInstance();
        }
        // The instance survives view recreation and may already be added, so adding it again is
        // skipped.
        if (!mapFragment.isAdded())
        {
            // getFragmentManagerCompat picks the child manager on API 17 and above.
            getFragmentManagerCompat().beginTransaction().add(R.id.map_container, mapFragment).commit();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        registerMapCallback();
    }

    protected void registerMapCallback()
    {
        mapFragment.getExtendedMapAsync(MapFragmentBinding.create(this));
    }

    private void setMapCallback(GoogleMap mapCallback)
    {
        // The field is assigned first so onMapCallbackChanged overrides see the new value.
        this.mapCallback = mapCallback;
        onMapCallbackChanged(mapCallback);
    }

    protected abstract void onMapCallbackChanged(GoogleMap mapCallback);

    public static void bindMapCallback(BaseSupportMapFragment fragment, GoogleMap mapCallback)
    {
        fragment.setMapCallback(mapCallback);
    }
}
