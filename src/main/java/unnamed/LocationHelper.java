package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;

/**
 * Helper for location requests.
 */
public class LocationHelper {
	/**
	 * Wraps LocationManager with two listeners. Whichever delivers a fix first cancels the timeout
	 * and reports it through the callback.
	 */
	private LocationManager locationManager;
	// Used to ensure that callbacks are posted on the main thread.
	private Handler mainHandler = new Handler(Looper.getMainLooper());
	private boolean gpsEnabled = false;
	private boolean networkEnabled = false;
	private boolean singleUpdate;
	private Timer timeoutTimer;
	private boolean fixReceived;
	/** How long a request waits for a fix before onTimeout gives up on it. */
	private static final long TIMEOUT_MS = 20 * 1000;

	public abstract static class LocationCallback {
		public abstract void onLocationReceived(Location location);
	}

	/** A location listener that the screens' location client (FeedViewState) accepts. */
	public interface LocationListener2 extends FeedViewState.LocationListener2 {
	}

	/** Hands a fix delivered for a subscriber on to it. */
	static void notifyLocation(LocationSubscriber subscriber, Location location) {
		subscriber.call(location);
	}

	/** A failed location request is only logged; the request simply brings no fix. */
	static void checkStatus(Status status) {
		if (!status.isSuccess()) {
			Logger.log(Log.WARN, "Location request failed: " + status.getStatusCode());
		}
	}

	/** A location error ends the stream without a fix instead of failing it. */
	static Observable<Location> mapError(Throwable error) {
		Logger.logThrowable(error);
		return Observable.empty();
	}

	/**
	 * No fix came in time: stop both requests and hand the listener the newest fix the providers
	 * remember, if any.
	 */
	void onTimeout(Timer timer, LocationListener2 listener) {
		if (fixReceived) return;
		timer.cancel();
		locationManager.removeUpdates(mainThreadListener);
		locationManager.removeUpdates(directListener);
		Location last = null;
		for (String provider : locationManager.getProviders(true)) {
			Location fix = locationManager.getLastKnownLocation(provider);
			if (fix != null && (last == null || fix.getTime() > last.getTime())) last = fix;
		}
		if (last != null) listener.onLocation(last);
	}

	private LocationCallback callback;
	/** Listener that posts received locations to the main thread. */
	LocationListener mainThreadListener = new LocationListener() {
		@Override
		public void onLocationChanged(final Location location) {
			fixReceived = true;
			timeoutTimer.cancel();
			locationManager.removeUpdates(this);
			// Remove the other direct listener also
			locationManager.removeUpdates(directListener);
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					callback.onLocationReceived(location);
				}
			});
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	};

	/** Listener that passes received locations on directly. */
	LocationListener directListener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			fixReceived = true;
			timeoutTimer.cancel();
			callback.onLocationReceived(location);
			locationManager.removeUpdates(this);
			// Remove the other listener also.
			locationManager.removeUpdates(mainThreadListener);
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	};

	/**
	 * Creates a helper that uses the location service.
	 *
	 * @param context The context used to get the location service
	 */
	public LocationHelper(Context context) {
		if (locationManager == null) {
			locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		}
	}

	/**
	 * Returns a helper that is meant for a single update.
	 */
	public static LocationHelper createSingleUpdate(Context context) {
		LocationHelper helper = new LocationHelper(context);
		// Marks the helper as meant for a single update.
		helper.singleUpdate = true;
		return helper;
	}

	/**
	 * Asks the enabled providers (GPS through the main-thread listener, network through the direct
	 * one) for a fix and hands the first one to the subscriber.
	 */
	void handleSubscriber(final LocationSubscriber subscriber) {
		callback = new LocationCallback() {
			@Override
			public void onLocationReceived(Location location) {
				notifyLocation(subscriber, location);
			}
		};
		fixReceived = false;
		final Timer timer = timeoutTimer = new Timer();
		final LocationListener2 timeoutListener = LocationUpdateListener.create(subscriber);
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				mainHandler.post(TimeoutTask.create(LocationHelper.this, timer, timeoutListener));
			}
		}, TIMEOUT_MS);
		updateGpsState();
		networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		if (gpsEnabled) {
			locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, mainThreadListener, Looper.getMainLooper());
		}
		if (networkEnabled) {
			locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, directListener, Looper.getMainLooper());
		}
	}

	/**
	 * If the provider query throws, the error is logged and the previous gpsEnabled value is kept.
	 */
	private void updateGpsState() {
		try {
			gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception ex) {
			Logger.logThrowable(ex);
		}
	}

	/**
	 * The GPS state is re-read on every call; networkEnabled is used as stored.
	 */
	public boolean isLocationAvailable() {
		updateGpsState();
		return gpsEnabled || networkEnabled;
	}
}
