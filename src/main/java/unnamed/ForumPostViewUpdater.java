package unnamed;

/**
 * After a successful save, lets the presenter show its ad state on the view it is given.
 */
final class ForumPostViewUpdater implements fdx {
    private final ForumPostPresenter presenter;

    private ForumPostViewUpdater(ForumPostPresenter presenter) {
        this.presenter = presenter;
    }

    public static fdx create(ForumPostPresenter presenter) {
        return new ForumPostViewUpdater(presenter);
    }

    @Override
    public void call(java.lang.Object view) {
        presenter.updateView((ResultListener)view);
    }
}
