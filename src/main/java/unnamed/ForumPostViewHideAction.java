package unnamed;

import rx.functions.Action1;

/**
 * Stateless shared action that calls the view's showLocationPrompt. It is used when GPS is
 * disabled.
 */
final class ForumPostViewHideAction implements Action1 {
    private static final ForumPostViewHideAction INSTANCE = new ForumPostViewHideAction();

    private ForumPostViewHideAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(java.lang.Object view) {
        ((ResultListener)view).showLocationPrompt();
    }
}
