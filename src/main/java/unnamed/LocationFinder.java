/*
 * Gets one location fix from the GPS and network providers, whichever reports first, and hands it
 * to a callback at most once per start. start registers listeners for the enabled providers and
 * schedules a 20-second timeout. The first listener event or the timeout claims the single report
 * through the synchronized claim flag; any later one returns without acting. On timeout, the newer
 * of the last known GPS and network fixes is delivered, or null if neither exists. The listeners
 * and the timeout task share the reported flag, the timer and the callback.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

public class LocationFinder {

    /**
     * Fetched lazily on the first start and reused by later calls.
     */
    LocationManager locationManager;
    boolean gpsEnabled = false;
    boolean networkEnabled = false;
    Timer timer;
    LocationCallback callback;
    /**
     * Guarded by this object's monitor through claim and start. Once it is true, further listener
     * events and the timeout are ignored.
     */
    boolean reported;

    /**
     * Tests and sets reported in one synchronized step: the first caller gets true, and every
     * later caller gets false until start resets the flag. Example: a GPS fix at 3 s claims the
     * report, so the timeout at 20 s gets false and returns.
     */
    private synchronized boolean claim() {
        if (reported)
            return false;
        reported = true;
        return true;
    }

    public abstract static class LocationCallback {
        public abstract void onLocation(Location location);
    }

    /**
     * Runs on the Timer's own thread after the 20-second delay.
     */
    class LocationTimeoutTask extends TimerTask {
        /**
         * Captures the timer that is current when the task is created, so the task cancels that
         * timer even if start has since replaced the field.
         */
        final Timer owner = timer;

        @Override
        public void run() {
            // The task is already running, so cancelling only stops the timer from running
            // anything further.
            owner.cancel();
            if (!claim())
                return;
            // Both listeners are removed whether or not each one was registered.
            locationManager.removeUpdates(gpsListener);
            locationManager.removeUpdates(networkListener);

            // Only providers found enabled at start are queried for a cached fix.
            Location gpsLocation = gpsEnabled ? locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
            Location networkLocation = networkEnabled ? locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) : null;
            if (gpsLocation != null && networkLocation != null) {
                // Picks the fix with the larger timestamp, and on a tie the network fix wins.
                // Example: a GPS time of 1000 and a network time of 1500 give the network fix.
                if (gpsLocation.getTime() > networkLocation.getTime())
                    callback.onLocation(gpsLocation);
                else
                    callback.onLocation(networkLocation);
            } else if (gpsLocation != null) {
                try {
                    callback.onLocation(gpsLocation);
                } catch (Exception e) {
                    Logger.logThrowable(e);
                }
            } else if (networkLocation != null) {
                try {
                    callback.onLocation(networkLocation);
                } catch (Exception e) {
                    Logger.logThrowable(e);
                }
            } else {
                // Neither enabled provider had a cached fix, so the callback receives null.
                callback.onLocation(null);
            }
        }
    }

    LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Only the first report wins; cancelling the timer stops the pending fallback.
            if (!claim())
                return;
            timer.cancel();
            callback.onLocation(location);
            // Removes both listeners so that no further updates arrive for this run.
            locationManager.removeUpdates(this);
            locationManager.removeUpdates(networkListener);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {}

        @Override public void onProviderEnabled(String provider) {}

        @Override public void onProviderDisabled(String provider) {}
    };

    /**
     * Mirrors the GPS listener with the roles swapped; whichever listener claims first unregisters
     * the other.
     */
    LocationListener networkListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (!claim())
                return;
            timer.cancel();
            callback.onLocation(location);
            locationManager.removeUpdates(this);
            locationManager.removeUpdates(gpsListener);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {}

        @Override public void onProviderEnabled(String provider) {}

        @Override public void onProviderDisabled(String provider) {}
    };

    /**
     * Returns false without registering anything when neither provider is enabled. Otherwise it
     * returns true, and the callback later gets a fix from a listener or the timeout.
     */
    public boolean start(Context context, LocationCallback callback) {
        this.callback = callback;
        synchronized (this) {
            // Resetting the flag lets the same finder be started again after an earlier report.
            reported = false;
        }

        if (locationManager == null)
            locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);

        // a failing provider check leaves that provider marked as disabled
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch(Exception e) {}
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch(Exception e) {}

        // don't start listeners if no provider is enabled
        if (!gpsEnabled && !networkEnabled)
            return false;

        if (gpsEnabled)
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener);
        if (networkEnabled)
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener);

        // A timer left from an earlier start is cancelled so that its timeout cannot fire for this
        // run.
        if (timer != null)
            timer.cancel();
        timer = new Timer();
        // The delay is 1000*20 = 20,000 ms, that is 20 seconds.
        timer.schedule(new LocationTimeoutTask(), 1000*20);

        return true;
    }

}
