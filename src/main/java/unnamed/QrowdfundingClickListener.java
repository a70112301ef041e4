/*
 * Sends clicks to QrowdfundingFragment.navigateBackFor, with a QrowdfundingAct activity rather
 * than a fragment as the first argument.
 */
package unnamed;

import android.view.View;


import org.evriro.android.ui.activities.QrowdfundingAct;
import org.evriro.android.ui.fragments.post.qrowdfunding.QrowdfundingFragment;

public final class QrowdfundingClickListener implements View.OnClickListener {
    private final QrowdfundingAct activity;

    private QrowdfundingClickListener(QrowdfundingAct qrowdfundingAct) {
        this.activity = qrowdfundingAct;
    }

    /**
     * Needs the activity instance, and each call wraps it in a new listener.
     */
    public static View.OnClickListener bind(QrowdfundingAct qrowdfundingAct) {
        return new QrowdfundingClickListener(qrowdfundingAct);
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed along with the activity.
        QrowdfundingFragment.navigateBackFor(this.activity, view);
    }
}
