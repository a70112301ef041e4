/*
 * Wraps a cached string together with the time it was stored. serialize writes it as
 * "<millis>|*|<value>", and parse reads that form back. Because the time travels with the value,
 * isFresh can measure the value's age from when it was written, and the value can be turned into
 * JSON on demand.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class CachedValue {

    private String value;
    private long timestamp;

    public static CachedValue fromString(String value) {
        CachedValue instance = value == null ? null : new CachedValue();
        if (instance != null) {
            instance.setValue(value);
        }
        return instance;
    }

    /**
     * Returns null for null or empty input. The text splits at the first "|*|": "1700|*|abc" gives
     * timestamp 1700 and value "abc". Text without the separator gets timestamp 0, so it counts as
     * stale for any ordinary window. A non-numeric prefix makes Long.valueOf throw.
     */
    public static CachedValue parse(String data) {
        CachedValue entry = null;
        if (!TextUtils.isEmpty(data)) {
            entry = new CachedValue();
            if (data.contains("|*|")) {
                int sep = data.indexOf("|*|");
                String time = data.substring(0, sep);
                entry.setTimestamp(Long.valueOf(time));
                data = data.substring(sep + "|*|".length());

                entry.setValue(data);
            } else {
                entry.setValue(data);
                entry.setTimestamp(0);
            }
        }
        return entry;
    }


    public CachedValue(){}

    /**
     * Stamps the time of this call, not the stored timestamp. A null value is written as the text
     * "null".
     */
    public String serialize(){
        return System.currentTimeMillis()+"|*|"+value;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns null, after logging, when the value does not parse as a JSON array.
     */
    public JSONArray toJsonArray(){
        JSONArray array = null;
        try {
            array = new JSONArray(value);
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return array;
    }

    public JSONObject toJsonObject(){
        JSONObject json = null;
        try {
            json = new JSONObject(value);
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return json;
    }

    public boolean isFresh(){
        // Five minutes: 5 × 60 × 1000 = 300000 ms.
        return isFreshWithin(5L * 60 * 1000);
    }

    public boolean isFreshWithin(long timeout){
        long current = System.currentTimeMillis();
        // A timestamp later than now gives a negative age, which counts as fresh.
        return (current - timestamp) <= timeout;
    }

    public static boolean isEmpty(CachedValue value){
        return value == null || TextUtils.isEmpty(value.getValue());
    }
}
