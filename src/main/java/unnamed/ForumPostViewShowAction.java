package unnamed;

/**
 * Stateless shared action that calls onStart2 on the view it receives.
 */
final class ForumPostViewShowAction implements fdx {
    private static final ForumPostViewShowAction INSTANCE = new ForumPostViewShowAction();

    private ForumPostViewShowAction() {
    }

    public static fdx getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(java.lang.Object view) {
        ((ResultListener)view).onStart2();
    }
}
