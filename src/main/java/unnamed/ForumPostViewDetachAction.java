package unnamed;

import rx.functions.Action1;

/**
 * Calls showLocationFailure on the view. notifyFailure uses it after a location error.
 */
final class ForumPostViewDetachAction implements Action1 {
    private static final ForumPostViewDetachAction INSTANCE = new ForumPostViewDetachAction();

    private ForumPostViewDetachAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(java.lang.Object view) {
        ((ResultListener)view).showLocationFailure();
    }
}
