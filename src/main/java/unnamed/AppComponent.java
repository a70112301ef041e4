/*
 * Declares the application-wide graph: accessors for Gson, a Handler, an analytics Tracker, an
 * ExecutorService, a Realm and the native ad repository, plus injection into the application
 * class.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;

import io.realm.Realm;

import java.util.concurrent.ExecutorService;

import org.evriro.android.ui.activities.QlueApp;

public interface AppComponent {

    void inject(QlueApp app);

    Gson getGson();

    Handler getHandler();

    Tracker getTracker();

    ExecutorService getExecutorService();

    Realm getRealm();

    NativeAdRepository getRepository();

}
