package unnamed;

import android.support.v7.widget.PopupMenu;
import android.view.View;

import org.evriro.android.features.feed.adapter.FeedDelegateOld;

/**
 * Click on a feed row's more button: shows the row's popup menu.
 */
public final class DismissMenuClickListener implements View.OnClickListener {
    private final PopupMenu menu;

    private DismissMenuClickListener(PopupMenu menu) {
        this.menu = menu;
    }

    public static View.OnClickListener create(PopupMenu menu) {
        return new DismissMenuClickListener(menu);
    }

    @Override public void onClick(View view) {
        FeedDelegateOld.dismissMoreMenu(menu, view);
    }
}
