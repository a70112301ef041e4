package org.evriro.android.firebase;

import com.google.firebase.iid.FirebaseInstanceId;

import unnamed.BaseInstanceIdService;

public class eIDService extends BaseInstanceIdService {

    @Override
    public void onTokenRefresh() {

        // Asks for the refreshed token. The returned value is discarded here.
        super.onTokenRefresh();

        // Get updated InstanceID token.
        FirebaseInstanceId.getInstance().getToken();
    }
}
