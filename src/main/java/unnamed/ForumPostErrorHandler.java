/*
 * The error callback for the location request in submitPost: it casts the error to Throwable and
 * hands it to notifyFailure, which tells an attached view that getting the location failed.
 */
package unnamed;

import rx.functions.Action1;

final class ForumPostErrorHandler implements Action1 {
    private final ForumPostPresenter presenter;

    private ForumPostErrorHandler(ForumPostPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ForumPostPresenter presenter) {
        return new ForumPostErrorHandler(presenter);
    }

    @Override
    public void call(java.lang.Object error) {
        presenter.notifyFailure((Throwable)error);
    }
}
