package unnamed;

import java.util.List;

/**
 * Holds the media-store image list and shows it on whichever view it is given.
 */
final class ForumPostViewListUpdater implements fdx {
    private final List list;

    private ForumPostViewListUpdater(List list) {
        this.list = list;
    }

    public static fdx create(List list) {
        return new ForumPostViewListUpdater(list);
    }

    @Override
    public void call(java.lang.Object view) {
        ForumPostPresenter.showPosts(list, (ResultListener)view);
    }
}
