package org.evriro.android.gms;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.Plus;

/**
 * The Google API client (Google+) of the activity that asked last: connects it, resolves a failed
 * connection through that activity (the answer comes back to handleActivityResult), reports the
 * connection to the callback set last and loads the user's visible Google+ people.
 */
public class GMSHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private static final int REQUEST_RESOLVE = 9001;
    private static GMSHelper instance;

    private final Activity activity;
    private final GoogleApiClient client;
    private GoogleApiClient.ConnectionCallbacks callback = new NoOpCallback();

    private GMSHelper(Activity activity) {
        this.activity = activity;
        client = new GoogleApiClient.Builder(activity).addApi(Plus.API)
                .addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
    }

    /** A new helper when another activity asks; the previous one's client is disconnected. */
    public static GMSHelper getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            if (instance != null) instance.client.disconnect();
            instance = new GMSHelper(activity);
        }
        return instance;
    }

    public void setCallback(GoogleApiClient.ConnectionCallbacks callback) {
        this.callback = callback;
    }

    /** When already connected the callback still hears onConnected, after the caller returns. */
    public void connect() {
        if (!client.isConnected()) {
            client.connect();
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                callback.onConnected(null);
            }
        });
    }

    public void loadVisiblePeople(String pageToken, ResultCallback<People.LoadPeopleResult> resultCallback) {
        Plus.PeopleApi.loadVisible(client, pageToken).setResultCallback(resultCallback);
    }

    /** True when the result answers this helper's resolution; a resolved one connects again. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_RESOLVE) return false;
        if (resultCode == Activity.RESULT_OK) client.connect();
        return true;
    }

    /** Disconnects the client, so the next helper starts from a fresh connection. */
    public void disconnectAll() {
        client.disconnect();
        if (instance == this) instance = null;
    }

    @Override public void onConnected(Bundle connectionHint) {
        callback.onConnected(connectionHint);
    }

    @Override public void onConnectionSuspended(int cause) {
        callback.onConnectionSuspended(cause);
    }

    @Override public void onConnectionFailed(ConnectionResult result) {
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(activity, REQUEST_RESOLVE);
                return;
            } catch (IntentSender.SendIntentException e) {
                client.connect();
                return;
            }
        }
        Dialog dialog = GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), activity, REQUEST_RESOLVE);
        if (dialog != null) dialog.show();
    }

    /** Connection callbacks that do nothing until a caller overrides one. */
    public static class NoOpCallback implements GoogleApiClient.ConnectionCallbacks {
        @Override public void onConnected(Bundle connectionHint) {
        }

        @Override public void onConnectionSuspended(int cause) {
        }
    }
}
