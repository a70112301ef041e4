package unnamed;

import android.graphics.Matrix;

/**
 * Works out the TextureView transform that shows a video of one size in a view of another,
 * keeping the video's aspect ratio. A TextureView stretches its content to its own bounds, so the
 * matrix first undoes that stretch and then scales by the chosen fit. The scale types are the
 * ordinals of the scalable-video ScalableType the view passes: 4 fits the video into the view,
 * 25 fits it too but never enlarges it; both align it to the view's end (right, bottom).
 */
public class TransformCalculator {
    private static final int END_INSIDE = 25;

    private final ViewSize viewSize;
    private final ViewSize videoSize;

    public TransformCalculator(ViewSize viewSize, ViewSize videoSize) {
        this.viewSize = viewSize;
        this.videoSize = videoSize;
    }

    public Matrix calculate(int scaleType) {
        float fit = Math.min((float) viewSize.width / videoSize.width, (float) viewSize.height / videoSize.height);
        if (scaleType == END_INSIDE) {
            fit = Math.min(fit, 1f);
        }
        float sx = fit * videoSize.width / viewSize.width;
        float sy = fit * videoSize.height / viewSize.height;
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy, viewSize.width, viewSize.height);
        return matrix;
    }
}
