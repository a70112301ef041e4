/*
 * An RxJava Action1 that routes each emitted error, together with the bound fragment, to
 * QrowdfundingFragment.handleErrorFor.
 */
package unnamed;

import rx.functions.Action1;


import org.evriro.android.ui.fragments.post.qrowdfunding.QrowdfundingFragment;

public final class QrowdfundingErrorHandler implements Action1 {
    private final QrowdfundingFragment fragment;

    private QrowdfundingErrorHandler(QrowdfundingFragment qrowdfundingFragment) {
        this.fragment = qrowdfundingFragment;
    }

    public static Action1 bind(QrowdfundingFragment qrowdfundingFragment) {
        return new QrowdfundingErrorHandler(qrowdfundingFragment);
    }

    @Override
    public void call(Object throwable) {
        // The untyped Action1 receives Object, so only Throwable values pass this cast and others
        // throw ClassCastException.
        QrowdfundingFragment.handleErrorFor(this.fragment, (Throwable) throwable);
    }
}
