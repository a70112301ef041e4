/*
 * Remembers one video view, or null when built empty.
 */
package unnamed;

import org.evriro.android.features.video.view.QlueVideoView;

public class VideoViewRef {
  private final QlueVideoView videoView;

  public VideoViewRef() {
    this.videoView = null;
  }

  public VideoViewRef(QlueVideoView videoView) {
    this.videoView = videoView;
  }

  /**
   * Compares by identity; a null argument always counts as different, even when the held view is
   * also null.
   */
  public boolean isDifferentFrom(QlueVideoView videoView) {
    return videoView == null || this.videoView != videoView;
  }

  public static VideoViewRef empty() {
    return new VideoViewRef();
  }
}
