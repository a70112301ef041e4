package unnamed;

/**
 * Calls onRefresh on the view. notifyFailure uses it after a location error.
 */
final class ForumPostViewDetachAction implements fdx {
    private static final ForumPostViewDetachAction INSTANCE = new ForumPostViewDetachAction();

    private ForumPostViewDetachAction() {
    }

    public static fdx getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(java.lang.Object view) {
        ((ResultListener)view).onRefresh();
    }
}
