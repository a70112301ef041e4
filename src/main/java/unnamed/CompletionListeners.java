/*
 * Sends the media player's end-of-playback callback to a static PhotoPreviewFragment method,
 * together with the fragment captured at creation.
 */
package unnamed;

import android.media.MediaPlayer;

import org.evriro.android.features.report.PhotoPreviewFragment;

/**
 * End of the report video preview: the fragment plays it again.
 */
public final class CompletionListeners implements MediaPlayer.OnCompletionListener {
    private final PhotoPreviewFragment fragment;

    private CompletionListeners(PhotoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    public static MediaPlayer.OnCompletionListener create(PhotoPreviewFragment fragment) {
        return new CompletionListeners(fragment);
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // The finished player is passed on as well, so the handler can act on that same player.
        PhotoPreviewFragment.onVideoCompletion(fragment, player);
    }
}
