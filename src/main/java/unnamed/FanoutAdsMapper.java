package unnamed;

import rx.functions.Func1;
import java.util.List;

import com.startapp.android.publish.nativead.NativeAdDetails;

import org.evriro.android.features.forum.adapter.ForumAdsDelegate;

/**
 * Shared, stateless function object. It keeps a loaded ad list only when it holds ads
 * (ForumAdsDelegate.hasAds).
 */
public final class FanoutAdsMapper implements Func1<List<NativeAdDetails>, Boolean> {
    private static final FanoutAdsMapper instance = new FanoutAdsMapper();

    private FanoutAdsMapper() {
        super();
    }

    public static Func1<List<NativeAdDetails>, Boolean> getInstance() {
        return instance;
    }

    @Override public Boolean call(List<NativeAdDetails> list) {
        return ForumAdsDelegate.hasAds(list);
    }
}
