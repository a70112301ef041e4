/*
 * Passes focus changes to QrowdfundingFragment.onDescriptionFocusChangeFor, together with the
 * bound fragment, the view and its new focus state.
 */
package unnamed;

import android.view.View;


import org.evriro.android.ui.fragments.post.qrowdfunding.QrowdfundingFragment;

public final class QrowdfundingNameFocusListener implements View.OnFocusChangeListener {
    private final QrowdfundingFragment fragment;

    private QrowdfundingNameFocusListener(QrowdfundingFragment qrowdfundingFragment) {
        this.fragment = qrowdfundingFragment;
    }

    public static View.OnFocusChangeListener bind(QrowdfundingFragment qrowdfundingFragment) {
        return new QrowdfundingNameFocusListener(qrowdfundingFragment);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Both the gain and the loss of focus arrive here, and hasFocus tells them apart for the
        // receiving method.
        QrowdfundingFragment.onDescriptionFocusChangeFor(this.fragment, view, hasFocus);
    }
}
