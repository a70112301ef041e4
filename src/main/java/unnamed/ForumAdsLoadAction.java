/*
 * Lets an RxJava subscription deliver loaded native ad lists to one particular ForumAdsDelegate
 * instance by calling the static ForumAdsDelegate.onAdsLoaded for each emitted list.
 */
package unnamed;

import rx.functions.Action1;
import java.util.List;

import com.startapp.android.publish.nativead.NativeAdDetails;

import org.evriro.android.features.forum.adapter.ForumAdsDelegate;

/**
 * Callback that hands the loaded ads to ForumAdsDelegate.onAdsLoaded, along with the
 * delegate captured at creation.
 */
public final class ForumAdsLoadAction implements Action1<List<NativeAdDetails>> {
    /**
     * The delegate that each emission updates; it is fixed for the life of the action.
     */
    private final ForumAdsDelegate delegate;

    private ForumAdsLoadAction(ForumAdsDelegate delegate) {
        super();
        this.delegate = delegate;
    }

    public static Action1<List<NativeAdDetails>> create(ForumAdsDelegate delegate) {
        return new ForumAdsLoadAction(delegate);
    }

    @Override public void call(List<NativeAdDetails> list) {
        ForumAdsDelegate.onAdsLoaded(delegate, list);
    }
}
