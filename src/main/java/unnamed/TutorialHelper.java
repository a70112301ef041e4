package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persistent tutorial flag.
 * For one time tutorial
 */
public class TutorialHelper {

    private SharedPreferences prefs;

    public static TutorialHelper create(){
        return new TutorialHelper(AppContext.getAppContext());
    }

    public TutorialHelper(Context ctx){
        prefs = ctx.getSharedPreferences("TutorialHelper_sq", Context.MODE_PRIVATE);
    }

    /**
     * @param key tutorial key
     */
    public void markTutorialShown(String key){
        // A shown tutorial is stored as false, so shouldShowTutorial's default of true means never
        // shown.
        prefs.edit().putBoolean(key, false).apply();
    }

    /**
     * @param key tutorial key
     * @return true if tutorial need to be shown. ie; tutorial has not been displayed before
     */
    public synchronized boolean shouldShowTutorial(String key){
        return prefs.getBoolean(key, true);
    }

    /**
     * Clear all tutorial
     */
    public synchronized void resetTutorials(){
        // Clearing the file makes every tutorial show again.
        prefs.edit().clear().apply();
    }


}
