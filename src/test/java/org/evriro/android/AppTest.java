package org.evriro.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.net.BindException;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import backend.BackendServer;

/**
 * Base of the app's Robolectric tests: the backend stand-in serves the app's hosts, and waits run
 * the main looper so that answers which background calls post to it arrive. TLS is the JDK's, whose
 * socket factory OkHttp 3 can read its trust manager from (it can't from Conscrypt's).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        try {
            BackendServer.start();
        } catch (BindException alreadyServedByAnotherSandbox) {
            // the server of an earlier test sandbox still answers on the same ports
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(20);
        }
    }
}
