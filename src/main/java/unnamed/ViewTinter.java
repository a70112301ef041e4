package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Colours a view's background in place: tint keeps the background's shape (rounded button,
 * bordered box) and paints it in the colour; setPressedColor shows the colour while pressed.
 */
public final class ViewTinter {

    private ViewTinter() {}

    public static void tint(View view, int color) {
        Drawable background = view.getBackground();
        if (background == null) {
            view.setBackgroundColor(color);
            return;
        }
        Drawable tinted = DrawableCompat.wrap(background.mutate());
        DrawableCompat.setTint(tinted, color);
        ViewCompat.setBackground(view, tinted);
    }

    public static void setPressedColor(View view, int color) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(color));
        Drawable normal = view.getBackground();
        if (normal instanceof StateListDrawable) {
            normal = normal.getCurrent(); // a row bound again: its plain look, not the last states
        }
        states.addState(new int[]{}, normal != null ? normal : new ColorDrawable(0));
        ViewCompat.setBackground(view, states);
    }
}
