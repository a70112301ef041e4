package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import java.util.HashMap;
import java.util.Map;

/**
 * Span that draws its text in a font from the app's assets/fonts folder, e.g.
 * "proxima-nova-soft-bold.otf". Each font file is loaded once.
 */
public class ProximaNoSpan extends MetricAffectingSpan {

    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private final Typeface typeface;

    public ProximaNoSpan(Context context, String fontName) {
        synchronized (CACHE) {
            Typeface face = CACHE.get(fontName);
            if (face == null) {
                face = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/" + fontName);
                CACHE.put(fontName, face);
            }
            typeface = face;
        }
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        apply(p);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        apply(tp);
    }

    private void apply(Paint paint) {
        paint.setTypeface(typeface);
        // Subpixel rendering keeps the custom font's spacing right.
        paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
