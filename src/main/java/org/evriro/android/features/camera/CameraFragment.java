/*
 * Runs the in-app camera. It opens the device camera once the preview texture is available and
 * shows a 3:4 preview. A tap takes a square photo and holding the capture button records a short
 * video; both results go to the host activity cast to ReportAct. Opening goes through getCamera
 * and openCamera, an Observable observed on the main scheduler and tied to the lifecycle;
 * restartPreview releases the camera asynchronously and reopens it by cameraId. The camera,
 * recorder, orientation values and preview height are fields shared by these callbacks. Recording
 * needs prepareRecorder, which unlocks the camera, before startRecording; releaseRecorder relocks
 * it, and every capture action first passes canCapture.
 */
package org.evriro.android.features.camera;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.OnTouch;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.auth.LoginAct;
import org.evriro.android.features.report.ReportAct;
import org.evriro.android.features.signup.SignUpAct;
import org.evriro.android.ui.activities.PostGalleryAct;
import org.evriro.android.ui.activities.PostSocialAct;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import unnamed.AnimatorCallbacks;
import unnamed.CameraHelper;
import android.support.v4.content.ContextCompat;
import unnamed.FileHelper;
import unnamed.ToastHelper;
import unnamed.ImageUtils;
import unnamed.LanguageHelper;
import unnamed.Logger;
import unnamed.MainScheduler;
import unnamed.MediaStoreQuery;
import rx.Observable;
import unnamed.OrientationTracker;
import unnamed.PostTypeDialog;
import unnamed.ScreenUtils;
import unnamed.Session;
import unnamed.ViewAnimator;
import unnamed.ViewClickHelper;
import unnamed.ViewTinter;

/**
 * Fragmen yang khusus melayani isu devkamera & apa saja yang terkait kamera
 */
