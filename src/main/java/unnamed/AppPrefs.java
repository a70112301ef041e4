/*
 * Static store of the app's persisted settings and session data: most getters and setters go
 * through getPrefs or getEditor to the default SharedPreferences of AppContext's context, but
 * selected_kel, province, city and selected_lang each live in their own named preference file.
 * Each setter fetches a fresh Editor and calls apply, so the in-memory value changes at once and
 * the disk write happens in the background. Structured values are kept as strings: the profile and
 * sort labels as Gson JSON, the last location through GeocodeHelper. Getters return a fixed
 * default such as null, 0, true, false or 11 when a key was never written.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;

import org.evriro.android.ui.activities.QlueApp;

/**
 * Keys are string literals repeated in each getter and setter pair, so changing a key in only one
 * of them makes the read fall back to its default.
 */
public class AppPrefs {

    /**
     * This runs in the static initializer, so QlueApp.getInstance() must already return the app
     * before AppPrefs is first touched. Only fromJson uses this instance.
     */
    private static Gson gson = QlueApp.getInstance().getGson();

    public static void setKelurahan(String data) {
        getEditor().putString("Pref.Kelurahan", data).apply();

    }

    public static void setKelurahanName(String data) {
        getEditor().putString("kelurahanname", data).apply();

    }

    public static String getKelurahanName() {
        return getPrefs().getString("kelurahanname", null);

    }

    public static void setKelurahanDistrict(String data) {
        getEditor().putString("kelurahandistrict", data).apply();

    }

    public static String getKelurahanDistrict() {

        return getPrefs().getString("kelurahandistrict", null);

    }

    public static void setLastGovReportTime(int d) {
        getEditor().putInt("laporanterakhirGov", d).apply();
    }

    /**
     * Returns the stored int, or 0 when the key is absent; a stored 0 also comes back as 0, so the
     * two cases cannot be told apart.
     */
    public static int getLastGovReportTime() {
        int time = getPrefs().getInt("laporanterakhirGov", 0);
        if (time != 0) {
            return time;
        }

        return 0;
    }

    public static void setLastBussReportTime(int d) {
        getEditor().putInt("laporanterakhirBuss", d).apply();
    }

    /**
     * Same pattern as getLastGovReportTime, keyed by laporanterakhirBuss.
     */
    public static int getLastBussReportTime() {

        int time = getPrefs().getInt("laporanterakhirBuss", 0);
        if (time != 0) {
            return time;
        }

        return 0;
    }


    public static void setLastDiscussionTime(int d) {
        getEditor().putInt("diskusiterakhir", d).apply();
    }

    /**
     * Same pattern again, keyed by diskusiterakhir.
     */
    public static int getLastDiscussionTime() {

        int time = getPrefs().getInt("diskusiterakhir", 0);
        if (time != 0) {
            return time;
        }

        return 0;
    }

    /**
     * When a profile is already stored, the argument is replaced by
     * ObjectMerger.mergeObjects(profile, storedProfile) before writing; if the merge throws
     * IllegalAccessException or InstantiationException, the trace is printed and the unmerged
     * argument is written instead. Either branch serializes with a new Gson and stores the result
     * under Pref.Profile through setProfileJson.
     */
    public static void saveProfile(UserProfile3 profile) {
        Gson gson = new Gson();
        // getProfile parses Pref.Profile, so stored JSON that cannot be parsed counts as no
        // profile here and skips the merge.
        if (getProfile() != null) {
            try {
                profile = ObjectMerger.mergeObjects(profile, getProfile());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
            setProfileJson(gson.toJson(profile));
        } else {
            setProfileJson(gson.toJson(profile));
        }
    }

    /**
     * Overwrites Pref.Profile with the raw JSON, without the merge that saveProfile does.
     */
    public static void setProfileJson(String json) {
        getEditor().putString("Pref.Profile", json).apply();
    }

    public static UserProfile3 getProfile() {
        // Null when Pref.Profile is unset or Gson cannot parse it, since fromJson swallows the
        // parse error.
        return AppPrefs.fromJson(UserProfile3.class, getPrefs().getString("Pref.Profile", null));
    }

    /**
     * Login state is derived only from the stored uid; the session key and token header are not
     * consulted.
     */
    public static boolean isLoggedIn() {
        return !StringUtils.isNullOrEmpty(getUid());
    }

    /**
     * All four values go into one Editor and a single apply, so they are written together instead
     * of as four separate edits.
     */
    public static void saveUser(String uid, String uname, String jk, String avatar) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString("uid", uid);
        editor.putString("uname", uname);
        editor.putString("sex", jk);
        editor.putString("avatar", avatar);
        editor.apply();
    }

    public static String getUid() {
        return getPrefs().getString("uid", null);
    }


    public static String getSex() {
        return getPrefs().getString("sex", null);
    }

    public static String getUname() {
        return getPrefs().getString("uname", null);
    }

