package unnamed;

import android.preference.PreferenceManager;

/**
 * The logged-in user's session as the screens read it: the same stored preferences as AppPrefs,
 * with the profile read as a FollowResult and the chat channel ids under their room names.
 */
public class Session extends AppPrefs {

    /**
     * The stored profile, or null when none is stored or its JSON does not parse.
     */
    public static FollowResult getProfile() {
        return fromJson(FollowResult.class, PreferenceManager
                .getDefaultSharedPreferences(AppContext.getAppContext()).getString("Pref.Profile", null));
    }

    public static String getChannelId() {
        return getQiscusRoomId();
    }

    public static String getCityChannelId() {
        return getQiscusRoomIdCity();
    }

    public static String getDistrictChannelId() {
        return getQiscusRoomIdDistric();
    }
}
