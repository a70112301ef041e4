package unnamed;

import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import org.evriro.android.R;

public class MenuTinter {

    /**
     * Only the top-level items are visited; items inside submenus are not tinted.
     */
    public static void tintMenu(Context context, Menu menu) {
        tintMenu(menu,
                ContextCompat.getColor(context,
                        R.color.skin_color)
        );
    }

    private static void tintMenu(Menu menu, int color) {
        for (int i = 0; i < menu.size(); i++) {
            tintMenuItem(color, menu.getItem(i));
        }
    }

    /**
     * Items without an icon are skipped. mutate() gives the icon its own state, so changing it
     * doesn't affect other users of the same drawable. The item gets the tinted wrapper as its
     * icon.
     */
    private static void tintMenuItem(int color, MenuItem item) {
        Drawable icon = item.getIcon();
        if (icon != null) {
            Drawable drawable = DrawableCompat.wrap(icon);
            icon.mutate();
            DrawableCompat.setTint(drawable, color);
            item.setIcon(drawable);
        }
    }
}
