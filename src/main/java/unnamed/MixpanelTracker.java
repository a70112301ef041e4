package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics event recorder, one per project token: track queues an event with its properties and
 * time, flush appends the queued events to the token's record in shared preferences.
 */
public class MixpanelTracker {

    private static final Map<String, MixpanelTracker> INSTANCES = new HashMap<>();

    private final SharedPreferences prefs;
    private JSONArray pending = new JSONArray();

    private MixpanelTracker(Context context, String token) {
        prefs = context.getApplicationContext().getSharedPreferences("MixpanelTracker." + token, Context.MODE_PRIVATE);
    }

    public static synchronized MixpanelTracker getInstance(Context context, String token) {
        MixpanelTracker tracker = INSTANCES.get(token);
        if (tracker == null) {
            tracker = new MixpanelTracker(context, token);
            INSTANCES.put(token, tracker);
        }
        return tracker;
    }

    public synchronized void track(String eventName, JSONObject properties) {
        try {
            pending.put(new JSONObject().put("event", eventName).put("properties", properties)
                    .put("time", System.currentTimeMillis()));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public synchronized void flush() {
        if (pending.length() == 0) return;
        try {
            JSONArray events = new JSONArray(prefs.getString("events", "[]"));
            for (int i = 0; i < pending.length(); i++) events.put(pending.get(i));
            prefs.edit().putString("events", events.toString()).apply();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        pending = new JSONArray();
    }
}
