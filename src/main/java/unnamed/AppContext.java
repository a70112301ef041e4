/*
 * Holds one process-wide Context in a lazily created singleton, set through init and read by
 * static helpers such as getColor; any read before init throws IllegalStateException.
 */
package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class AppContext {
    private static AppContext instance;

    private Context context;

    private static AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }

        return instance;
    }

    private AppContext() {
    }

    private void setContext(Context context) {
        this.context = context;
    }

    private Context getContext() {
        // Fails fast here so callers never get a null Context back from getAppContext.
        if (context == null) {
            throw new IllegalStateException("Must call init first before getContext()");
        }

        return context;
    }

    public static void init(Context context) {
        getInstance().setContext(context);
    }

    public static Context getAppContext() {
        return getInstance().getContext();
    }

    public static int getColor(int colorId) {
        // The resource is resolved against the context stored by init, so this also throws
        // IllegalStateException if init has not run.
        return ContextCompat.getColor(getAppContext(), colorId);
    }
}
