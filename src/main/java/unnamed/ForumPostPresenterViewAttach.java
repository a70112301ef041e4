/*
 * An action that starts the presenter's loading for the view it receives; restoreArguments
 * subscribes it to viewObservable, so it runs only when a view is attached.
 */
package unnamed;

import rx.functions.Action1;

final class ForumPostPresenterViewAttach implements Action1 {
    private final ForumPostPresenter presenter;

    private ForumPostPresenterViewAttach(ForumPostPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ForumPostPresenter presenter) {
        return new ForumPostPresenterViewAttach(presenter);
    }

    @Override
    public void call(java.lang.Object view) {
        presenter.startLoading((ResultListener)view);
    }
}
