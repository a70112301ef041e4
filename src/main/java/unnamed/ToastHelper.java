/*
 * Every overload ends in show(Context, String), which makes a short toast. A resource id is first
 * resolved to a string through the given context. The overloads without a context use
 * AppContext.getAppContext() instead.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toasts; without a context given, on the application context.
 */
public class ToastHelper {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    /**
     * This overload needs no screen, so a toast can be shown from code that holds no context.
     */
    public static void show(String message) {
        show(AppContext.getAppContext(), message);
    }

    public static void show(int resId) {
        show(AppContext.getAppContext(), resId);
    }

    /**
     * The showToast and showMessage overloads only forward to show with the same arguments.
     */
    public static void showToast(String message) {
        show(message);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showMessage(String message) {
        show(message);
    }

    public static void showMessage(int resId) {
        show(resId);
    }

    public static void showMessage(Context context, String message) {
        show(context, message);
    }

    public static void showMessage(Context context, int resId) {
        show(context, resId);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }
}
