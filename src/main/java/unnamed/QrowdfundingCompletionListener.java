/*
 * Links MediaPlayer's end-of-playback callback to QrowdfundingFragment.onVideoCompletedFor for the
 * fragment captured by bind.
 */
package unnamed;

import android.media.MediaPlayer;


import org.evriro.android.ui.fragments.post.qrowdfunding.QrowdfundingFragment;

public final class QrowdfundingCompletionListener implements MediaPlayer.OnCompletionListener {
    private final QrowdfundingFragment fragment;

    private QrowdfundingCompletionListener(QrowdfundingFragment qrowdfundingFragment) {
        this.fragment = qrowdfundingFragment;
    }

    public static MediaPlayer.OnCompletionListener bind(QrowdfundingFragment qrowdfundingFragment) {
        return new QrowdfundingCompletionListener(qrowdfundingFragment);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // mediaPlayer is the player that reached the end, handed over as is so that the fragment
        // can act on that same instance.
        QrowdfundingFragment.onVideoCompletedFor(this.fragment, mediaPlayer);
    }
}
