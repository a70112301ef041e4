/*
 * Hooks MediaPlayer playback completion to PostFragment.restartVideoOf, handing over the bound
 * fragment and the player that finished.
 */
package unnamed;

import android.media.MediaPlayer;


import org.evriro.android.ui.fragments.post.PostFragment;

public final class PostCompletionListener implements MediaPlayer.OnCompletionListener {
    private final PostFragment fragment;

    private PostCompletionListener(PostFragment postFragment) {
        this.fragment = postFragment;
    }

    public static MediaPlayer.OnCompletionListener bind(PostFragment postFragment) {
        return new PostCompletionListener(postFragment);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The mediaPlayer argument is the player that reached the end, so the fragment gets that
        // exact instance.
        PostFragment.restartVideoOf(this.fragment, mediaPlayer);
    }
}
