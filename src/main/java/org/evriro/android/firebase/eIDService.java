/*
 * Responds to instance ID token refreshes by asking FirebaseInstanceId for the current token.
 */
package org.evriro.android.firebase;

import com.google.firebase.iid.FirebaseInstanceId;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class eIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {

        super.onTokenRefresh();

        // Get updated InstanceID token.
        FirebaseInstanceId.getInstance().getToken();
    }
}
