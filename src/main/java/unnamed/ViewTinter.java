package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Press feedback on a view's background: tint shows the background's shape (rounded button,
 * bordered box) painted in the colour while the view is pressed, and the background as it is
 * otherwise (callers set a state's background, a red Block or a white Follow, just before);
 * setPressedColor shows the plain colour while pressed.
 */
public final class ViewTinter {

    private ViewTinter() {}

    public static void tint(View view, int color) {
        Drawable normal = view.getBackground();
        if (normal instanceof StateListDrawable) {
            normal = normal.getCurrent(); // a row bound again: its plain look, not the last states
        }
        Drawable pressed = normal != null && normal.getConstantState() != null
                ? DrawableCompat.wrap(normal.getConstantState().newDrawable().mutate()) : new ColorDrawable(color);
        DrawableCompat.setTint(pressed, color);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, pressed);
        states.addState(new int[]{}, normal != null ? normal : new ColorDrawable(Color.TRANSPARENT));
        ViewCompat.setBackground(view, states);
    }

    public static void setPressedColor(View view, int color) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(color));
        Drawable normal = view.getBackground();
        if (normal instanceof StateListDrawable) {
            normal = normal.getCurrent(); // a row bound again: its plain look, not the last states
        }
        states.addState(new int[]{}, normal != null ? normal : new ColorDrawable(Color.TRANSPARENT));
        ViewCompat.setBackground(view, states);
    }
}