public class CameraFragment extends BaseSupportFragment implements Camera.PictureCallback,
        TextureView.SurfaceTextureListener {

    private static int REQUEST_PICK_IMAGE = 0;
    public static final String TAG = CameraFragment.class.getSimpleName();

    // fragmen vew
    @Bind(R.id.drawingView)
    DrawingView mDrawingView;
    @Bind(R.id.camera_preview_view)
    CameraPreview mPreviewView;
    @Bind(R.id.indicator)
    View mIndicator;
    @Bind(R.id.cover_bottom_view)
    TextView mBottomView;
    @Bind(R.id.btnGallery)
    View mBtnGallery;
    @Bind(R.id.capture_image_button)
    View mCaptureButton;
    @Bind(R.id.flash)
    ImageView mFlash;

    private boolean isFundraise;

    // bisa difoto atau bisa merekam
    private boolean recording;
    // deteksi rotasi hp
    private OrientationTracker orientationListener;
    // dapetin id kamera mana, depan atau blakang
    private int cameraId;
    //     hasil dari getdisplay roatation
    private int displayRotation;
    // panggil librari - surfacetexture
    private SurfaceTexture surfaceTexture;
    // obyek klas dari librari android, buat merekam
    private MediaRecorder mediaRecorder;
    //     buat render kamera
    private Camera camera;
    //    nyimpan rotasi kamera depan/blkng
    private int orientation;
    /**
     * Preview view height in pixels. It is captured once after the first layout, kept across
     * recreation through the saved state, and passed to ReportAct with a recorded video.
     */
    private int previewHeight;
    //       padam nyala flash
    private String flashMode;
    /**
     * Drives the recording progress bar. It exists only between startRecording and stopRecording,
     * which cancels it and sets it back to null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Wall-clock start of the current recording. stopRecording compares against it to tell a short
     * press from a real video.
     */
    private long recordStartTime = 0;

    /**
     * Stores the flag in the arguments bundle under "fundraise" so it survives recreation. The
     * Boolean is unboxed here, so passing null throws a NullPointerException.
     */
    public static CameraFragment newInstance(Boolean isFundraise) {
        Bundle args = new Bundle();
        args.putBoolean("fundraise", isFundraise);

        CameraFragment fragment = new CameraFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A tracker is created on each attach. onActivityCreated enables it, onStop disables it,
        // and takePicture and onPictureTaken read from it.
        orientationListener = new OrientationTracker(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //sumber layout
        View v = inflater.inflate(R.layout.fragment_camera, container, false);

        ButterKnife.bind(this, v); // masukin ButterKnife

        // di fragment ini ada 3 tombol, ngasi bg color nya akses dari SignUpAct
        ViewTinter.tint(v.findViewById(R.id.btn_sapa), SignUpAct.backgroundColor);
        ViewTinter.tint(v.findViewById(R.id.btn_lapor), SignUpAct.backgroundColor);
        ViewTinter.tint(v.findViewById(R.id.btn_swasta), SignUpAct.backgroundColor);

        return v;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fresh start uses the back camera with flash off. After recreation, the camera id,
        // flash mode and preview height written in onSaveInstanceState are restored instead.
        if (savedInstanceState == null) {
            cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
            flashMode = Camera.Parameters.FLASH_MODE_OFF;
        } else {
            cameraId = savedInstanceState.getInt("camera_id");
            flashMode = savedInstanceState.getString("flash_mode");
            previewHeight = savedInstanceState.getInt("preview_height");
        }

        // Relies on the arguments bundle that newInstance sets; getArguments would be null for a
        // fragment built without it.
        isFundraise = getArguments().getBoolean("fundraise", false);

        // masang pendeteksi rotasi
        orientationListener.enable();

        //  POSISI INDIKATOR KAMERA
        mIndicator.setPivotX(0);
        // With the pivot at the left edge and scale 0, the indicator starts empty and later grows
        // rightwards as the recording progress bar.
        mIndicator.setScaleX(0);
        int mainColor = ContextCompat.getColor(context, R.color.primary); //ambil warna biru dari value/colors.xml

        // text kolong preview
        String cameraTxt = getString(R.string.camera_instruction);
        String desc = isFundraise ? getString(R.string.camera_qrowdfunding_desc) : getString(R.string.camera_government_desc);

        //  ganti warna biru kalimat
        SpannableStringBuilder spanString = new SpannableStringBuilder(cameraTxt);
        // The span offsets are fixed character positions in the translated instruction string, so
        // the text must be at least as long as the highest end offset or setSpan throws. The
        // second range differs when the language code is "ind".
        spanString.setSpan(new ForegroundColorSpan(mainColor), 0, 3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if ("ind".equals(LanguageHelper.getLanguageCode())) {
            spanString.setSpan(new ForegroundColorSpan(mainColor), 22, 28,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spanString.setSpan(new ForegroundColorSpan(mainColor), 21, 25,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mBottomView.setText(spanString);

        // setup preview
        mPreviewView.setSurfaceTextureListener(this);
        mPreviewView.setDrawingView(mDrawingView);
        // The height is known only after layout. A one-shot global layout listener therefore reads
        // it and then removes itself so it does not run on every later layout pass.
        mPreviewView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        previewHeight = mPreviewView.getHeight();
                        // removeOnGlobalLayoutListener exists from Jelly Bean onward; older
                        // releases only offer removeGlobalOnLayoutListener.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            mPreviewView.getViewTreeObserver().removeOnGlobalLayoutListener(
                                    this);
                        } else {
                            mPreviewView.getViewTreeObserver().removeGlobalOnLayoutListener(
                                    this);
                        }
                    }
                });

        // ukuran preview 3:4 selebar layar
        ViewGroup.LayoutParams lp = mPreviewView.getLayoutParams();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Sizes the preview to a 3:4 portrait box as wide as the screen. For example, 1080 px wide
        // gives 1080 * 4 / 3 = 1440 px tall, and integer division drops any fraction.
        int height = metrics.widthPixels * 4 / 3;
        lp.height = height;
        lp.width = metrics.widthPixels;

        // The params are set and a new layout is requested so the changed size takes effect on
        // screen.
        getActivity().runOnUiThread(() -> applyLayoutParams(lp));
    }

    private void applyLayoutParams(ViewGroup.LayoutParams lp) {
        mPreviewView.setLayoutParams(lp);
        mPreviewView.requestLayout();
    }

    @OnClick(R.id.btnGallery)
    public void onPostGalleryClick() {
        // The camera is released asynchronously, and the gallery opens only in the callback once
        // the release is done.
        if (canCapture()) {
            CameraHelper.releaseCameraAsync(camera, this::openGallery);
        }
    }

    private void openGallery(){
        // Drops the reference to the camera handed to releaseCameraAsync, so later code such as
        // takePicture and releaseCamera sees no camera.
        camera = null;
        PostGalleryAct.start(getHostActivity());
    }

    @OnTouch(R.id.capture_image_button)
    public boolean onCaptureButtonTouch(MotionEvent event) {
        // Only a release while recording is handled. Returning true consumes that event, so the
        // same release is not also turned into a photo click.
        boolean handled = false;
        // memastikan gesture UP dan sudah ada instance video
        if (event.getAction() == MotionEvent.ACTION_UP && recording) {
            stopRecording();
            handled = true;
        }

        return handled;
    }

    // method / callq aksi klik long button gambar render kamera
    @OnLongClick(R.id.capture_image_button)
    public boolean onCaptureVideoClick() {
        // A true return consumes the long press, so the click listener does not fire on release.
        // It is true whenever capture is allowed, even if the recorder failed to prepare.
        boolean longClick = false;
        if (canCapture()) {
            // On failure prepareRecorder has already released the recorder, so only the toast is
            // left to do here.
            if (!prepareRecorder()) {
              ToastHelper.show(R.string.error_unknown);
            } else {
                startRecording();
            }
            longClick = true;
        }
        return longClick;
    }

    @OnClick(R.id.capture_image_button)
    public void onCaptureImageClick(View view) {
        if (canCapture()) {
            ViewClickHelper.runOnClick(view, this::takePicture);
        }
    }

    private void stopRecording() {
        int duration = 200;
        AnimatorCallbacks.Listener listener = null;
        // animasi ganti ukuran x progress bar ke 0 selama 200ms
        ViewAnimator.animate(mIndicator).listener(listener).duration(duration).scaleX(0f);

        // klu sdah akses method on finish /stop
        countDownTimer.cancel();
        // stopRecording runs both from the touch release and from the timer's onFinish. The timer
        // exists in both cases, because startRecording creates it at the same moment it sets
        // recording.
        countDownTimer = null;
        // klu durasi recorder < 800millis (0.8 sec) akan difoto
        if (System.currentTimeMillis() - recordStartTime < 800) {
            // Example: a release 500 ms after the start gives 500 < 800, so the recorder is
            // discarded and a still photo is taken instead of a video.
            recording = false;
            releaseRecorder();
            takePicture();
            return;
        }

        // MediaRecorder.stop throws when no valid data was recorded. In that case the recorder is
        // released and no video is sent.
        try {
            // stop mediarecorder - ke libari android
            recording = false;
            mediaRecorder.stop();
            releaseRecorder();
            // kirim hasil rekaman ke ReportAct
            saveVideo();
        } catch (Exception e) {
            Logger.logThrowable(e);
            releaseRecorder();
        }
    }

    private void startRecording() {
        if (canCapture()) {
            // The time is taken just before the recorder starts, so the 800 ms check in
            // stopRecording measures the press from here.
            recordStartTime = System.currentTimeMillis();

            // Needs a recorder already prepared by prepareRecorder, which onCaptureVideoClick
            // checks before calling this.
            mediaRecorder.start();//akses mediaRecorder class
            recording = true;

            // 12000 / 50 = 240 steps, so the bar starts at 1/240 and each 50 ms tick adds another
            // 1/240. The bar is near full when the 12 s timer finishes and stops the recording.
            mIndicator.setScaleX(1f / (12000 / 50));
            countDownTimer = new CountDownTimer(12000, 50) {
                @Override
                public void onTick(long l) {
                    mIndicator.setScaleX(mIndicator.getScaleX() + 1f / (12000 / 50));
                }

                @Override
                public void onFinish() {
                    Logger.log(Log.INFO, "onFinish!");
                    stopRecording();
                }
            }.start();
        }
    }

    @OnClick(R.id.change_camera)
    public void onChangeCameraClick(View view) {
        // Switching needs more than one camera. The new id takes effect in restartPreview, which
        // closes the current camera and opens the one cameraId now names.
        if (canCapture() && Camera.getNumberOfCameras() > 1) {
            cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                    ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            restartPreview();
        }
    }
    // method  toggle class hitam kuning flash ganti icon flashon/flash off
    @OnClick(R.id.flash)
    public void onFlashClick() {
        // Only ON and OFF are toggled. Any other stored mode is left unchanged, though the
        // parameters are still reapplied.
        if (flashMode.equalsIgnoreCase(Camera.Parameters.FLASH_MODE_ON)) {
            flashMode = Camera.Parameters.FLASH_MODE_OFF;
            mFlash.setImageResource(R.drawable.icon_toggle_flash);

        } else if (flashMode.equalsIgnoreCase(Camera.Parameters.FLASH_MODE_OFF)) {
            flashMode = Camera.Parameters.FLASH_MODE_ON;
            mFlash.setImageResource(R.drawable.icon_toggle_flash_on);
        }
        // Applies the new mode right away and needs an open camera. If the camera does not support
        // the mode, configureCameraParameters hides the flash button instead.
        configureCameraParameters();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys match the ones read back in onActivityCreated.
        outState.putInt("camera_id", cameraId);
        outState.putString("flash_mode", flashMode);
        outState.putInt("preview_height", previewHeight);
        super.onSaveInstanceState(outState);
    }

    // method saat merekam
    private boolean prepareRecorder() {
        // The camera must be unlocked before MediaRecorder can use it; releaseRecorder locks it
        // again for preview and photos.
        camera.unlock();
        // buat obyek dari class media recorder
        mediaRecorder = new MediaRecorder();
        // kasi tau si mdr, acces obyek camera dari variabel global
        mediaRecorder.setCamera(camera);
        // setmedia recorde orientation dari varibael global orientation, tobelooked later
        mediaRecorder.setOrientationHint(orientation);
        // set mediarecorder source nya dari mic camcorder, toBeLookedLater
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        // mediarecorder ambil videonya dari kamera
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        // setup  kualitasnya prepare dari getCamcorderProfile(untsumber class camcorder profile tdn)
        mediaRecorder.setProfile(getCamcorderProfile());
        // kasi tau durasi maksimal rekaman
        mediaRecorder.setMaxDuration(20_000);//harus 20ribu
        // kasi tau ukuran video sebesar-besarnya
        mediaRecorder.setMaxFileSize(-1L);
        //        set file outpt nya
        mediaRecorder.setOutputFile(FileHelper.getVideoFile(context).getPath());
        // kasi tau jika durasi mencapai 20detik dan ukurannya maksimal yg boleh
        mediaRecorder.setOnInfoListener(CameraFragment::onRecorderInfo);
        // kasi tau jika ada error
        mediaRecorder.setOnErrorListener(CameraFragment::onRecorderError);
        // coba except method prepare
        boolean prepared = true;
        // Every setter above has to come before prepare. If prepare fails, releaseRecorder frees
        // the recorder and relocks the camera.
        try {
            // persiapkan mediarecorder
            mediaRecorder.prepare();

        } catch (IllegalStateException | IOException e) {
            // batalin proses rekam
            releaseRecorder();
            prepared = false;
        }
        return prepared;
    }

    private static void onRecorderInfo(MediaRecorder mr, int what, int extra) {

        Logger.log(Log.INFO, "What:" + what + " | extra:" + extra);

        // The 12 s timer in startRecording stops recording before the 20 s cap set in
        // prepareRecorder, and the file size is unlimited. Reaching either limit is therefore
        // logged as unexpected.
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED ||
                what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
            Logger.log(Log.WARN, "This shouldn't happen! Why?");
        }
    }

    private static void onRecorderError(MediaRecorder mr, int what, int extra) {
        Logger.log(Log.ERROR, "What:" + what + " | extra:" + extra);
    }

    private CamcorderProfile getCamcorderProfile() {
        CamcorderProfile camcorderProfile;
        // Picks the first available of CIF, 480p and the lowest quality, with availability checked
        // for the current cameraId.
        if (CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_CIF)) {
            camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_CIF);
        } else if (CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_480P)) {
            camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
        } else {
            camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_LOW);
        }
        return camcorderProfile;
    }

    private void releaseRecorder() {
        // Does nothing when no recorder exists, so onStop and the failure paths can all call it.
        // camera.lock needs the camera to still be open at that point.
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;

            camera.lock();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    // method buat dapet camera fungsi lebih kompleks dst open kamera
    private Observable<Camera> getCamera() {
        Log.d("__TZ","CAMERA getCamera");
        // Wraps openCamera so that a failure to open reaches the error callback. Results are
        // observed on the main scheduler, and the stream is tied to the fragment's lifecycle.
        return Observable.fromCallable(this::openCamera)
                .observeOn(MainScheduler.instance())
                .compose(bindToLifecycle());
    }

    private Camera openCamera() throws Exception {
        camera = Camera.open(cameraId);
        camera.setParameters(camera.getParameters());
        // The preview view shares the same camera object until stopPreviewAndDetach clears it.
        mPreviewView.setCamera(camera);

        return camera;
    }

    private void startPreview(Camera camera) {
        // Orientation and parameters are set before the preview starts. setPreviewTexture uses the
        // surfaceTexture stored in onSurfaceTextureAvailable.
        setCameraDisplayOrientation();
        configureCameraParameters();
        try {
            // hubungin kamera di prevewview dgn surefaceTexture trs tampilin ke user

            camera.setPreviewTexture(surfaceTexture);

            camera.startPreview();

        } catch (IOException e) {
            // A failure to attach the texture is only logged; no error dialog is shown.
            Logger.logThrowable(e); //tncp error message ketika libari error
        }
    }

    private void stopPreviewAndDetach() {
        if (camera != null) {
            camera.stopPreview();
        }
        // The preview view is detached even when no camera is open.
        mPreviewView.setCamera(null);
    }

    private void setCameraDisplayOrientation() {
        // selalu implement method dibawah utk dapet rotation.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);

        int degrees = CameraHelper.getDisplayRotation(getActivity());

        int rotation;
        // Front cameras are mirrored, so their sum is inverted: sensor 270 with display 0 gives
        // (270 + 0) % 360 = 270, then (360 - 270) % 360 = 90. A back sensor of 90 with display 0
        // gives (90 - 0 + 360) % 360 = 90.
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            rotation = (cameraInfo.orientation + degrees) % 360;
            rotation = (360 - rotation) % 360;
        } else {
            rotation = (cameraInfo.orientation - degrees + 360) % 360;
        }

        // This value always uses the back-camera formula. It becomes the recorder's orientation
        // hint and the base for rotating photos in onPictureTaken.
        orientation = (cameraInfo.orientation - degrees + 360) % 360;
        displayRotation = degrees;

        camera.setDisplayOrientation(rotation);
    }

    //optimisasi setting kamera
    private void configureCameraParameters() {
        Camera.Parameters parameters = camera.getParameters();

        ScreenUtils.getScreenSize();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Asks for the preview size that best matches the same width by width * 4 / 3 box used for
        // the view, such as 1080 x 1440.
        Camera.Size optimalSize = CameraHelper.getOptimalPreviewSize(parameters, metrics.widthPixels, metrics.widthPixels * 4 / 3);
        Camera.Size destPictureSize = CameraHelper.getOptimalPictureSize(parameters, null);
        parameters.setPreviewSize(optimalSize.width, optimalSize.height); // akses method setter
        parameters.setPictureSize(destPictureSize.width, destPictureSize.height);//akses method setter

        // Continuous picture focus is set only when the camera lists it; otherwise the default
        // focus mode stays.
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }

        List<String> supportedFlashModes = parameters.getSupportedFlashModes();
        // getSupportedFlashModes returns null for a camera without flash, hence the null check.
        // INVISIBLE hides the button but keeps its space in the layout.
        if (supportedFlashModes != null && supportedFlashModes.contains(flashMode)) {
            parameters.setFlashMode(flashMode);
            mFlash.setVisibility(View.VISIBLE);
        } else {
            mFlash.setVisibility(View.INVISIBLE);
        }

        // None of the changes above reach the camera until this call.
        camera.setParameters(parameters);// akses method setter
    }

    private void restartPreview() {
        Log.d("__TZ","RESTART PREVIEW");
        // Releases the current camera asynchronously, and once that is done loadCamera reopens a
        // camera by cameraId and restarts the preview.
        CameraHelper.releaseCameraAsync(camera, this::loadCamera);
    }


    // ngisi logic restart kamera
    private void loadCamera() {
        // Follows the same flow as the first open in onSurfaceTextureAvailable, reusing the stored
        // surfaceTexture.
        getCamera().subscribe(
                this::startPreview,
                this::showCameraError);
    }


    private void takePicture() {
        // The tracker's orientation is committed before the shot, ahead of onPictureTaken reading
        // it.
        orientationListener.commitOrientation();
        if (camera != null) {
            try {
                // Only the JPEG callback is passed, so onPictureTaken receives compressed data. A
                // RuntimeException from a failed shot restarts the camera instead of crashing.
                camera.takePicture(null, null, null, this);
            } catch (RuntimeException e) {
                e.printStackTrace();
                restartPreview(); // restart kamera
            }
        }
    }

    @Override
    public void onStop() {
        // Order matters here. releaseRecorder relocks the camera, so it must run before
        // releaseCamera clears the field, and the preview stops before the camera is released.
        orientationListener.disable();
        stopPreviewAndDetach();
        releaseRecorder();
        releaseCamera();
        super.onStop();
    }

    // logikna beda jika pakai kamera depan
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {

        int rotation = 0;
        // Back example: orientation 90, tracker 0 and display 0 give (90 + 0 + 0) % 360 = 90. The
        // front branch subtracts the tracker value instead, so orientation 270 with tracker 90
        // gives (270 + 270 + 0) % 360 = 180.
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            rotation = (orientation + (360 - orientationListener.getOrientation()) + displayRotation) % 360;
            Log.d("__TZ", "rotation : " + orientation);
            Log.d("__TZ", "rotation : " + orientationListener.getOrientation());
            Log.d("__TZ", "rotation : " + displayRotation);
            Log.d("__TZ", "rotation : " + rotation);
        } else {
            rotation = (orientation + orientationListener.getOrientation() + displayRotation) % 360;
            Log.d("__TZ", "rotation : " + orientation);
            Log.d("__TZ", "rotation : " + orientationListener.getOrientation());
            Log.d("__TZ", "rotation : " + displayRotation);
            Log.d("__TZ", "rotation : " + rotation);
        }
        sendPhotoToReport(rotation, data);
    }

    private void saveVideo() {
        sendVideoToReport();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture st, int i, int i2) {
        // The texture is kept for startPreview and later restarts; the camera opens only once this
        // surface exists.
        surfaceTexture = st;
        //implem tewrgantung objek camera n pera api masing2
        getCamera().subscribe(this::startPreview, this::showCameraError); //retorn stream/ dta yg bersumber dr obyek camera, trs dpaka dgn akses libari
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // nothing to do here
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture itself, and the
        // stored field keeps pointing to it.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // nothing to do here
    }

    private void showCameraError(Throwable throwable) {
        throwable.printStackTrace();
        // The dialog cannot be cancelled, so the only way out is OK, which finishes the activity.
        new AlertDialog.Builder(context)
                .setMessage(R.string.error_camera)
                .setCancelable(false)
                .setPositiveButton(
                        "OK",
                        this::onErrorDialogDismissed
                )
                .show();
    }

    private void onErrorDialogDismissed(DialogInterface dialog, int which) {
        finishActivity();
    }

    void sendVideoToReport() {
        // This is the same path prepareRecorder recorded to. Scanning it adds the file to the
        // media store before its uri goes to the host with type 2 and the preview height.
        File videoFile = FileHelper.getVideoFile(context);
        MediaStoreQuery.scanFile(context, videoFile);
        ((ReportAct) getActivity()).setPhoto(Uri.fromFile(videoFile), 2, previewHeight);
    }
    //     hasil foto yang akan di kirim ke reportact.
    void sendPhotoToReport(int rotation, byte[] data) {
        // Photos are sent as type 1, using a saved thumbnail of the cropped and rotated bitmap.
        Bitmap photo = cropPhoto(rotation, data);
        Uri uri = ImageUtils.saveThumbnail(getActivity(), photo);
        ((ReportAct) getActivity()).setPhoto(uri, 1);
    }
    private Bitmap cropPhoto(int rotation, byte[] data) {
        Bitmap bitmap = ImageUtils.decodeSampledBitmap(getActivity(), data);
        // Crops a square the size of the shorter side. For the front camera the square starts at x
        // = width - size, so 1600 x 1200 gives size 1200 and offset 400; the back camera starts at
        // 0. y is passed as the x offset.
        int size = bitmap.getHeight() > bitmap.getWidth() ? bitmap.getWidth() : bitmap.getHeight();
        int y =0;
        if(cameraId ==Camera.CameraInfo.CAMERA_FACING_FRONT){
            y = bitmap.getWidth() - size;
            Log.d("__TZ","width : " + bitmap.getWidth() + "height : " + bitmap.getHeight());
            Log.d("__TZ","y : 0x : " + y);
        }

        Bitmap cropped = Bitmap.createBitmap(bitmap, y, 0, size, size);

        // A rotation of 0 skips the extra bitmap. Otherwise the crop is rotated into a new bitmap
        // and the unrotated one is recycled to free its memory.
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            Bitmap rotatedBitmap = Bitmap.createBitmap(cropped, 0, 0, cropped.getWidth(), cropped.getHeight(), matrix, false);
            cropped.recycle();
            cropped = rotatedBitmap;
        }
        return cropped;
    }

    @OnClick(R.id.btn_sapa)
    void onSapa() {
        PostTypeDialog.showPostTypeDialog(getActivity());
    }

    @OnClick(R.id.btn_swasta)
    void onSwasta() {
        PostSocialAct.start((Context) getActivity());
    }

    private boolean canCapture() {
        // Not logged in: opens login and finishes this activity. Logged in and not limited:
        // capture is allowed. Limited: shows a toast. Every refusal returns false.
        if (!Session.isLoggedIn()) {
            LoginAct.start(getActivity());
            finishActivity();
        } else if (!Session.getProfile().isReportLimited()) {
            return true;
        } else if (Session.getProfile().isReportLimited()) {
            ToastHelper.show(R.string.report_limited);
        }
        return false;
    }

    /** Static bridges for the unnamed.CameraFragment* and Recorder* callback classes. */
    public static void relayApplyLayoutParams(CameraFragment f, ViewGroup.LayoutParams lp) { f.applyLayoutParams(lp); }
    /**
     * Each relay passes the call to the private member of the given fragment or class.
     * relayStartPreviewOnUi and relayStartPreview both call startPreview directly, and
     * relayShowError and relayShowCameraError both call showCameraError.
     */
    public static void relayOpenGallery(CameraFragment f) { f.openGallery(); }
    public static void relayTakePicture(CameraFragment f) { f.takePicture(); }
    public static void relayLoadCamera(CameraFragment f) { f.loadCamera(); }
    public static Camera relayOpenCamera(CameraFragment f) throws Exception { return f.openCamera(); }
    public static void relayStartPreview(CameraFragment f, Camera camera) { f.startPreview(camera); }
    public static void relayStartPreviewOnUi(CameraFragment f, Camera camera) { f.startPreview(camera); }
    public static void relayShowError(CameraFragment f, Throwable throwable) { f.showCameraError(throwable); }
    public static void relayShowCameraError(CameraFragment f, Throwable throwable) { f.showCameraError(throwable); }
    public static void relayErrorDialogDismissed(CameraFragment f, DialogInterface dialog, int which) { f.onErrorDialogDismissed(dialog, which); }
    public static void relayRecorderInfo(MediaRecorder mr, int what, int extra) { onRecorderInfo(mr, what, extra); }
    public static void relayRecorderError(MediaRecorder mr, int what, int extra) { onRecorderError(mr, what, extra); }
}
