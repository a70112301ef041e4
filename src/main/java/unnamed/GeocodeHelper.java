package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Locale;

/**
 * Location helpers: turns coordinates into a street address (off the main thread, answered on
 * it; null when none is found), picks the better of two fixes, and writes a fix to a string for
 * the preferences and back.
 */
public class GeocodeHelper {

    private static final long TWO_MINUTES = 2 * 60 * 1000;

    public static void resolveAddress(final Context context, final double lat, final double lng,
            final EventHandler<String> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String result = null;
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault()).getFromLocation(lat, lng, 1);
                if (found != null && !found.isEmpty()) {
                    Address address = found.get(0);
                    StringBuilder text = new StringBuilder();
                    for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                        text.append(i == 0 ? "" : ", ").append(address.getAddressLine(i));
                    }
                    result = text.toString();
                }
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
            final String address = result;
            main.post(() -> callback.onEvent(address));
        }).start();
    }

    public static void reverseGeocode(Context context, double lat, double lng, EventHandler<String> callback) {
        resolveAddress(context, lat, lng, callback);
    }

    /** The fix as "lat,lng" text for the log. */
    public static String format(Context context, Location location) {
        return location == null ? "none" : location.getLatitude() + "," + location.getLongitude();
    }

    public static String getAddress(Context context, Location location) {
        return format(context, location);
    }

    /**
     * Whether a new fix is better than the current one: any fix beats none, one over two minutes
     * newer wins, one over two minutes older loses, and otherwise the more accurate wins, or an
     * equally accurate newer one, or a newer one from the same provider not much less accurate.
     */
    public static boolean isBetterLocation(Location location, Location current) {
        if (location == null) {
            return false;
        }
        if (current == null) {
            return true;
        }
        long timeDelta = location.getTime() - current.getTime();
        if (timeDelta > TWO_MINUTES) {
            return true;
        }
        if (timeDelta < -TWO_MINUTES) {
            return false;
        }
        float accuracyDelta = location.getAccuracy() - current.getAccuracy();
        boolean newer = timeDelta > 0;
        if (accuracyDelta < 0) {
            return true;
        }
        if (newer && accuracyDelta == 0) {
            return true;
        }
        String provider = location.getProvider();
        return newer && accuracyDelta <= 200
                && (provider == null ? current.getProvider() == null : provider.equals(current.getProvider()));
    }

    public static String serializeLocation(Location location) {
        try {
            return new JSONObject().put("provider", location.getProvider())
                    .put("lat", location.getLatitude()).put("lng", location.getLongitude())
                    .put("accuracy", location.getAccuracy()).put("time", location.getTime()).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /** The fix written by serializeLocation, or null when the text is not one. */
    public static Location deserializeLocation(String text) {
        try {
            JSONObject json = new JSONObject(text);
            Location location = new Location(json.optString("provider", null));
            location.setLatitude(json.getDouble("lat"));
            location.setLongitude(json.getDouble("lng"));
            location.setAccuracy((float) json.getDouble("accuracy"));
            location.setTime(json.getLong("time"));
            return location;
        } catch (JSONException e) {
            return null;
        }
    }
}
