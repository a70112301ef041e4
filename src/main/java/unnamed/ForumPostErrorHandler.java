package unnamed;

/**
 * Routes a location error to notifyFailure. The value must be a Throwable, or the cast fails.
 */
final class ForumPostErrorHandler implements fdx {
    private final ForumPostPresenter presenter;

    private ForumPostErrorHandler(ForumPostPresenter presenter) {
        this.presenter = presenter;
    }

    public static fdx create(ForumPostPresenter presenter) {
        return new ForumPostErrorHandler(presenter);
    }

    @Override
    public void call(java.lang.Object error) {
        presenter.notifyFailure((Throwable)error);
    }
}
