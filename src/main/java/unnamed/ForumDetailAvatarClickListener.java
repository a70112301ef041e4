/*
 * Holds the thread screen and the thread whose author avatar was shown. On a click it hands both,
 * along with the tapped view, to ForumDetailAct.invokeOpenProfile.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.forum.ForumDetailAct;

/** Click listener on a thread author's avatar: opens that author's profile. */
public final class ForumDetailAvatarClickListener implements View.OnClickListener {
    private final ForumDetailAct activity;
    private final ForumThread forum;

    private ForumDetailAvatarClickListener(ForumDetailAct activity, ForumThread forum) {
        this.activity = activity;
        this.forum = forum;
    }

    /**
     * The constructor is private, so callers can only get a listener through create.
     */
    public static View.OnClickListener create(ForumDetailAct activity, ForumThread forum) {
        return new ForumDetailAvatarClickListener(activity, forum);
    }

    @Override
    public void onClick(View view) {
        ForumDetailAct.invokeOpenProfile(activity, forum, view);
    }
}
