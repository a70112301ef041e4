package unnamed;

import rx.functions.Func1;
import java.util.List;

import org.evriro.android.features.forum.adapter.ForumAdsDelegate;

/**
 * Shared, stateless function object. It turns a thread list into the slotted list that
 * ForumAdsDelegate.mapAdsList returns.
 */
public final class FanoutAdsMapper implements Func1<List<ForumThread>, List<Nullable<ForumThread>>> {
    private static final FanoutAdsMapper instance = new FanoutAdsMapper();

    private FanoutAdsMapper() {
        super();
    }

    public static Func1<List<ForumThread>, List<Nullable<ForumThread>>> getInstance() {
        return instance;
    }

    @Override public List<Nullable<ForumThread>> call(List<ForumThread> list) {
        return ForumAdsDelegate.mapAdsList(list);
    }
}
