package unnamed;

import android.graphics.Typeface;

/**
 * Span that draws its text in the given typeface; the name the header and detail screens use.
 */
public class TypefaceSpan extends CustomTypefaceSpan {
    public TypefaceSpan(Typeface typeface) {
        super(typeface);
    }
}
