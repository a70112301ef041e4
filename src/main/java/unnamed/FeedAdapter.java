package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import org.evriro.android.features.feed.adapter.FeedAdsDelegate;
import org.evriro.android.features.feed.adapter.FeedDelegate;
import org.evriro.android.features.feed.adapter.ForumAfterFusionDelegate;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

/**
 * The feed list of a fragment (home feed, company feed, top search): report posts, forum threads
 * and ad slots, each drawn by its delegate.
 */
public class FeedAdapter extends DelegateListAdapter<FeedItem> {

    public FeedAdapter(Context context, BaseSupportFragment fragment) {
        super(context, false);
        FragmentManager fragmentManager = fragment.getFragmentManagerCompat();
        delegatesManager.addDelegate(new FeedDelegate(fragment, fragmentManager, context, 0));
        delegatesManager.addDelegate(new ForumAfterFusionDelegate(context, fragment, fragmentManager, 1));
        delegatesManager.addDelegate(new FeedAdsDelegate(context, 2));
    }

    /** The last item of the list, from which the next feed page goes on (null when empty). */
    public FeedItem getCurrentItem() {
        return isEmpty() ? null : getItem(getCount() - 1);
    }
}
