/*
 * A Runnable that calls QrowdfundingFragment.hideDescriptionKeyboardFor on its bound fragment
 * whenever it runs.
 */
package unnamed;


import org.evriro.android.ui.fragments.post.qrowdfunding.QrowdfundingFragment;

public final class QrowdfundingRefreshRunnable implements Runnable {
    private final QrowdfundingFragment fragment;

    private QrowdfundingRefreshRunnable(QrowdfundingFragment qrowdfundingFragment) {
        this.fragment = qrowdfundingFragment;
    }

    /**
     * Each call gives a separate instance that holds the given fragment.
     */
    public static Runnable bind(QrowdfundingFragment qrowdfundingFragment) {
        return new QrowdfundingRefreshRunnable(qrowdfundingFragment);
    }

    @Override
    public void run() {
        QrowdfundingFragment.hideDescriptionKeyboardFor(this.fragment);
    }
}
