package unnamed;

import java.util.List;

import org.evriro.android.features.forum.adapter.ForumAdsDelegate;

/**
 * Shared, stateless function object. It turns a thread list into the slotted list that
 * ForumAdsDelegate.mapAdsList returns.
 */
public final class FanoutAdsMapper implements fea<List<ForumThread>, List<Nullable<ForumThread>>> {
    private static final FanoutAdsMapper instance = new FanoutAdsMapper();

    private FanoutAdsMapper() {
        super();
    }

    public static fea<List<ForumThread>, List<Nullable<ForumThread>>> getInstance() {
        return instance;
    }

    @Override public List<Nullable<ForumThread>> a(List<ForumThread> list) {
        return ForumAdsDelegate.mapAdsList(list);
    }
}
