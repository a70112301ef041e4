package unnamed;

import rx.functions.Action1;
import java.util.List;

/**
 * Passes the media-store image list to updateList, which forwards it to the view's showGallery.
 */
final class ForumPostListSetter implements Action1 {
    private final ForumPostPresenter presenter;

    private ForumPostListSetter(ForumPostPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ForumPostPresenter presenter) {
        return new ForumPostListSetter(presenter);
    }

    @Override
    public void call(java.lang.Object list) {
        presenter.updateList((List)list);
    }
}
