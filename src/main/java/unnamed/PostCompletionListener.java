package unnamed;

import android.media.MediaPlayer;

import java.lang.invoke.LambdaForm$Hidden;

import org.evriro.android.ui.fragments.post.PostFragment;

/**
 * When playback completes, the same MediaPlayer instance that finished is passed to
 * restartVideoOf.
 */
public final class PostCompletionListener implements MediaPlayer.OnCompletionListener {
    private final PostFragment fragment;

    private PostCompletionListener(PostFragment postFragment) {
        this.fragment = postFragment;
    }

    public static MediaPlayer.OnCompletionListener bind(PostFragment postFragment) {
        return new PostCompletionListener(postFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onCompletion(MediaPlayer mediaPlayer) {
        PostFragment.restartVideoOf(this.fragment, mediaPlayer);
    }
}
