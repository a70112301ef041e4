/*
 * A FrameLayout that shows a placeholder image and plays one video URL into a TextureView through
 * a lazily created MediaPlayer. Loading waits for a Surface: loadVideo stores the URL, resets, and
 * installs a one-shot listener that runs load once a Surface exists, either at once or from
 * onSurfaceTextureAvailable. load plays a cached copy, or downloads one with a progress bar and
 * pulsing button, then writes it through the cache to a file, sets the data source and prepares
 * asynchronously. onPrepared starts playback and posts a VideoViewRef on the EventBus so other
 * attached views pause. The int state field gates clicks, toggling, looping and late download
 * results, and detaching or losing the surface pauses and releases the player.
 */
package org.evriro.android.features.video.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.io.InputStream;

import org.greenrobot.eventbus.ThreadMode;
import org.evriro.android.R;
import org.evriro.android.ui.activities.VideoDetailAct;
import org.evriro.android.ui.fragments.MapClusterMarkerFragment;

import unnamed.ScreenUtils;
import unnamed.Logger;
import org.greenrobot.eventbus.Subscribe;
import unnamed.EventBus;
import unnamed.VideoViewRef;
import unnamed.IntBox;
import unnamed.CacheManager;
import unnamed.VideoDownloader;
import unnamed.MediaInfoUtils;
import unnamed.EglCore;
import unnamed.TransformCalculator;
import unnamed.ViewSize;
import unnamed.EglSurface;
import unnamed.VideoMetadata;

/**
 * A container for {@link TextureView} and {@link MediaPlayer}.
 * <p>Basic usage:</p>
 * <pre> <code>
 * // just toggle between state playback / end playback
 * video.onPlaybackClick(null);
 *
 * // specifying url and triggers load
 * video.loadVideo("http://url.video");
 * </code></pre>
 */
public class QlueVideoView extends FrameLayout {

  //--------------------------------------------------------------------------
  //  Constants
  //--------------------------------------------------------------------------

  private static final int ANIM_DURATION = 450;

  /**
   * IDL after reset, LOADING from load until onPrepared, PREPARED once playback can start,
   * RELEASED after release or a destroyed surface; isBusy treats LOADING and PREPARED as busy.
   */
  public static final int STATE_IDL = 0x0;
  public static final int STATE_LOADING = 0x1;
  public static final int STATE_PREPARED = 0x2;
  public static final int STATE_RELEASED = 0x3;

  //--------------------------------------------------------------------------
  //  Listeners
  //--------------------------------------------------------------------------

  public interface OnVideoReadyListener {
    /**
     * loadVideo installs onVideoReady here, which removes itself before loading so the load runs
     * once.
     */
    void onReady(QlueVideoView videoView);
  }

  //--------------------------------------------------------------------------
  //  Views
  //--------------------------------------------------------------------------

  @Bind(R.id.qluevid_video) TextureView mTextureView;
  @Bind(R.id.qluevid_error_text) TextView mErrorText;
  @Bind(R.id.qluevid_placeholder) ImageView mImgPlacehoder;
  @Bind(R.id.qluevid_playback) View mBtnPlayback;
  @Bind(R.id.qluevide_overlay) View mOverlay;
  /**
   * Download progress bar, scaled horizontally from its left edge between 0 and 1.
   */
  @Bind(R.id.qluevide_bar) View mBar;
  @Bind(R.id.qluevid_fullscreen) ImageButton mBtnFullscreen;

  //--------------------------------------------------------------------------
  //  Private Variables
  //--------------------------------------------------------------------------

  private Context context;
  /**
   * Created lazily by getMediaPlayer and nulled by release, so the next load builds a fresh
   * player.
   */
  private MediaPlayer mediaPlayer;
  private OnVideoReadyListener listener;
  /**
   * Kept across loads and cancelled by reset.
   */
  private VideoDownloader downloader;
  private VideoMetadata videoMetaData;
  /**
   * Pulses the playback button while a download runs; cancelled by pausePlayback and when the
   * download finishes.
   */
  private ObjectAnimator playbackAnimator;
  /**
   * Comes from the TextureView's SurfaceTexture; prepare rebuilds it if it has been released.
   */
  private Surface surface;

  /**
   * Also the key for the CacheManager lookups.
   */
  private String videoUrl;
  /**
   * Captured once in init and used by updateLayout to size the view.
   */
  private int screenWidth;
  private int screenHeight;

  private boolean fullScreen = false;
  /**
   * When set, the non-fullscreen height is three quarters of the screen width instead of a square.
   */
  private boolean croppedTop = false;

  private int state = STATE_IDL;

