/*
 * Shows a short toast whose view is the given layout, placed by the given gravity with zero x and
 * y offsets.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

public class ToastHelper3 {

    /**
     * @param resId layout resource shown as the toast view
     */
    public static void showCustomToast(Context context, int resId, int gravity) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the root view's layout_* attributes are not applied.
        View layout = inflater.inflate(resId, null);
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setGravity(gravity, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
