/*
 * Singleton created on first use over the SettingHelper_Preference file, holding language, feed
 * sorting, image saving, last update-check time and per-type push notification flags. Each setter
 * applies its own Editor, except setPushEnabled, which writes all given types in one apply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

public class SettingHelper {

    private Context context;
    private SharedPreferences prefs;

    private static SettingHelper instance;

    /**
     * Created on the first call with AppContext's context and reused after that.
     */
    public static SettingHelper getInstance(){
        if(instance == null){
            instance = new SettingHelper(AppContext.getAppContext());
        }
        return instance;
    }

    private SettingHelper(Context context){
        this.context = context;
        prefs = context.getSharedPreferences("SettingHelper_Preference", Context.MODE_PRIVATE);
    }

    public void setLanguage(int id){
        prefs.edit().putInt("Setting.Language", id).apply();
    }

    public int getLanguage(){
        // Defaults to 1 when unset; getFeedSorting uses the same default.
        return prefs.getInt("Setting.Language", 1);
    }

    public void setFeedSorting(int sorting){
        prefs.edit().putInt("Setting.FeedSorting", sorting).apply();
    }

    public int getFeedSorting(){
        return prefs.getInt("Setting.FeedSorting", 1);
    }

    public void setSaveImagePosting(boolean save){
        prefs.edit().putBoolean("Setting.SaveImagePosting", save).apply();
    }

    public boolean isSaveImagePosting(){
        return prefs.getBoolean("Setting.SaveImagePosting", false);
    }

    public void setLastUpdateCheck(long time){
        prefs.edit().putLong("Setting.LastUpdateCheck", time).apply();
    }

    /**
     * Due when no check time was stored (0) or DateUtils.isToday says the stored millisecond time
     * is not today in local time; e.g. a check stamped yesterday evening is due again after
     * midnight.
     */
    public boolean isUpdateCheckDue(){

        boolean due = false;
        long checkTime = prefs.getLong("Setting.LastUpdateCheck", 0);
        if(checkTime == 0 || !DateUtils.isToday(checkTime)){
            due = true;
        }
        return due;
    }

    /**
     * True only when every type is enabled; once one is disabled allEnabled stays false and
     * isPushEnabled is no longer called for the rest. An empty array returns true.
     */
    public boolean areAllPushEnabled(String[] notifTypes){
        boolean allEnabled = true;
        for(String type : notifTypes){
            if(allEnabled && isPushEnabled(type)){
                allEnabled = true;
            }else{
                allEnabled = false;
            }
        }
        return allEnabled;
    }

    /**
     * The key is Setting.PushNotification plus the type, e.g. type chat gives
     * Setting.PushNotificationchat; types never set count as enabled.
     */
    public boolean isPushEnabled(String notifType){
        String key = "Setting.PushNotification" + notifType;
        return prefs.getBoolean(key, true);
    }

    public void setPushEnabled(String[] notifTypes, boolean enabled){
        SharedPreferences.Editor editor = prefs.edit();
        for(String type : notifTypes){
            String key = "Setting.PushNotification" + type;
            editor.putBoolean(key, enabled);
        }
        editor.apply();
    }

}
