package unnamed;

import rx.functions.Action1;


/**
 * Adapts a one-argument callback to ForumPostPresenter.bindUser, with the user name and profile
 * fixed at creation.
 */
final class BindingCallback implements Action1 {

    private final String userId;

    private final UserProfile3 profile;

    private BindingCallback(final String userId, final UserProfile3 profile) {
        this.userId = userId;
        this.profile = profile;
    }

    public static Action1 create(final String userId, final UserProfile3 profile) {
        return new BindingCallback(userId, profile);
    }

    @Override
    public void call(final Object listener) {
        // The argument must be a ResultListener, or the cast throws ClassCastException.
        ForumPostPresenter.bindUser(userId, profile, (ResultListener)listener);
    }

}
