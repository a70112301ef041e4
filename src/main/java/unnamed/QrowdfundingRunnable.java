/*
 * A Runnable that invokes QrowdfundingFragment.hideFundationKeyboardFor with the fragment captured
 * by bind, once per run.
 */
package unnamed;


import org.evriro.android.ui.fragments.post.qrowdfunding.QrowdfundingFragment;

public final class QrowdfundingRunnable implements Runnable {
    private final QrowdfundingFragment fragment;

    private QrowdfundingRunnable(QrowdfundingFragment qrowdfundingFragment) {
        this.fragment = qrowdfundingFragment;
    }

    /**
     * Returns a new Runnable for each call.
     */
    public static Runnable bind(QrowdfundingFragment qrowdfundingFragment) {
        return new QrowdfundingRunnable(qrowdfundingFragment);
    }

    @Override
    public void run() {
        QrowdfundingFragment.hideFundationKeyboardFor(this.fragment);
    }
}
