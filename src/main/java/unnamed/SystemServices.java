package unnamed;

import android.content.Context;
import android.os.StrictMode;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Reaches the platform's system services from the application context, shows and hides the soft
 * keyboard, and turns on the platform's debug checks for debug builds.
 */
public class SystemServices {

    public static Object getSystemService(String name) {
        return AppContext.getAppContext().getSystemService(name);
    }

    public static Object getService(String name) {
        return getSystemService(name);
    }

    public static Object get(String name) {
        return getSystemService(name);
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Reports disk and network work on the main thread and leaked resources to the log. */
    public static void enableDebugMode() {
        StrictMode.enableDefaults();
    }
}