  //--------------------------------------------------------------------------
  //  Lifecycle
  //--------------------------------------------------------------------------

  public QlueVideoView(Context context) {
    this(context, null);
  }

  public QlueVideoView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public QlueVideoView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Skipped in the layout editor so no screen lookup, inflation binding or surface listener runs
    // there.
    if (!isInEditMode()) {
      init(context);
    }
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (!isInEditMode()) {
      // Registration lets onEventMainThread receive the VideoViewRef posted by whichever view
      // starts playing.
      EventBus.registerSafely(this);
    }
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (!isInEditMode()) {
      EventBus.unregisterSafely(this);
      // Pausing first restores the playback button and posts the pause event; release then stops
      // the player and sets RELEASED.
      pausePlayback();
      release();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(VideoViewRef ref) {
    // Each view posts a VideoViewRef of itself when prepared; any other view for which
    // isDifferentFrom(this) holds pauses, so starting one video pauses the rest.
    if (ref.isDifferentFrom(this)) {
      pausePlayback();
    }
  }

  /**
   * Initialisation of view components.
   */
  private void init(final Context context) {
    this.context = context;

    // Getting screen size
    Point screenSize = ScreenUtils.getScreenSize();
    screenWidth = screenSize.x;
    screenHeight = screenSize.y;

    // Loading layout
    LayoutInflater.from(context).inflate(R.layout.view_qlue_videoview, this, true);
    // Must follow inflation so the bound ids exist; it fills the @Bind fields and wires the click
    // handlers.
    ButterKnife.bind(this);

    mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
      public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The previous Surface, if any, is blanked and released before a new one wraps the fresh
        // texture; exceptions inside clearSurface are swallowed.
        clearSurface(surface);
        try {
          surface = new Surface(surfaceTexture);
          // If loadVideo ran before the surface existed, its pending one-shot listener fires here
          // and starts the load.
          if (videoUrl != null && listener != null) {
            listener.onReady(QlueVideoView.this);
          }
        } catch (Exception ex) {
          Log.e("masuk", "-> " + ex.getMessage());
        }
      }

      public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
      }

