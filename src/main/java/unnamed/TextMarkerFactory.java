/*
 * Turns a text into a map marker picture whose size follows the text. Font size, padding, border
 * and corner radius are given in dp and scaled by the screen density, so the marker looks the same
 * size on every screen.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/**
 * Draws a map marker that shows a text (a place category that has no icon): dark text on a white
 * rounded label with a thin grey border.
 */
public final class TextMarkerFactory {

    private TextMarkerFactory() {
    }

    /**
     * Example at density 2 with a text measuring 50 px: the padding is 12 px, so the width is
     * ceil(50 + 24) = 74. The height is the font's ascent-to-descent span plus 24, rounded up.
     */
    public static BitmapDescriptor createTextMarker(Context context, String text) {
        float density = context.getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(12 * density);
        float padding = 6 * density;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int width = (int) Math.ceil(paint.measureText(text) + 2 * padding);
        int height = (int) Math.ceil(metrics.descent - metrics.ascent + 2 * padding);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The box is inset by one density on each side because a stroke is centred on its edge.
        // Without the inset, the outer half of the 1dp border would fall outside the bitmap and be
        // cut off.
        RectF box = new RectF(density, density, width - density, height - density);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(box, 4 * density, 4 * density, paint);
        // The same rounded box is filled white first and then stroked grey, so the border sits on
        // top of the fill.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.GRAY);
        canvas.drawRoundRect(box, 4 * density, 4 * density, paint);
        // The style goes back to FILL here, or the text would be drawn as an outline.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        // Ascent is negative, so padding - ascent puts the baseline where the top of the text
        // lands exactly one padding below the bitmap's top.
        canvas.drawText(text, padding, padding - metrics.ascent, paint);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
