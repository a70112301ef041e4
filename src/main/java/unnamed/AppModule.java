/*
 * Supplies app-wide objects for the dependency graph, and each method builds a new object per
 * call. Handlers post to the main thread, the executor is a fixed pool of three threads, the
 * analytics tracker is configured from R.xml.app_tracker, and each getRealm call opens a default
 * Realm reference. Gson, Handler and Realm are returned through their own Dagger factories.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;

import io.realm.Realm;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.evriro.android.R;

/**
 * App module
 */
public class AppModule {

    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    Gson getGson() {
        return new Gson();
    }

    Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }

    Tracker getTracker() {
        // The analytics singleton is fetched for AppContext's application context, not for the
        // context field of this module.
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(AppContext.getAppContext());
        return analytics.newTracker(R.xml.app_tracker);
    }

    ExecutorService getExecutor() {
        return Executors.newFixedThreadPool(3);
    }

    Realm getRealm() {
        return Realm.getDefaultInstance();
    }
}
