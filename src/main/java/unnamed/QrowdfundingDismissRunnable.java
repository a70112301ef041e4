/*
 * A Runnable that calls QrowdfundingFragment.hideTitleKeyboardFor with the bound fragment every
 * time it runs.
 */
package unnamed;


import org.evriro.android.ui.fragments.post.qrowdfunding.QrowdfundingFragment;

public final class QrowdfundingDismissRunnable implements Runnable {
    private final QrowdfundingFragment fragment;

    private QrowdfundingDismissRunnable(QrowdfundingFragment qrowdfundingFragment) {
        this.fragment = qrowdfundingFragment;
    }

    /**
     * Returns a new Runnable bound to the given fragment on every call.
     */
    public static Runnable bind(QrowdfundingFragment qrowdfundingFragment) {
        return new QrowdfundingDismissRunnable(qrowdfundingFragment);
    }

    @Override
    public void run() {
        QrowdfundingFragment.hideTitleKeyboardFor(this.fragment);
    }
}
