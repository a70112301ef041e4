/*
 * Support dialog base that builds a FeedViewState in onCreate, with a LocationDialogHelper taken
 * from the cached context. It connects the client in onStart and disconnects it in onStop.
 * Subclasses can reach the client through getApiClient, and call showLocationError to raise a
 * fixed alert through AlertSupportDialogFragment.
 */
package org.evriro.android.ui.dialog.common;

import android.app.AlertDialog;
import android.os.Bundle;

import unnamed.LocationDialogHelper;
import unnamed.FeedViewState;

public class BaseSupportGMSDialogFragment extends BaseSupportDialogFragment {
    private FeedViewState apiClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach has set context before onCreate runs, and createLocationRequest relies on it;
        // subclasses that override that method get called from here.
        apiClient = FeedViewState.builder()
                .setInterval(7 * 1000)
                .setFastestInterval(10 * 60 * 1000)
                .setDialogHelper(createLocationRequest())
                .build(this);
    }

    /**
     * This is null until onCreate has run.
     */
    public FeedViewState getApiClient() {
        return apiClient;
    }

    public LocationDialogHelper createLocationRequest() {
        return LocationDialogHelper.getInstance(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (apiClient != null) apiClient.connect(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (apiClient != null) apiClient.disconnect(this);
    }

    public void showLocationError() {
        // Once the fragment is detached, context and getFragmentManager can no longer be used to
        // show another dialog, so the call does nothing then.
        if (!isAdded()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Oops! We cannot get your current location, please try again");
        builder.setPositiveButton("OK", null);
        // The alert goes to the fragment manager that holds this fragment, under the tag
        // "AlertDialogFragment" borrowed from the non-support class.
        AlertSupportDialogFragment.newInstance().setDialog(builder.create()).show(getFragmentManager(), AlertDialogFragment.TAG);
    }
}
