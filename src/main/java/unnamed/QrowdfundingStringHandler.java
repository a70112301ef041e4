/*
 * An RxJava Action1 that sends each emitted String, with the bound fragment, to
 * QrowdfundingFragment.updateCaptionFor.
 */
package unnamed;

import rx.functions.Action1;


import org.evriro.android.ui.fragments.post.qrowdfunding.QrowdfundingFragment;

public final class QrowdfundingStringHandler implements Action1 {
    private final QrowdfundingFragment fragment;

    private QrowdfundingStringHandler(QrowdfundingFragment qrowdfundingFragment) {
        this.fragment = qrowdfundingFragment;
    }

    public static Action1 bind(QrowdfundingFragment qrowdfundingFragment) {
        return new QrowdfundingStringHandler(qrowdfundingFragment);
    }

    @Override
    public void call(Object text) {
        // A null emission passes through the cast unchanged, and any value that is not a String
        // raises ClassCastException.
        QrowdfundingFragment.updateCaptionFor(this.fragment, (String) text);
    }
}