    public static String getSessionKey() {
        return getPrefs().getString("session_key", null);
    }

    public static void setSessionKey(String key) {
        getEditor().putString("session_key", key).apply();
    }

    public static String getTokenHeader() {
        return getPrefs().getString("tokenheader", null);
    }

    public static void setTokenHeader(String key) {
        getEditor().putString("tokenheader", key).apply();
    }

    public static void setGcmRegistrationId(String id){
        getEditor().putString("pref_gcm_registration_id", id).apply();
    }

    public static String getGcmRegistrationId(){
        return getPrefs().getString("pref_gcm_registration_id", null);
    }

    public static void setSendQropConfirmation(boolean b) {
        getEditor().putBoolean("send_qrop_confirmation", b).apply();
    }

    /**
     * Returns true until the user sets it
     */
    public static boolean isSendQropConfirmation() {
        return getPrefs().getBoolean("send_qrop_confirmation", true);
    }

    public static void setPhotoLocation(boolean b) {
        getEditor().putBoolean("photolocation", b).apply();
    }

    /**
     * Returns true until the user sets it
     */
    public static boolean isPhotoLocation() {
        return getPrefs().getBoolean("photolocation", true);
    }

    public static void setSessionExpired(boolean b) {
        getEditor().putBoolean("session_expired", b).apply();
    }

    /**
     * Defaults to false, so a fresh or cleared store reads as not expired.
     */
    public static boolean isSessionExpired() {
        return getPrefs().getBoolean("session_expired", false);
    }

    /**
     * Written to a separate preference file named selected_kel, not the default store, so
     * clearAllPrefs and removeKey do not touch it.
     */
    public static void setSelectedKel(String data) {
        AppContext.getAppContext().getSharedPreferences("selected_kel", Context.MODE_PRIVATE).edit().putString("selected_kel", data).apply();

    }


    public static void setKelurahanJoined(boolean data) {
        getEditor().putBoolean("kelurahanJoined", data).apply();
    }

    public static boolean isKelurahanJoined() {
        return getPrefs().getBoolean("kelurahanJoined", false);
    }


    public static void setQrowdfunding(boolean data) {
        getEditor().putBoolean("qrowdfunding", data).apply();
    }

    /**
     * Defaults to true when never set.
     */
    public static boolean isQrowdfunding() {
        return getPrefs().getBoolean("qrowdfunding", true);
    }

    /**
     * Province and city each use their own named preference file, like selected_kel, and their
     * getters return null until set.
     */
    public static void setProvince(String data) {
        AppContext.getAppContext().getSharedPreferences("province", Context.MODE_PRIVATE).edit().putString("province", data).apply();

    }

    public static String getProvince() {
        return AppContext.getAppContext().getSharedPreferences("province", Context.MODE_PRIVATE).getString("province", null);

    }

    public static void setCity(String data) {
        AppContext.getAppContext().getSharedPreferences("city", Context.MODE_PRIVATE).edit().putString("city", data).apply();

    }

    public static String getCity() {
        return AppContext.getAppContext().getSharedPreferences("city", Context.MODE_PRIVATE).getString("city", null);

    }


    /**
     * GeocodeHelper.serializeLocation turns the Location into a string; getLastLocation reverses
     * it with deserializeLocation.
     */
    public static void setLastLocation(Location lastLocation) {

        getEditor().putString("last_location", GeocodeHelper.serializeLocation(lastLocation)).apply();


    }

    public static Location getLastLocation() {
        String loc = getPrefs().getString("last_location", null);
        // When nothing is stored, null is returned without calling the deserializer.
        if (loc != null) {
            return GeocodeHelper.deserializeLocation(loc);
        }
        return null;
    }

    /**
     * Writes through the caller's Context while getSelectedLang reads through AppContext; both
     * open the app's preference file named selected_lang.
     */
    public static void setSelectedLang(Context ctx, String data) {
        ctx.getSharedPreferences("selected_lang", Context.MODE_PRIVATE).edit().putString("selected_lang", data).apply();
    }

    public static String getSelectedLang() {
        return AppContext.getAppContext().getSharedPreferences("selected_lang", Context.MODE_PRIVATE).getString("selected_lang", null);
    }

    public static int getMentionNotifCount() {
        return getPrefs().getInt("mention_notif_count", 0);
    }

    public static void resetMentionNotifCount() {
        getEditor().putInt("mention_notif_count", 0).apply();
    }

    /**
     * Reads the current count, 0 when unset, and stores it plus one, e.g. 2 becomes 3;
     * resetMentionNotifCount sets it back to 0.
     */
    public static void incrementMentionNotifCount() {
        int prev = getMentionNotifCount();
        getEditor().putInt("mention_notif_count", prev + 1).apply();
    }

