/*
 * Runs as an unbound service that waits for a location fix and, when needed, turns it into a
 * province and city stored in AppPrefs. startUpdate builds the province fetcher and location
 * helper on first use. It stops at once when location is unavailable, and otherwise connects and
 * registers a listener a single time. A fix reaches updateFromLocation through deliverLocation,
 * where shouldUpdate decides whether to save it and request the province; the fetch callback then
 * stops the service. The static updating flag drops start requests while one is pending.
 */
package org.evriro.android.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;
import android.util.Log;

import unnamed.Callback;
import unnamed.CachedValue;
import unnamed.CacheHelper;
import unnamed.AppPrefs;
import unnamed.ProvinceCity;
import unnamed.Logger;
import unnamed.FeedViewState;
import unnamed.ProvinceLocationListener;
import unnamed.ProvinceService;
import unnamed.StringUtils;

public class UpdateProvinceService extends Service {

    /**
     * Shared by all instances; set in startUpdate and cleared when a location arrives or the
     * service is destroyed.
     */
    private static boolean updating = false;
    private ProvinceService provinceFetcher;
    private FeedViewState locationHelper;
    /**
     * Keeps connect and addListener from running again when onStartCommand repeats on the same
     * instance.
     */
    private boolean listening = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(!updating) { // to avoid concurrency
            startUpdate();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        updating = false;
        locationHelper.disconnect(this);
        Logger.log(Log.ERROR, "Update Provience : onDestroy");
        super.onDestroy();

    }

    public void startUpdate() {
        updating = true;
        if(provinceFetcher == null) provinceFetcher = new ProvinceService(this);
        if(locationHelper == null)  locationHelper = FeedViewState.create();
        if(!locationHelper.isAvailable()) {
            stopSelf();
        }else {
            if(!listening) {
                locationHelper.connect(this);
                locationHelper.addListener(ProvinceLocationListener.create(this));
                listening = true;
            }
        }
    }

    public static void start(Context context) {
        context.startService(new Intent(context, UpdateProvinceService.class));
    }

    /**
     * Entry point for the location listener to hand a fix to a running service instance.
     */
    public static void deliverLocation(UpdateProvinceService service, Location location) {
        service.updateFromLocation(location);
    }

    private void updateFromLocation(Location freshLocation) {
        // Cleared as soon as a fix arrives, so a later start request reaches startUpdate again
        // even while the province fetch is still pending.
        updating = false;
        if(!shouldUpdate(freshLocation)) {
            stopSelf();
        }else {
            AppPrefs.setLastLocation(freshLocation);
            provinceFetcher.fetchProvince(freshLocation, new Callback<ProvinceCity>() {
                @Override
                public void onEvent(ProvinceCity keyValuePair) {
                    // stopSelf runs only when both the province key and the city value are
                    // non-empty; otherwise the callback stores nothing.
                    if(!StringUtils.isNullOrEmpty(keyValuePair.key) &&
                            !StringUtils.isNullOrEmpty(keyValuePair.value)) {
                        AppPrefs.setProvince(keyValuePair.key);
                        AppPrefs.setCity(keyValuePair.value);
                        stopSelf();
                    }
                }
            });
        }
    }

    /**
     * update when
     * - province in prefs is null
     * - last requested location is unknown
     * - moved more than 5 km away from last requested location
     * - last update is more than 1 hour
     * @return should or shouldn't update province
     */
    private boolean shouldUpdate(Location freshLocation) {
        if(freshLocation == null) return false;
        if(AppPrefs.getProvince() == null) return true;
        Location lastLocation = AppPrefs.getLastLocation();
        if(lastLocation == null) return true;
        // Location.distanceTo returns metres, so 5000f is 5 km; for example a fix 6200 m from the
        // saved one triggers an update without checking the cache.
        if(freshLocation.distanceTo(lastLocation) > 5000f) { // 5km radius
            Logger.log(Log.INFO, "Distance :" + freshLocation.distanceTo(lastLocation));
            return true; }
        CachedValue provinceCache = CacheHelper.create().getEntry("Province");
        // 3600000L ms is 60 × 60 × 1000, one hour; an absent or empty Province cache entry also
        // forces an update.
        if(CachedValue.isEmpty(provinceCache) || !provinceCache.isFreshWithin(3600000L)) return true;
        return false;
    }
}
