/*
 * Forwards focus changes to QrowdfundingFragment.onFundationFocusChangeFor, passing the bound
 * fragment, the view whose focus changed and whether that view now has focus.
 */
package unnamed;

import android.view.View;


import org.evriro.android.ui.fragments.post.qrowdfunding.QrowdfundingFragment;

public final class QrowdfundingAddressFocusListener implements View.OnFocusChangeListener {
    private final QrowdfundingFragment fragment;

    private QrowdfundingAddressFocusListener(QrowdfundingFragment qrowdfundingFragment) {
        this.fragment = qrowdfundingFragment;
    }

    public static View.OnFocusChangeListener bind(QrowdfundingFragment qrowdfundingFragment) {
        return new QrowdfundingAddressFocusListener(qrowdfundingFragment);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Called on both the gain and the loss of focus, so the receiving method has to handle
        // each case.
        QrowdfundingFragment.onFundationFocusChangeFor(this.fragment, view, hasFocus);
    }
}
