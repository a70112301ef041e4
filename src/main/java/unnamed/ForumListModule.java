/*
 * Supplies the forum list's presenter and adapter to the Dagger factories, using the context,
 * fragment manager and Community callback given at construction.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentManager;

public class ForumListModule {
    private final Context context;
    private final FragmentManager fragmentManager;
    private final Community callback;

    public ForumListModule(Context context, FragmentManager fragmentManager, Community callback) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.callback = callback;
    }

    ThreadListPresenter createPresenter() {
        // Each call builds a new presenter with its own ForumRepository.
        return new ThreadListPresenter(new ForumRepository(context));
    }

    ForumListAdapter createAdapter() {
        // Ads status is read when the adapter is built, so a later change does not affect an
        // existing adapter.
        AdsStatus adsStatus = AdsStatusStore.getAdsStatus();
        return new ForumListAdapter(context, fragmentManager, adsStatus.getForumListAds(), callback);
    }

}
