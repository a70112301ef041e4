/*
 * Popup-menu listener that passes its FeedDelegateOld, post, isVideo flag and the chosen MenuItem
 * to the static FeedDelegateOld.delegateMenuItem.
 */
package unnamed;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import org.evriro.android.features.feed.adapter.FeedDelegateOld;

public final class OldFeedMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    private final FeedDelegateOld delegate;
    private final Post2 item;
    private final boolean isVideo;

    private OldFeedMenuItemClickListener(FeedDelegateOld delegate, Post2 item, boolean isVideo) {
        this.delegate = delegate;
        this.item = item;
        this.isVideo = isVideo;
    }

    public static PopupMenu.OnMenuItemClickListener create(FeedDelegateOld delegate, Post2 item, boolean isVideo) {
        return new OldFeedMenuItemClickListener(delegate, item, isVideo);
    }

    /**
     * The boolean returned by delegateMenuItem goes straight back to PopupMenu, which reads true
     * as the click having been handled.
     */
    @Override public boolean onMenuItemClick(MenuItem menuItem) {
        return FeedDelegateOld.delegateMenuItem(delegate, item, isVideo, menuItem);
    }
}
