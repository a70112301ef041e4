/*
 * Click listener that reports a click on one native ad to ForumAdsDialog.forwardAdClick, passing
 * the dialog and ad details captured by create plus the clicked view.
 */
package unnamed;

import android.view.View;

import com.startapp.android.publish.nativead.NativeAdDetails;

import org.evriro.android.features.forum.ads.ForumAdsDialog;

public final class AdDetailsClickListener implements View.OnClickListener {
    private final ForumAdsDialog dialog;
    /**
     * The ad this listener was made for; a view that shows another ad needs a new listener.
     */
    private final NativeAdDetails details;

    private AdDetailsClickListener(ForumAdsDialog dialog, NativeAdDetails details) {
        super();
        this.dialog = dialog;
        this.details = details;
    }

    public static View.OnClickListener create(ForumAdsDialog dialog, NativeAdDetails details) {
        return new AdDetailsClickListener(dialog, details);
    }

    @Override public void onClick(View view) {
        ForumAdsDialog.forwardAdClick(dialog, details, view);
    }
}
