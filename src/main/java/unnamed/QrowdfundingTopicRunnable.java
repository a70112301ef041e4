/*
 * A Runnable that, when run, calls QrowdfundingTopicFragment.onDelayElapsed for the fragment it
 * was bound to.
 */
package unnamed;


import org.evriro.android.ui.fragments.post.qrowdfunding.QrowdfundingTopicFragment;

public final class QrowdfundingTopicRunnable implements Runnable {
    private final QrowdfundingTopicFragment fragment;

    private QrowdfundingTopicRunnable(QrowdfundingTopicFragment qrowdfundingTopicFragment) {
        this.fragment = qrowdfundingTopicFragment;
    }

    public static Runnable bind(QrowdfundingTopicFragment qrowdfundingTopicFragment) {
        return new QrowdfundingTopicRunnable(qrowdfundingTopicFragment);
    }

    @Override
    public void run() {
        // The fragment is passed on every run, so running the Runnable again repeats the call.
        QrowdfundingTopicFragment.onDelayElapsed(this.fragment);
    }
}
