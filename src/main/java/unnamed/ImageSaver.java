package unnamed;

import android.media.MediaMetadataRetriever;
import android.util.Pair;

import java.io.File;

/**
 * Reads the frame size of a recorded video, which a queued post sends as its video metadata.
 */
public class ImageSaver {

    /** Width and height as text, e.g. ("720", "1280"); null for a size the file does not give. */
    public static Pair<String, String> getImageSize(File video) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(video.getPath());
            return new Pair<>(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH),
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException e) {
            return new Pair<>(null, null);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // already released
            }
        }
    }
}