    /**
     * Three room ids are kept under separate keys: qiscus_room_id, qiscus_room_id_city and
     * qiscus_room_id_distric.
     */
    public static String getQiscusRoomId() {
        return getPrefs().getString("qiscus_room_id", null);
    }

    public static void setQiscusRoomId(String roomId) {
        getEditor().putString("qiscus_room_id", roomId).apply();
    }

    public static String getQiscusRoomIdCity() {
        return getPrefs().getString("qiscus_room_id_city", null);
    }

    public static void setQiscusRoomIdCity(String roomId) {
        getEditor().putString("qiscus_room_id_city", roomId).apply();
    }

    public static String getQiscusRoomIdDistric() {
        return getPrefs().getString("qiscus_room_id_distric", null);
    }

    public static void setQiscusRoomIdDistric(String roomId) {
        getEditor().putString("qiscus_room_id_distric", roomId).apply();
    }

    /**
     * Sets the flag to false without reading it, so later consumePurgeFlag calls return false.
     */
    public static void clearPurgeFlag(){
        getEditor().putBoolean("PURGE_V2.0.1", false).apply();
    }

    /**
     * One-shot flag: the first call on a store without the key reads the default true, stores
     * false and returns true; later calls return false until the key is removed, e.g. by
     * clearAllPrefs or removeKey.
     */
    public static boolean consumePurgeFlag(){
        boolean value = getPrefs().getBoolean("PURGE_V2.0.1", true); // purge local data is ON by default
        if(value){
            //reset the flag
            getEditor().putBoolean("PURGE_V2.0.1", false).apply();
        }
        return value;
    }

    /**
     * Looked up on each call from AppContext's context; Android returns the same SharedPreferences
     * instance for the same file, so the file is not reopened each time.
     */
    private static SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppContext.getAppContext());

    }

    /**
     * Returns a new Editor on each call, so only an apply on that same Editor writes the edits
     * made through it.
     */
    private static SharedPreferences.Editor getEditor() {
        return getPrefs().edit();

    }

    /**
     * Clears only the default preference file; selected_kel, province, city and selected_lang keep
     * their values, and every key in the default file reads its getter's default afterwards, e.g.
     * consumePurgeFlag returns true again.
     */
    public static void clearAllPrefs() {
        getEditor().clear().apply();

    }

    public static void removeKey(String key){
        getEditor().remove(key).apply();
    }

    /** returns value of T from given json string returns null otherwise */
    public static <T> T fromJson(Class<T> clazz, String json) {
        T value = null;
        // A null json skips parsing; any exception from Gson is caught, so malformed input also
        // yields null, and the cast to T is unchecked.
        if (json != null) {
            try {
                value = (T) gson.fromJson(json, (Class < ? > ) clazz);
            } catch (Exception e) {
                // ignore
            }
        }
        return value;
    }

    /**
     * Defaults to 11 when never set.
     */
    public static int getShowcaseReport() {
        return getPrefs().getInt("showcase_report", 11);
    }

    /**
     * Stores the current value minus one, then re-reads it; apply updates the in-memory store at
     * once, so the re-read sees the new value, e.g. the first call on a fresh store stores and
     * returns 10. Nothing stops it going below zero.
     */
    public static int decrementShowcaseReport() {
        getEditor().putInt("showcase_report", getShowcaseReport()-1).apply();
        return getShowcaseReport();
    }

    public static boolean isFromReport() {
        return getPrefs().getBoolean("IS_FROM_REPORT", false);
    }

    public static void setFromReport(boolean data) {
        getEditor().putBoolean("IS_FROM_REPORT", data).apply();
    }

    /**
     * The labels are serialized twice, once for the debug log under tag __TZ save and once for
     * storage under SORT_LABEL.
     */
    public static void saveSortLabels(LabelsResponse labels) {
        Log.d("__TZ save", new Gson().toJson(labels));
        getEditor().putString("SORT_LABEL", new Gson().toJson(labels)).apply();
    }

    /**
     * Keeps a most-recent-first list of at most four: an existing copy of label is removed, label
     * is inserted at the front, and a fifth entry is dropped. E.g. [a,b,c,d] plus e gives
     * [e,a,b,c]; [a,b,c,d] plus c gives [c,a,b,d].
     */
    public static void addSortLabel(String label) {

        LabelsResponse resp = getSortLabels();
        if (resp.getLabels().contains(label)) {
            resp.getLabels().remove(label);
        }
        resp.getLabels().add(0, label);
        if (resp.getLabels().size() > 4) {
            resp.getLabels().remove(4);
        }
        saveSortLabels(resp);
    }

    public static LabelsResponse getSortLabels() {
        // A missing key reads as an empty string, which Gson parses to null, so a new
        // LabelsResponse is returned in that case.
        String json = getPrefs().getString("SORT_LABEL", "");
        LabelsResponse resp = new Gson().fromJson(json, LabelsResponse.class);
        return resp == null ? new LabelsResponse() : resp;
    }

}
