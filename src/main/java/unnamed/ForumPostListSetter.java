package unnamed;

import java.util.List;

/**
 * Passes the media-store image list to updateList, which forwards it to the view's showPosts.
 */
final class ForumPostListSetter implements fdx {
    private final ForumPostPresenter presenter;

    private ForumPostListSetter(ForumPostPresenter presenter) {
        this.presenter = presenter;
    }

    public static fdx create(ForumPostPresenter presenter) {
        return new ForumPostListSetter(presenter);
    }

    @Override
    public void call(java.lang.Object list) {
        presenter.updateList((List)list);
    }
}
