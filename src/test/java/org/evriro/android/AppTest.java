package org.evriro.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.internal.tls.OkHostnameVerifier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowPackageManager;

import backend.BackendServer;
import backend.Store;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Base of the app's Robolectric tests: the backend stand-in serves the app's hosts, and waits run
 * the main looper so that answers which background calls post to it arrive. TLS is the JDK's, whose
 * socket factory OkHttp 3 can read its trust manager from (it can't from Conscrypt's), and the
 * default host name check is the one Android has.
 */
@RunWith(AppTest.Runner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppTest {

    /** Keeps the backend stand-in (and the Gson it shares with tests) out of Robolectric's sandboxes: one server and store per JVM. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("backend.").doNotAcquirePackage("com.google.gson.").build();
        }
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
    }

    /**
     * ButterKnife ignores clicks until a click's view posts its re-enabling, which a detached view
     * never runs; the flag is static, so each test starts with clicks enabled.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Starting a screen the manifest does not declare fails, as it does on a phone. The phone's
     * own apps answer what the app asks of them: the permission prompt, the share sheet, a mail
     * app, a camera, a browser and the store.
     */
    @Before
    public void checkActivities() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        PackageManager apps = RuntimeEnvironment.getApplication().getPackageManager();
        phoneApp(apps.getPermissionControllerPackageName(), new IntentFilter(PackageManager.ACTION_REQUEST_PERMISSIONS));
        phoneApp("android", new IntentFilter(Intent.ACTION_CHOOSER));
        phoneApp("com.android.email", IntentFilter.create(Intent.ACTION_SEND, "*/*"));
        phoneApp("com.android.camera", new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("http");
        web.addDataScheme("https");
        phoneApp("com.android.browser", web);
        IntentFilter store = new IntentFilter(Intent.ACTION_VIEW);
        store.addDataScheme("market");
        phoneApp("com.android.vending", store);
    }

    /** Installs one of the phone's apps: a screen that answers the filter's intents. */
    private static void phoneApp(String app, IntentFilter filter) throws Exception {
        ComponentName screen = new ComponentName(app, app + ".Main");
        ShadowPackageManager apps = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        apps.addActivityIfNotPresent(screen);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        apps.addIntentFilterForActivity(screen, filter);
    }

    /** Runs what a test left on the main looper. */
    @After
    public void settle() throws Exception {
        waitFor(() -> true);
    }

    /** A fix at Manggarai (kelurahan 3174011001), taken now. */
    static android.location.Location manggarai() {
        android.location.Location where = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        where.setLatitude(-6.21);
        where.setLongitude(106.85);
        where.setAccuracy(10);
        where.setTime(System.currentTimeMillis());
        return where;
    }

    /**
     * Runs the main looper until the condition holds; fails after thirty seconds. The condition is
     * read under the backend's lock, so that it sees the store between two requests.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (Store.get()) {
                if (condition.call()) {
                    return;
                }
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 30 s");
            }
            Thread.sleep(20);
        }
    }
}
