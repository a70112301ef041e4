/*
 * An action that holds the media-store list from updateList and, for the attached view it
 * receives, calls ForumPostPresenter.showGallery, which passes the list on to that view.
 */
package unnamed;

import rx.functions.Action1;
import java.util.List;

final class ForumPostViewListUpdater implements Action1 {
    private final List list;

    private ForumPostViewListUpdater(List list) {
        this.list = list;
    }

    public static Action1 create(List list) {
        return new ForumPostViewListUpdater(list);
    }

    @Override
    public void call(java.lang.Object view) {
        ForumPostPresenter.showGallery(list, (ResultListener)view);
    }
}
