package unnamed;

import com.startapp.android.publish.nativead.NativeAdDetails;

import org.evriro.android.features.forum.ads.ForumAdsDialog;

/**
 * Passes each NativeAdDetails it receives to ForumAdsDialog.forwardBindAd for the dialog captured
 * at creation.
 */
public final class AdDetailsAction implements fdx<NativeAdDetails> {
    private final ForumAdsDialog dialog;

    private AdDetailsAction(ForumAdsDialog dialog) {
        super();
        this.dialog = dialog;
    }

    public static fdx<NativeAdDetails> create(ForumAdsDialog dialog) {
        return new AdDetailsAction(dialog);
    }

    @Override public void call(NativeAdDetails details) {
        ForumAdsDialog.forwardBindAd(dialog, details);
    }
}
