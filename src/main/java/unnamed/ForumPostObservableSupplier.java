package unnamed;

/**
 * Calls wallObservable on every call, so the presenter's current view is read then, not at
 * creation.
 */
final class ForumPostObservableSupplier implements fdz {
    private final ForumPostPresenter presenter;

    private ForumPostObservableSupplier(ForumPostPresenter presenter) {
        this.presenter = presenter;
    }

    public static fdz create(ForumPostPresenter presenter) {
        return new ForumPostObservableSupplier(presenter);
    }

    @Override
    public java.lang.Object call() {
        return presenter.wallObservable();
    }
}
