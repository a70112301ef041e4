/*
 * Click listener that forwards each click, with the clicked view, to
 * ForumAdsDialog.forwardContentClick for the dialog captured at creation.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.forum.ads.ForumAdsDialog;

public final class AdDialogClickListener implements View.OnClickListener {
    private final ForumAdsDialog dialog;

    private AdDialogClickListener(ForumAdsDialog dialog) {
        super();
        this.dialog = dialog;
    }

    /**
     * Each call returns a new instance bound to the given dialog.
     */
    public static View.OnClickListener create(ForumAdsDialog dialog) {
        return new AdDialogClickListener(dialog);
    }

    @Override public void onClick(View view) {
        ForumAdsDialog.forwardContentClick(dialog, view);
    }
}
