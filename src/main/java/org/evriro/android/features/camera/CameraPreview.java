package org.evriro.android.features.camera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.TextureView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AutoFocusListener;

/**
 * Draws preview from device camera, listens for user gestures and performs appropriate actions
 * such as <i>zoom</i> and <i>focus</i>
 */
public class CameraPreview extends TextureView {
    /**
     * Tag string is the simple class name, so renaming the class changes it.
     */
    public static final String TAG = CameraPreview.class.getSimpleName();

    private DrawingView drawingView;

    private ScaleGestureDetector scaleDetector;
    private Camera camera;
    private boolean zoomSupported;
    private int maxZoom;
    /**
     * Set from the truncated pinch scale factor: 1 steps zoom in, 0 steps zoom out, and any other
     * value (a factor of 2.0 or more) leaves zoom unchanged.
     */
    private int zoomDirection = 1;
    private Camera.Area touchArea;
    private ArrayList<Camera.Area> focusAreas;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Hides the feedback by clearing the touch flag with an empty rect. It also drops any other
     * pending post of itself, so taps in quick succession leave at most one hide queued.
     */
    Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (drawingView != null) {
                drawingView.setHaveTouch(false, new Rect(0, 0, 0, 0));
                drawingView.invalidate();
            }
            handler.removeCallbacks(hideRunnable);
        }
    };

    public CameraPreview(Context context) {
        super(context);
        setup(context);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup(context);
    }

    private void setup(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        // The area weight must be within 1..1000. The rect starts empty and is rewritten in place
        // by updateTouchArea, so focusAreas always reflects the last accepted touch.
        touchArea = new Camera.Area(new Rect(), 1000);
        focusAreas = new ArrayList<>();
        focusAreas.add(touchArea);
    }

    public int getViewWidth() {
        return getWidth();
    }

    public int getViewHeight() {
        return getHeight();
    }

    /**
     * A null camera leaves zoomSupported and maxZoom at their previous values. maxZoom is
     * refreshed only when zoom is supported.
     */
    public void setCamera(Camera camera) {
        this.camera = camera;
        if (camera != null) {
            Camera.Parameters params = camera.getParameters();
            zoomSupported = params.isZoomSupported();
            if (zoomSupported) {
                maxZoom = params.getMaxZoom();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean touched;
        // let the ScaleGestureDetector inspect all events.
        scaleDetector.onTouchEvent(e);
        int action = e.getAction();

        // Masking strips the pointer index, so only the first finger going down starts focus.
        // Later pointers are left to the scale detector.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                float x = e.getX();
                float y = e.getY();

                //draw touch rect
                Rect left = new Rect((int) (x - 100), (int) (y - 100), (int) (x + 100), (int) (y + 100));
                touched = updateTouchArea(x, y);
                showTouchFeedback(left, touched);

                if (touched) {
                    //reset focus area
                    if (camera != null) {
                        Camera.Parameters params = camera.getParameters();
                        triggerAutoFocus(params);
                    }
                }
                break;
        }
        // Always consumes the event so the view keeps receiving the rest of the gesture, which the
        // scale detector needs for pinch tracking.
        return true;
    }

    /**
     * Applies camera zoom with parameters prepared via pinch
     * @param params {@link android.hardware.Camera.Parameters}
     */
    private void applyZoom(Camera.Parameters params) {
        // Each onScale callback moves zoom by exactly one step, kept within 0..maxZoom.
        int zoom = params.getZoom();

        if (zoomDirection == 1
                && zoom < maxZoom) {
            zoom++;
        } else if (zoomDirection == 0
                && zoom > 0) {
            zoom--;
        }

        params.setZoom(zoom);
        camera.setParameters(params);
    }

    /**
     * Performs autofocus on given area
     * @param params {@link Camera.Parameters}
     */
    private void triggerAutoFocus(Camera.Parameters params) {
        // Focus runs only when auto mode is supported. Otherwise nothing is sent to the camera and
        // the feedback still shows.
        List<String> focusModes = params.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            params.setFocusAreas(focusAreas);
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            camera.setParameters(params);
            camera.autoFocus(AutoFocusListener.getInstance());
        }
    }

    /**
     * Cancels current focus if any focus exists
     * @param active if active cancel focus
     * @param camera {@link Camera} instance on which perform action
     */
    private static void cancelFocusIfActive(boolean active, Camera camera) {
        if (active) {
            camera.cancelAutoFocus();
        }
    }

    /**
     * Triggers touch visual feedback by drawing a rect where we tap and turning it
     * green once the animation ends if the touch was valid.
     *
     * @param rect  initial Rect to show
     * @param touch if it was valid touch or invalid touch
     */
    private void showTouchFeedback(Rect rect, final boolean touch) {
        // Without a drawing view no feedback is shown. The colour is reset before each animation,
        // so a previous green does not carry over.
        if (drawingView != null) {
            handler.removeCallbacks(hideRunnable);
            drawingView.setColor(-1864545479);
            drawingView.setHaveTouch(true, rect);
            drawingView.startTouchAnimation(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (touch)
                        drawingView.setColor(Color.GREEN);
                    // The rect stays visible 600 ms after the animation ends, then hideRunnable
                    // clears it.
                    handler.removeCallbacks(hideRunnable);
                    handler.postDelayed(hideRunnable, 600);
                }
            });
        }
    }

    /**
     * Calculates focus area and returns true if touch was valid, false if touched area is
     * out of bounds
     *
     * @param x touch X
     * @param y touch Y
     * @return is touch valid
     */
    private boolean updateTouchArea(float x, float y) {
        // The touch is mapped from view pixels to the camera's -1000..1000 space, and the 100 unit
        // square is accepted only if every edge lies in -1000..1000. A rejected touch keeps the
        // previous rect.
        boolean touched = false;
        float cx = x * 2000f / getWidth() - 1000f;
        float cy = y * 2000f / getHeight() - 1000f;
        int left = (int) (cx - 50);
        int right = (int) (cx + 50);
        int top = (int) (cy - 50);
        int bottom = (int) (cy + 50);
        if (-1000 <= left && left <= 1000 && -1000 <= right && right <= 1000 && -1000 <= top && top <= 1000 && -1000 <= bottom && bottom <= 1000) {
            touchArea.rect.set(left, top, right, bottom);
            touched = true;
        }
        return touched;
    }

    public void setDrawingView(DrawingView drawingView) {
        this.drawingView = drawingView;
    }

    /**
     * Cancels current focus if any focus exists
     *
     * @param refocus if true cancels the running auto focus
     * @param camera  {@link Camera} instance on which perform action
     */
    public static void cancelFocus(boolean refocus, Camera camera) {
        cancelFocusIfActive(refocus, camera);
    }


    /**
     * Modifies current zoom by adding or subtracting 1 from current zoom value
     */
    class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The int cast truncates, e.g. 1.05 becomes 1 (in) and 0.95 becomes 0 (out).
            zoomDirection = (int) detector.getScaleFactor();
            if (camera != null) {
                applyZoom(camera.getParameters());
            }
            return true;
        }
    }
}
