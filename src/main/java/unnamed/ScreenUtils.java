package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

@SuppressWarnings("deprecation")
public class ScreenUtils {
    public static Point getScreenSize() {
        Point result = new Point();
        WindowManager wm = (WindowManager) SystemServices.getSystemService(Context.WINDOW_SERVICE);

        // getSize() exists from HONEYCOMB_MR2; older releases use the deprecated width and height
        // getters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            wm.getDefaultDisplay().getSize(result);
        } else {
            Display display = wm.getDefaultDisplay();
            result.set(display.getWidth(), display.getHeight());
        }

        return result;
    }
}
