package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Small screen helpers: toasts, the soft keyboard, the clipboard, restarting the app, and the
 * icon file name ("ic_1lois.png") that the feed, map and place screens read from an icon URL.
 */
public class ToastHelper2 {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void showRes(Context context, int resId) {
        show(context, resId);
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showToastText(Context context, String message) {
        show(context, message);
    }

    /** Hides the soft keyboard shown for the given view; a null view (nothing focused) is skipped. */
    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void copy(Context context, String text) {
        copyToClipboard(context, text);
    }

    /** Starts the app afresh from its launcher screen, clearing the current task. */
    public static void restartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** Whether the platform draws view elevation (Lollipop and later). */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** The URL-encoded (UTF-8) form of a request value; null gives "". */
    public static String encode(String value) {
        if (value == null) return "";
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    public static String sanitize(String value) {
        return encode(value);
    }

    /** The file name at the end of an icon path or URL, e.g. "ic_1lois.png"; null gives "". */
    public static String getFileName(String icon) {
        if (icon == null) return "";
        return icon.substring(icon.lastIndexOf('/') + 1);
    }

    public static String normalizeIcon(String icon) {
        return getFileName(icon);
    }

    public static String resolveIcon(String icon) {
        return getFileName(icon);
    }

    public static String extractFileName(String icon) {
        return getFileName(icon);
    }

    public static String formatIcon(String icon) {
        return getFileName(icon);
    }

    public static String normalizeIconName(String icon) {
        return getFileName(icon);
    }

    public static String toIconKey(String icon) {
        return getFileName(icon);
    }

    public static String toCategoryParam(String icon) {
        return getFileName(icon);
    }

    public static String normalize(String icon) {
        return getFileName(icon);
    }
}
