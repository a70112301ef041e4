/*
 * Puts a follower row's follow button, its Friend and its row position into one click listener.
 * Each click passes these, together with the clicked view, to the adapter's static onFollowClick.
 * The listener itself keeps no state besides these four values.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import org.evriro.android.features.user.adapter.UserFollowerListAdapter;

/**
 * Follow button listener of a follower row: toggles following that user through
 * UserFollowerListAdapter.onFollowClick.
 */
public final class FollowClickFactory implements View.OnClickListener {
    private final UserFollowerListAdapter adapter;
    private final Button button;
    private final Friend follower;
    private final int position;

    private FollowClickFactory(UserFollowerListAdapter adapter, Button button, Friend follower, int position) {
        this.adapter = adapter;
        this.button = button;
        this.follower = follower;
        this.position = position;
    }

    /**
     * The constructor is private, so rows can only get a listener through this method, which
     * returns it as a plain View.OnClickListener.
     */
    public static View.OnClickListener create(UserFollowerListAdapter adapter, Button button, Friend follower, int position) {
        return new FollowClickFactory(adapter, button, follower, position);
    }

    @Override
    public void onClick(View v) {
        UserFollowerListAdapter.onFollowClick(adapter, button, follower, position, v);
    }
}
