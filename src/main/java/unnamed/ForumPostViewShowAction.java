package unnamed;

import rx.functions.Action1;

/**
 * Stateless shared action that calls hideTitleInput on the view it receives.
 */
final class ForumPostViewShowAction implements Action1 {
    private static final ForumPostViewShowAction INSTANCE = new ForumPostViewShowAction();

    private ForumPostViewShowAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(java.lang.Object view) {
        ((ResultListener)view).hideTitleInput();
    }
}
