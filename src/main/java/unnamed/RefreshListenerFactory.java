/*
 * Static factory that cannot be instantiated. Each method returns a lambda OnRefreshListener that
 * captures one screen and calls that screen's static reload method on every pull: reload for the
 * category chooser, resetAndLoadFrom for the user list and refreshFragment for the trophy
 * fragment.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import org.evriro.android.features.social.SocialCategoryChooserAct;
import org.evriro.android.features.user.UserListAct;
import org.evriro.android.ui.fragments.trophy.TrophyFragment;

/**
 * Pull-to-refresh listeners that reload the list of the screen they were made for.
 */
public final class RefreshListenerFactory {

    private RefreshListenerFactory() {
    }

    public static SwipeRefreshLayout.OnRefreshListener create(final SocialCategoryChooserAct activity) {
        return () -> SocialCategoryChooserAct.reload(activity);
    }

    public static SwipeRefreshLayout.OnRefreshListener create(final UserListAct activity) {
        return () -> UserListAct.resetAndLoadFrom(activity);
    }

    /**
     * Unlike the create overloads, this one has its own name, so a TrophyFragment caller must use
     * createRefreshListener.
     */
    public static SwipeRefreshLayout.OnRefreshListener createRefreshListener(final TrophyFragment fragment) {
        return () -> TrophyFragment.refreshFragment(fragment);
    }
}