      public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Marking RELEASED before release makes onMediaCompletion and any pending download result
        // ignore late callbacks.
        state = STATE_RELEASED;
        pausePlayback();
        release();
        // Returning true lets the TextureView release the SurfaceTexture.
        return true;
      }

      public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
      }
    });

    // Pivot 0 makes the bar grow from its left edge; it starts at zero width.
    mBar.setPivotX(0f);
    mBar.setScaleX(0f);

    // The error text stays transparent until showError fades it in.
    mErrorText.setAlpha(0f);
  }

  //--------------------------------------------------------------------------
  //  Public Methods
  //--------------------------------------------------------------------------

  /**
   * Simply load internal resource and notify listener.
   * It also detaches it's listener to ensure it's loaded only once
   */
  public void loadVideo(final String url) {
    // setVideoUrl resets and returns this; setting the listener fires it immediately when a
    // Surface already exists, otherwise on surface availability.
    setVideoUrl(url).setVideoViewListener(this::onVideoReady);
  }

  private void onVideoReady(QlueVideoView view) {
    // Clearing the listener first keeps a later surface recreation from triggering a second load.
    setVideoViewListener(null);
    load();
  }

  public int getState() {
    return state;
  }

  public ImageView getImageView() {
    return mImgPlacehoder;
  }

  public void setFullScreen(boolean fullScreen) {
    this.fullScreen = fullScreen;

    mBtnFullscreen.setImageResource(
        this.fullScreen ? R.drawable.ic_fullscreen_exit_white_36dp : R.drawable.ic_fullscreen_white_36dp);
  }

  public void setVideoMetaData(VideoMetadata metaData) {
    this.videoMetaData = metaData;
    // Needs layout params, so the view must already be in a parent when metadata is set.
    updateLayout(videoMetaData);
  }

  public boolean isBusy() {
    return state == STATE_LOADING || state == STATE_PREPARED;
  }

  public void setImageOnly(boolean imageOnly) {
    // Image-only mode hides texture, bar, overlay and playback button with GONE while the
    // placeholder stays visible.
    setComponentVisibility(imageOnly ? View.GONE : View.VISIBLE);
    mImgPlacehoder.setVisibility(View.VISIBLE);
    mErrorText.setVisibility(View.GONE);
    mBtnFullscreen.setVisibility(View.GONE);

    mOverlay.setFocusable(false);
    mBtnPlayback.setFocusable(false);
  }

  public View getOverlayView() {
    return mOverlay;
  }

  /**
   * Quick toggle playback state and updates its UI.
   */
  public void togglePlayback() {
    // getMediaPlayer creates a player if none exists; when not playing and not PREPARED, for
    // example while LOADING, nothing happens.
    if (getMediaPlayer().isPlaying()) {
      pausePlayback();
    } else if (state == STATE_PREPARED) {
      startPlayback();
    }
  }

  public void setBottomOffset(int pixel) {
    // Moves the progress bar and fullscreen button down by the given pixels, e.g. to clear a
    // bottom inset.
    mBar.setTranslationY(pixel);
    mBtnFullscreen.setTranslationY(pixel);
  }

  private void resetSurface(Surface surface) {
    clearSurface(surface);
    mImgPlacehoder.setVisibility(View.VISIBLE);
  }

  private void clearSurface(Surface surface) {
    // Above API 17 an EGL context is made current on the surface, cleared to transparent black and
    // swapped, so the TextureView shows an empty frame before the Surface is released; older
    // versions only release it.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
      EglCore eglCore = null;
      try {
        eglCore = new EglCore();
        EglSurface surface2 = new EglSurface(eglCore, surface, false);
        surface2.makeCurrent();
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        surface2.swapBuffers();
        surface2.release();
        surface.release();
      } catch (Exception ex) {
      } finally {
        if (eglCore != null) {
          // The EGL context is released even when clearing failed.
          eglCore.release();
        }
      }
    } else {
      try {
        surface.release();
      } catch (Exception ex) {
      }
    }
  }

  public void setCroppedTop(boolean croppedTop) {
    this.croppedTop = croppedTop;
  }

  //--------------------------------------------------------------------------
  //  Event Handler
  //--------------------------------------------------------------------------

  @OnClick({ R.id.qluevid_playback, R.id.qluevide_overlay }) public void onPlaybackClick(View v) {
    // Busy means a player is loading or prepared, so the click toggles it.
    if (isBusy()) {
      togglePlayback();
    } else {
      // Not busy means idle or released, so a click reloads this view's own URL.
      loadVideo(videoUrl);
    }
  }

  @OnClick(R.id.qluevid_fullscreen) public void onFullscreenClick() {
    if (fullScreen) {
      try {
        // In fullscreen the click resets playback and closes the hosting Activity; if the context
        // is not an Activity the cast throws and the button is hidden instead.
        reset();
        ((Activity) getContext()).finish();
      } catch (Exception ex) {
        mBtnFullscreen.setVisibility(View.GONE);
      }
    } else {
      // Outside fullscreen, playback pauses here and the detail screen opens with the URL and
      // metadata; an empty URL does nothing.
      if (!TextUtils.isEmpty(videoUrl)) {
        pausePlayback();
        VideoDetailAct.start(getContext(), videoUrl, videoMetaData);
      }
    }
  }

  //--------------------------------------------------------------------------
  //  Player Handler
  //--------------------------------------------------------------------------

  private void startPlayback() {
    // An IntBox event goes out before starting; pausePlayback posts a different value.
    EventBus.post(IntBox.of(3));
    if (mediaPlayer != null) {
      // The player may be null, but the fades and fullscreen button still run.
      mediaPlayer.start();
    }

    mBtnFullscreen.setVisibility(View.VISIBLE);

    // One listener serves both fades and runs as each ends: alpha goes back to 1 and the view
    // becomes GONE, so a later VISIBLE shows it opaque; the button hides only if still playing.
    AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        mImgPlacehoder.setAlpha(1f);
        mImgPlacehoder.setVisibility(GONE);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
          mBtnPlayback.setAlpha(1f);
          mBtnPlayback.setVisibility(GONE);
        }
      }
    };
    mImgPlacehoder.animate().setDuration(ANIM_DURATION).alpha(0f).setListener(listener);
    mBtnPlayback.animate().setDuration(ANIM_DURATION).alpha(0f).setListener(listener);
  }

  private void pausePlayback() {
    // Posted on every call, even when nothing is playing.
    EventBus.post(IntBox.of(5));

    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
      mediaPlayer.pause();
      mBtnPlayback.setVisibility(VISIBLE);
    }

    if (playbackAnimator != null) {
      playbackAnimator.cancel();
    }

    // The shared fade-end listener from startPlayback is detached before cancelling so it does not
    // act on this cancelled fade.
    mBtnPlayback.animate().setListener(null).cancel();
    mBtnPlayback.setAlpha(1);

    mBtnFullscreen.setVisibility(GONE);
  }

  /**
   * Bytes are stored under the URL and read back as a stream, so downloaded and cached videos take
   * the same file path.
   */
  private synchronized boolean loadFromBytes(byte[] bytes) {
    CacheManager cacheManager = CacheManager.get(context);
    cacheManager.put(videoUrl, bytes);
    return loadFromStream(cacheManager.get(videoUrl));
  }

  private synchronized boolean loadFromStream(InputStream inputStream) {
    // The stream is saved to a file; any exception while setting the data source is logged and
    // returned as false so load shows the error.
    File file = MediaInfoUtils.save(context, inputStream);
    boolean success;
    try {
      assert file != null;
      getMediaPlayer().setDataSource(file.getPath());
      success = true;
    } catch (Exception ex) {
      Logger.logThrowable(ex);
      success = false;
    }
    return success;
  }

  private void showError() {
    // reset leaves state IDL; the text fades in, then 2000 ms later fades out, with the listener
    // cleared first so the later fade-out does not schedule another delay.
    reset();
    pausePlayback();
    mErrorText.setAlpha(0f);
    mErrorText.setVisibility(VISIBLE);
    mErrorText.animate().alpha(1f).setListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        mErrorText.animate().setListener(null);
        mErrorText.postDelayed(new Runnable() {
          @Override public void run() {
            mErrorText.removeCallbacks(this);
            mErrorText.animate().alpha(0f);
          }
        }, 2000);
      }
    });
  }

  private synchronized void prepare() {
    // LOADING stays set during the async prepare, so isBusy() is already true while preparation
    // runs; onPrepared sets PREPARED.
    MediaPlayer player = getMediaPlayer();
    player.setOnPreparedListener(this::onPrepared);
    // The surface may have been released by clearSurface, so a new one is built from the
    // TextureView's current SurfaceTexture.
    if (surface == null || !surface.isValid()) {
      surface = new Surface(mTextureView.getSurfaceTexture());
    }
    player.setSurface(surface);
    // Returns immediately; onPrepared runs once the player is ready.
    player.prepareAsync();
  }

  private void onPrepared(MediaPlayer player) {
    state = STATE_PREPARED;
    startPlayback();
    player.start();
    // Posting this view's reference makes every other registered view pause.
    EventBus.post(new VideoViewRef(this));
  }

  private MediaPlayer getMediaPlayer() {
    // Listeners are attached only when a player is created; since release nulls it, each new
    // player gets them again.
    if (mediaPlayer == null) {
      mediaPlayer = new MediaPlayer();
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      mediaPlayer.setLooping(false);
      mediaPlayer.setOnInfoListener(this::onMediaInfo);
      mediaPlayer.setOnErrorListener(this::onMediaError);
      mediaPlayer.setOnCompletionListener(this::onMediaCompletion);
    }
    return mediaPlayer;
  }

  private boolean onMediaInfo(MediaPlayer p, int what, int extra) {
    Logger.log(Log.INFO, "MediaPlayer info:" + what + " what: " + extra);
    Logger.log(Log.WARN, "State:" + state);
    // Returning false leaves the info unhandled.
    return false;
  }

  private boolean onMediaError(MediaPlayer p, int what, int extra) {
    // showError resets and shows the message, then release drops the player and sets RELEASED;
    // returning false lets MediaPlayer call the completion listener, which then exits early
    // because the state is RELEASED.
    showError();

    Logger.log(Log.WARN, "MediaPlayer error:" + what + " what: " + extra);
    Logger.log(Log.WARN, "State:" + state);
    release();

    return false;
  }

  private void onMediaCompletion(MediaPlayer p) {
    // Looping is off, so completion is handled here: while LOADING or PREPARED the video rewinds
    // to 0 and restarts; once released or idle it stays stopped.
    if (state == QlueVideoView.STATE_RELEASED || state == QlueVideoView.STATE_IDL) {
      return;
    }

    p.pause();
    p.seekTo(0);
    p.start();
  }

  private void setVideoViewListener(final OnVideoReadyListener listener) {
    this.listener = listener;
    // With no Surface yet, onSurfaceTextureAvailable fires the listener later.
    if (surface != null && this.listener != null) {
      this.listener.onReady(this);
    }
  }

  //--------------------------------------------------------------------------
  //  Private methods
  //--------------------------------------------------------------------------

  /**
   * Prepares view for loading and reusing.
   */
  public QlueVideoView setVideoUrl(final String url) {

    // The static field records the most recent URL set on any instance.
    MapClusterMarkerFragment.currentVideoUrl = url;

    this.videoUrl = url;
    // reset stops any busy player, cancels a download and returns to IDL so the view can be reused
    // for another URL.
    reset();
    return this;
  }

  private void setComponentVisibility(int visibility) {
    mTextureView.setVisibility(visibility);
    mBar.setVisibility(visibility);
    mOverlay.setVisibility(visibility);
    mBtnPlayback.setVisibility(visibility);
  }

  /**
   * Release MediaPlayer resources.
   */
  private void release() {
    // Stop then release, drop the reference, and clear the surface so the placeholder shows again;
    // the state becomes RELEASED even without a player.
    if (mediaPlayer != null) {
      mediaPlayer.stop();
      mediaPlayer.release();
      mediaPlayer = null;
      resetSurface(surface);
    }

    state = STATE_RELEASED;
  }

  private void reset() {
    pausePlayback();
    // The player is stopped and reset only while busy, returning it to its idle state so the next
    // setDataSource works on the same instance.
    if (mediaPlayer != null && isBusy()) {
      mediaPlayer.stop();
      mediaPlayer.reset();
      Logger.log(Log.INFO, "reseting");
    }

    if (downloader != null) {
      downloader.cancel();
    }

    // Leaving LOADING also makes a pending download's onDone discard its bytes.
    state = STATE_IDL;
  }

  private void updateLayout(final VideoMetadata metaData) {
    if (croppedTop) {
      // E.g. a 1080-pixel-wide screen gives 810 when croppedTop and 1080 otherwise; fullscreen
      // uses the full screen height.
      getLayoutParams().height = !fullScreen ? Math.round(screenWidth * .75f) : screenHeight;
    } else {
      getLayoutParams().height = !fullScreen ? screenWidth : screenHeight;
    }

    requestLayout();

    if (metaData != null && !fullScreen) {
      // The transform target is screenWidth by screenWidth even when croppedTop; the video size is
      // built from height then width, and null metadata clears the transform.
      ViewSize size = new ViewSize(screenWidth, screenWidth);
      ViewSize videoSize = new ViewSize(metaData.getHeight(), metaData.getWidth());
      TransformCalculator calculator = new TransformCalculator(size, videoSize);
      mTextureView.setTransform(calculator.calculate(25));
    } else if (metaData != null) {
      ViewSize size = new ViewSize(screenWidth, screenHeight);
      ViewSize videoSize = new ViewSize(metaData.getHeight(), metaData.getWidth());
      TransformCalculator calculator = new TransformCalculator(size, videoSize);
      mTextureView.setTransform(calculator.calculate(4));
    } else {
      mTextureView.setTransform(null);
    }
  }

  public void load() {
    // Set before anything else so isBusy is true and the download callback accepts its result.
    state = STATE_LOADING;
    // A non-null stream means the video is already cached under its URL.
    InputStream stream = CacheManager.get(context).get(videoUrl);

    if (stream != null) { // video prepared offline

      if (loadFromStream(stream)) {
        prepare();
      } else {
        showError();
      }
    } else { // video prepared online

      if (playbackAnimator != null) {
        playbackAnimator.cancel();
      }

      // Keyframes 1, 0, 0, 1 over 1000 ms make the button fade out, stay hidden, then fade back,
      // repeating until cancelled.
      playbackAnimator = ObjectAnimator.ofFloat(mBtnPlayback, "alpha", 1f, 0f, 0f, 1f);
      playbackAnimator.setDuration(1000);
      playbackAnimator.setRepeatCount(ValueAnimator.INFINITE);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
        // On API 18+ starting this animator cancels other ObjectAnimators on the same target and
        // property.
        playbackAnimator.setAutoCancel(true);
      }

      if (downloader == null) {
        downloader = new VideoDownloader(context);
      }
      downloader.download(videoUrl, new VideoDownloader.Callback() {
        @Override public void onStart() {
          Logger.log(Log.INFO, "Video: onStart downloading ...!");
          mBar.setVisibility(VISIBLE);
          playbackAnimator.start();
        }

        @Override public void onProgress(int i) {
          if (mBar.getScaleX() != i) {
            // Percent becomes scale, e.g. 40 gives 0.4.
            mBar.setScaleX(i / 100f);
          }
        }

        @Override public void onDone(boolean success, byte[] bytes) {
          // A reset or release since the download began leaves the state no longer LOADING, so
          // stale bytes are discarded.
          if (state == STATE_LOADING) {
            playbackAnimator.cancel();
            mBtnPlayback.setAlpha(1f);
            mBar.setScaleX(0f);
            mBar.setVisibility(GONE);
            // Short-circuiting skips caching when the download failed, and either failure shows
            // the error.
            if (success && loadFromBytes(bytes)) {
              prepare();
            } else {
              showError();
            }
          }
        }
      });
    }
  }
}
