package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Typed resource arrays the screens read; the caller recycles what it gets.
 */
public final class ResourceArrays {

    private ResourceArrays() {
    }

    /** The tutorial's slide images, in page order. */
    public static TypedArray getTutorialSlides(Context context) {
        return context.getResources().obtainTypedArray(org.evriro.android.R.array.tutorial_slides);
    }
}
