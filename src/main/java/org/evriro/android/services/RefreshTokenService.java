/*
 * Starts a token refresh as an unbound service and stops itself once done. A static flag marks a
 * refresh in progress, so further start requests are ignored until onDestroy clears it.
 * TokenHelper is asked to refresh only when it reports the token invalid, and the service stops
 * itself on both paths.
 */
package org.evriro.android.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import unnamed.TokenHelper;

public class RefreshTokenService extends Service {

    private static boolean refreshing = false;

    public static void start(Context context) {
        context.startService(new Intent(context, RefreshTokenService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(!refreshing) { // to avoid concurrency
            refreshToken();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        refreshing = false;
        super.onDestroy();
    }

    private void refreshToken() {
        refreshing = true;
        if(needsRefresh()) {
            TokenHelper.refresh(true);
            stopSelf();
        }else {
            stopSelf();
        }
    }

    private boolean needsRefresh() {
        return !TokenHelper.isTokenValid();
    }
}
