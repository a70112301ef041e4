package unnamed;

import android.media.MediaPlayer;

import org.evriro.android.features.report.fragment.ReportPreviewFragment;

/**
 * End of the video on the report review step: the fragment plays it again.
 */
public final class VideoCompletionFactory implements MediaPlayer.OnCompletionListener {
    private final ReportPreviewFragment fragment;

    private VideoCompletionFactory(ReportPreviewFragment fragment) {
        this.fragment = fragment;
    }

    public static MediaPlayer.OnCompletionListener createListener(ReportPreviewFragment fragment) {
        return new VideoCompletionFactory(fragment);
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        ReportPreviewFragment.restartVideoOf(fragment, player);
    }
}
