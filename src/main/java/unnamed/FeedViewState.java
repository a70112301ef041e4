package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

/**
 * The device-location client the screens hold: built with an update interval, a maximum age for
 * a remembered fix and the LocationDialogHelper that prompts when location is off, connected
 * while its host is started. It hands fixes to listeners, to one-shot requests (null when no fix
 * comes within the interval) and as an rx stream. The platform LocationManager supplies the fixes.
 */
public class FeedViewState {

    /** Receives location fixes; implementers override one of the two methods. */
    public interface LocationListener2 {
        default void onLocation(Location location) {
            onLocationChanged(location);
        }

        default void onLocationChanged(Location location) {
            onLocation(location);
        }
    }

    public interface LocationListener extends LocationListener2 {
    }

    private static Context appContext;
    private static FeedViewState shared;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LocationListener2> listeners = new CopyOnWriteArrayList<>();
    private final List<LocationListener2> oneShot = new CopyOnWriteArrayList<>();
    private final BehaviorSubject<Location> updates = BehaviorSubject.create();
    private long interval = 7000;
    private long maxAge = 10 * 60 * 1000;
    private LocationDialogHelper dialogHelper;
    private boolean connected;
    private Location location;

    private final android.location.LocationListener systemListener = new android.location.LocationListener() {
        @Override public void onLocationChanged(Location fix) {
            deliver(fix);
        }

        @Override public void onStatusChanged(String provider, int status, Bundle extras) {}

        @Override public void onProviderEnabled(String provider) {}

        @Override public void onProviderDisabled(String provider) {}
    };

    /** Called once by the application before any screen builds a client. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * The app-wide client. Every client's fixes are recorded on it too, so its getLocation() is
     * the newest fix the app has.
     */
    public static synchronized FeedViewState getInstance() {
        if (shared == null) shared = new FeedViewState();
        return shared;
    }

    public static FeedViewState create() {
        return new FeedViewState();
    }

    public static FeedViewState builder() {
        return new FeedViewState();
    }

    public FeedViewState setInterval(long millis) {
        interval = millis;
        return this;
    }

    public FeedViewState interval(long millis) {
        return setInterval(millis);
    }

    public FeedViewState setTimeout(long millis) {
        return setInterval(millis);
    }

    public FeedViewState setMaxAge(long millis) {
        maxAge = millis;
        return this;
    }

    public FeedViewState setFastestInterval(long millis) {
        return setMaxAge(millis);
    }

    public FeedViewState setDialogHelper(LocationDialogHelper helper) {
        dialogHelper = helper;
        return this;
    }

    public FeedViewState withDialogHelper(LocationDialogHelper helper) {
        return setDialogHelper(helper);
    }

    public FeedViewState setAvailability(LocationDialogHelper helper) {
        return setDialogHelper(helper);
    }

    public FeedViewState locationSource(LocationDialogHelper helper) {
        return setDialogHelper(helper);
    }

    public LocationDialogHelper getDialogHelper() {
        return dialogHelper;
    }

    public LocationDialogHelper getAvailability() {
        return dialogHelper;
    }

    /** Finishes building for the given host and connects. */
    public FeedViewState build(Object host) {
        connect(host);
        return this;
    }

    public FeedViewState setListener(Object host) {
        return this;
    }

    public FeedViewState attach(Object host) {
        return build(host);
    }

    public void detach(Object host) {
        disconnect();
    }

    public void start(Object host) {
        connect(host);
    }

    public void stop(Object host) {
        disconnect();
    }

    public void connect(Object host) {
        connect();
    }

    public void disconnect(Object host) {
        disconnect();
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Starts updates from every enabled provider and seeds them with the newest remembered fix
     * not older than the maximum age. Without location permission nothing is delivered.
     */
    public void connect() {
        if (connected) return;
        LocationManager lm = manager();
        try {
            Location best = null;
            for (String provider : lm.getProviders(true)) {
                if (LocationManager.PASSIVE_PROVIDER.equals(provider)) continue;
                lm.requestLocationUpdates(provider, interval, 0, systemListener, Looper.getMainLooper());
                Location last = lm.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) best = last;
            }
            connected = true;
            if (best != null && System.currentTimeMillis() - best.getTime() <= maxAge) deliver(best);
        } catch (SecurityException e) {
            connected = false;
        }
    }

    public void disconnect() {
        if (!connected) return;
        manager().removeUpdates(systemListener);
        connected = false;
    }

    public Location getLocation() {
        return location;
    }

    /** Whether any location provider other than the passive one is enabled. */
    public boolean isAvailable() {
        for (String provider : manager().getProviders(true)) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) return true;
        }
        return false;
    }

    public boolean isGpsEnabled() {
        return manager().isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public void addListener(LocationListener2 listener) {
        listeners.add(listener);
        if (location != null) listener.onLocation(location);
    }

    public void addLocationListener(LocationListener2 listener) {
        addListener(listener);
    }

    public void requestUpdates(LocationListener2 listener) {
        addListener(listener);
        connect();
    }

    /**
     * Gives the listener one fix: the current one if known, else the next one; null when none
     * arrives within the interval.
     */
    public void requestLocation(final LocationListener2 listener) {
        connect();
        if (location != null) {
            listener.onLocation(location);
            return;
        }
        oneShot.add(listener);
        handler.postDelayed(new Runnable() {
            @Override public void run() {
                if (oneShot.remove(listener)) listener.onLocation(null);
            }
        }, interval);
    }

    /** requestLocation for a plain function of the fix, such as a method reference. */
    public void requestLocation(final Action1<Location> action) {
        requestLocation(new LocationListener2() {
            @Override public void onLocation(Location location) {
                action.call(location);
            }
        });
    }

    /** The fixes as a stream, starting with the current one when known. */
    public Observable<Location> observeLocation() {
        connect();
        return updates.asObservable();
    }

    public Observable<Location> locationObservable() {
        return observeLocation();
    }

    /** One fix, the current one when known, else the next: a search runs once per request. */
    public Observable<Location> getLocationObservable() {
        return observeLocation().first();
    }

    public Observable<Location> locationUpdates() {
        return observeLocation();
    }

    public Observable<Location> build() {
        return observeLocation();
    }

    private void deliver(Location fix) {
        location = fix;
        getInstance().location = fix;
        for (LocationListener2 listener : oneShot) {
            if (oneShot.remove(listener)) listener.onLocation(fix);
        }
        for (LocationListener2 listener : listeners) listener.onLocation(fix);
        updates.onNext(fix);
    }

    private static LocationManager manager() {
        return (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
    }
}
