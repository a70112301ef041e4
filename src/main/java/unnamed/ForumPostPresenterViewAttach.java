package unnamed;

/**
 * Starts loading on the view received after restoreArguments, and sets the loading state on that
 * view.
 */
final class ForumPostPresenterViewAttach implements fdx {
    private final ForumPostPresenter presenter;

    private ForumPostPresenterViewAttach(ForumPostPresenter presenter) {
        this.presenter = presenter;
    }

    public static fdx create(ForumPostPresenter presenter) {
        return new ForumPostPresenterViewAttach(presenter);
    }

    @Override
    public void call(java.lang.Object view) {
        presenter.startLoading((ResultListener)view);
    }
}
