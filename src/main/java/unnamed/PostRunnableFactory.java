package unnamed;

import org.evriro.android.features.user.UserListAct;

/**
 * Run once the follower list's refresh layout is laid out: the screen shows its refresh spinner.
 */
public final class PostRunnableFactory implements Runnable {
    private final UserListAct activity;

    private PostRunnableFactory(UserListAct activity) {
        this.activity = activity;
    }

    public static Runnable create(UserListAct activity) {
        return new PostRunnableFactory(activity);
    }

    @Override
    public void run() {
        UserListAct.showRefreshingFrom(activity);
    }
}
