package unnamed;

import rx.functions.Action1;
import java.util.List;

import org.evriro.android.features.forum.adapter.ForumAdsDelegate;

/**
 * Callback that hands a loaded slotted list to ForumAdsDelegate.onAdsLoaded, along with the
 * delegate captured at creation.
 */
public final class ForumAdsLoadAction implements Action1<List<Nullable<ForumThread>>> {
    private final ForumAdsDelegate delegate;

    private ForumAdsLoadAction(ForumAdsDelegate delegate) {
        super();
        this.delegate = delegate;
    }

    public static Action1<List<Nullable<ForumThread>>> create(ForumAdsDelegate delegate) {
        return new ForumAdsLoadAction(delegate);
    }

    @Override public void call(List<Nullable<ForumThread>> list) {
        ForumAdsDelegate.onAdsLoaded(delegate, list);
    }
}
