package unnamed;

import rx.functions.Func0;

/**
 * Calls currentViewObservable on every call, so the presenter's current view is read then, not at
 * creation.
 */
final class ForumPostObservableSupplier implements Func0 {
    private final ForumPostPresenter presenter;

    private ForumPostObservableSupplier(ForumPostPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func0 create(ForumPostPresenter presenter) {
        return new ForumPostObservableSupplier(presenter);
    }

    @Override
    public java.lang.Object call() {
        return presenter.currentViewObservable();
    }
}
