/*
 * Builds a FeedViewState for the fragment in onCreate, attaches it in onStart and detaches it in
 * onStop. On destroy it releases the LocationDialogHelper the client holds, unless the host
 * activity is a LocationActivity.
 */
package org.evriro.android.ui.fragments.common;

import android.os.Bundle;

import unnamed.FeedViewState;
import unnamed.LocationActivity;
import unnamed.LocationDialogHelper;

public class BaseGMSFragment extends BaseSupportFragment
{
    private FeedViewState apiClient;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // This reads context, which BaseSupportFragment sets in onAttach, so the builder depends
        // on attach running before create; the max age works out to 60*10*1000 = 600000.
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
