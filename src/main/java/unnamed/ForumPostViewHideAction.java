package unnamed;

/**
 * Stateless shared action that calls the view's onComplete. It is used when GPS is disabled.
 */
final class ForumPostViewHideAction implements fdx {
    private static final ForumPostViewHideAction INSTANCE = new ForumPostViewHideAction();

    private ForumPostViewHideAction() {
    }

    public static fdx getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(java.lang.Object view) {
        ((ResultListener)view).onComplete();
    }
}
