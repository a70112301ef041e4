/*
 * Dialog fragment that owns a FeedViewState built in onCreate. The client is connected in onStart
 * and disconnected in onStop, so the connection lasts only while the fragment is started.
 */
package org.evriro.android.ui.dialog.common;

import android.os.Bundle;

import unnamed.LocationDialogHelper;
import unnamed.FeedViewState;

public class BaseGMSDialogFragment extends BaseDialogFragment {
    private FeedViewState apiClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs in onCreate, after onAttach, so createLocationRequest already sees the context
        // cached by the base class.
        apiClient = FeedViewState.builder()
                .setInterval(7 * 1000)
                .setFastestInterval(10 * 60 * 1000)
                .setDialogHelper(createLocationRequest())
                .build(this);
    }

    protected LocationDialogHelper createLocationRequest() {
        return LocationDialogHelper.getInstance(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check guards against onStart running when onCreate did not assign the client.
        if (apiClient != null) apiClient.connect(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (apiClient != null) apiClient.disconnect(this);
    }
}
