/*
 * Tracks whether the app is in the foreground by listening to activity lifecycle callbacks
 * registered on the Application. init creates and registers the singleton, and getInstance then
 * returns it or throws if init never ran. A single flag is flipped on every resume and pause of
 * any activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    private static ForegroundTracker instance;

    /**
     * Starts true, so isForeground reports false until some activity has resumed.
     */
    private boolean paused = true;

    public static ForegroundTracker init(Application application) {
        // Only the first init registers; later calls return the existing instance and ignore their
        // application argument.
        if (instance == null) {
            instance = new ForegroundTracker();
            application.registerActivityLifecycleCallbacks(instance);
        }

        return instance;
    }

    public static ForegroundTracker getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Foreground is not initialised - invoke at least once with parameterised init/get");
        }
        return instance;
    }

    public boolean isForeground() {
        return !paused;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // When switching activities the old one pauses before the new one resumes, so the flag
        // ends false while an activity is on screen.
        paused = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
