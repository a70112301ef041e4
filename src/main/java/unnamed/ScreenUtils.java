/*
 * Measures the screen size and the system bar heights in pixels. Screen size comes from the
 * default display of the window manager service; bar heights come from a framework dimension and
 * from the current theme.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

@SuppressWarnings("deprecation")
public class ScreenUtils {
    public static Point getScreenSize() {
        Point result = new Point();
        WindowManager wm = (WindowManager) SystemServices.getSystemService(Context.WINDOW_SERVICE);

        // Display.getSize exists from API 13; older devices use the deprecated width and height
        // getters, hence the class-wide warning suppression.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            wm.getDefaultDisplay().getSize(result);
        } else {
            Display display = wm.getDefaultDisplay();
            result.set(display.getWidth(), display.getHeight());
        }

        return result;
    }

    /** The status bar height in pixels, 0 when the system does not say. */
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimension by name; an id of 0 means it was not found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The theme's action bar height in pixels, 0 when the theme has none. */
    public static int getActionBarHeight(Context context) {
        TypedValue value = new TypedValue();
        // resolveAttribute returns false when the theme lacks the attribute; otherwise the raw
        // complex dimension is converted to whole pixels with the current display metrics.
        return context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)
                ? TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics()) : 0;
    }
}
