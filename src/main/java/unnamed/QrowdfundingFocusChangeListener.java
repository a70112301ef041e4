package unnamed;

import android.view.View;


import org.evriro.android.ui.fragments.post.qrowdfunding.QrowdfundingFragment;

/**
 * Focus changes go to onTitleFocusChangeFor; hasFocus is true on gaining focus and false on losing it.
 */
public final class QrowdfundingFocusChangeListener implements View.OnFocusChangeListener {
    private final QrowdfundingFragment fragment;

    private QrowdfundingFocusChangeListener(QrowdfundingFragment qrowdfundingFragment) {
        this.fragment = qrowdfundingFragment;
    }

    public static View.OnFocusChangeListener bind(QrowdfundingFragment qrowdfundingFragment) {
        return new QrowdfundingFocusChangeListener(qrowdfundingFragment);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        QrowdfundingFragment.onTitleFocusChangeFor(this.fragment, view, hasFocus);
    }
}
