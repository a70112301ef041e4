/*
 * Started service that asks AdsStatusService once for the ad status and stops itself when the
 * callback fires. The fetch lives in onCreate, so a start command while the service is already
 * running does not fetch again.
 */
package org.evriro.android.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import unnamed.AdsStatus;
import unnamed.AdsStatusService;
import unnamed.Callback;

public class FetchAdConfigService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Sticky, so the system may recreate the service after killing it, which runs onCreate and
        // fetches again.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        fetchAdConfig();
    }

    public void fetchAdConfig() {
        AdsStatusService adStatus = new AdsStatusService(this);
        adStatus.fetchAdsStatus(new Callback<AdsStatus>() {
            @Override
            public void onEvent(AdsStatus status) {
                stopSelf();
            }
        });
    }

    public static void start(Context context) {
        context.startService(new Intent(context, FetchAdConfigService.class));
    }
}
