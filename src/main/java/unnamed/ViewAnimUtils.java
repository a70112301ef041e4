/*
 * Fades a view in or out over 200 ms, switching its visibility around the animation.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;

public class ViewAnimUtils {
    public static void animateVisibility(final View view, final boolean visible) {
        if (visible) {
            // Alpha is zeroed before showing so the view does not flash at full opacity.
            ViewCompat.setAlpha(view, 0f);
            view.setVisibility(View.VISIBLE);
        }

        float alpha = visible ? 1f : 0f;
        ViewCompat.animate(view).setDuration(200L).alpha(alpha).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (!visible) {
                    // The view becomes GONE only after the fade-out ends; a fade-in leaves it
                    // VISIBLE.
                    view.setVisibility(View.GONE);
                }
            }
        });
    }
}
