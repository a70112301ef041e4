/*
 * RxJava callback that passes each emitted NativeAdDetails to ForumAdsDialog.forwardBindAd, along
 * with the dialog given to create.
 */
package unnamed;

import rx.functions.Action1;
import com.startapp.android.publish.nativead.NativeAdDetails;

import org.evriro.android.features.forum.ads.ForumAdsDialog;

public final class AdDetailsAction implements Action1<NativeAdDetails> {
    private final ForumAdsDialog dialog;

    private AdDetailsAction(ForumAdsDialog dialog) {
        super();
        this.dialog = dialog;
    }

    public static Action1<NativeAdDetails> create(ForumAdsDialog dialog) {
        return new AdDetailsAction(dialog);
    }

    /**
     * Runs once per emitted item, so every ad the source emits is bound through the same dialog.
     */
    @Override public void call(NativeAdDetails details) {
        ForumAdsDialog.forwardBindAd(dialog, details);
    }
}
