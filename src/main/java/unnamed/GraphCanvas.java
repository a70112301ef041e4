package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Wraps the canvas LineGraphView draws on so that it can draw in chart coordinates: x from the
 * left padding rightwards, y from the bottom padding upwards. Bitmaps are centred on their point.
 */
public class GraphCanvas {
    private final Canvas canvas;
    private final int height, paddingLeft, paddingBottom;

    public GraphCanvas(Canvas canvas, int width, int height, int paddingLeft, int paddingBottom) {
        this.canvas = canvas;
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingBottom = paddingBottom;
    }

    public Canvas getCanvas() {
        return canvas;
    }

    private float x(float x) {
        return x + paddingLeft;
    }

    private float y(float y) {
        return height - (y + paddingBottom);
    }

    public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
        canvas.drawLine(x(startX), y(startY), x(stopX), y(stopY), paint);
    }

    public void drawText(String text, float x, float y, Paint paint) {
        canvas.drawText(text, x(x), y(y), paint);
    }

    public void drawCircle(float cx, float cy, float radius, Paint paint) {
        canvas.drawCircle(x(cx), y(cy), radius, paint);
    }

    public void drawBitmap(Bitmap bitmap, float x, float y, Paint paint) {
        canvas.drawBitmap(bitmap, x(x) - bitmap.getWidth() / 2f, y(y) - bitmap.getHeight() / 2f, paint);
    }
}
