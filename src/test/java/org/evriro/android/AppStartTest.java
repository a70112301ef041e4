/*
 * Drives a cold start under Robolectric: resolves the package's launch intent, runs the splash
 * activity until it asks for its next screen, checks that with no saved session that screen is the
 * login activity, then builds it. The login screen's visible text is gathered by a depth-first
 * walk of its view tree and printed, and the decor view is laid out at a fixed 480 by 800 pixels
 * and drawn into a bitmap of that same size, which is written as a PNG.
 */
package org.evriro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.evriro.android.features.auth.LoginAct;
import org.evriro.android.ui.activities.SplashAct;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app starts as a phone starts it: the launcher activity of the manifest opens and goes on to
 * the screen it chooses. Also the README's start command: it saves that screen as
 * target/start-screen.png and prints its visible text.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTest {

    @Test
    public void launcherOpensTheLoginScreenWithoutASession() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);
        Activity splash = Robolectric.buildActivity(SplashAct.class, launch).setup().get();
        // The successor may be started from posted work, so the looper is run until an intent is
        // queued; peek leaves it in place for the get on the next line.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());

        Activity first = Robolectric.buildActivity(LoginAct.class, next).setup().get();
        // A condition that is true at once still idles the main looper once, letting the login
        // screen finish posted work before its text is read.
        waitFor(() -> true);
        String text = visibleText(first.getWindow().getDecorView());
        System.out.println("Screen: " + first.getClass().getSimpleName() + "\n" + text);
        save(first.getWindow().getDecorView(), new File("target/start-screen.png"));
        assertTrue(text, text.length() > 0);
    }

    static String visibleText(View view) {
        // A hidden or gone view adds nothing, and neither do its children, because the walk stops
        // here.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(visibleText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    static void save(View view, File file) throws Exception {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The parent directory is created first so the PNG can be written on a clean checkout.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
