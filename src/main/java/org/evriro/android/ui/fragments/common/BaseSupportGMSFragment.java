/*
 * Gives the fragment a FeedViewState configured with a 7000 timeout, a 600000 max age and the
 * LocationDialogHelper for context. The client is attached on start and detached on stop, and its
 * helper is released on destroy except when the host is a LocationActivity.
 */
package org.evriro.android.ui.fragments.common;

import android.os.Bundle;

import unnamed.FeedViewState;
import unnamed.LocationActivity;
import unnamed.LocationDialogHelper;

public class BaseSupportGMSFragment extends BaseSupportFragment
{
    private FeedViewState apiClient;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        apiClient = FeedViewState.builder()
                .setTimeout(7000)
                .setMaxAge(60 * 10 * 1000)
                .setAvailability(LocationDialogHelper.getInstance(context))
                .attach(this);
    }

    public FeedViewState getApiClient()
    {
        return apiClient;
    }

    public LocationDialogHelper getAvailability()
    {
        return apiClient.getAvailability();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // apiClient is null only if onCreate has not run, so the guard lets start and stop proceed
        // without a client.
        if (apiClient != null)
            apiClient.attach(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        if (apiClient != null)
            apiClient.detach(this);
    }

    @Override
    public void onDestroy()
    {
        if (!(getHostActivity() instanceof LocationActivity))
        {
            LocationDialogHelper avail = apiClient.getAvailability();
            if (avail != null)
                avail.release(getActivity());
        }
        super.onDestroy();
    }
}
