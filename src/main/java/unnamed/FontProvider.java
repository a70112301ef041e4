/*
 * Loads each of two Typefaces from the app's assets the first time it is asked for and keeps it in
 * a static field for the rest of the process. Every other public method is an alias for one of the
 * two loaders. Because the fonts are cached, callers never read an asset file twice.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's two fonts from assets/fonts: Proxima for body text and Proxima Nova Soft Bold for
 * titles and headings. Each is loaded once per process.
 */
public final class FontProvider {

    private static Typeface regular;
    private static Typeface bold;

    private FontProvider() {}

    /**
     * The method is synchronized, so two threads asking for the font at the same moment cannot
     * both load it. The application context's assets are used, so any Context the caller passes
     * gives the same result.
     */
    public static synchronized Typeface getTypeface(Context context) {
        if (regular == null) {
            regular = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/proxima.otf");
        }
        return regular;
    }

    public static synchronized Typeface getBoldTypeface(Context context) {
        if (bold == null) {
            bold = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/proxima-nova-soft-bold.otf");
        }
        return bold;
    }

    /**
     * These eight aliases all return the one cached regular face. A change to getTypeface
     * therefore changes the font for every caller that uses any of them.
     */
    public static Typeface typeface(Context context) { return getTypeface(context); }
    public static Typeface getFont(Context context) { return getTypeface(context); }
    public static Typeface getBodyTypeface(Context context) { return getTypeface(context); }
    public static Typeface getDefaultTypeface(Context context) { return getTypeface(context); }
    public static Typeface getItemTypeface(Context context) { return getTypeface(context); }
    public static Typeface getLightFont(Context context) { return getTypeface(context); }
    public static Typeface getSecondaryTypeface(Context context) { return getTypeface(context); }
    public static Typeface getDateTypeface(Context context) { return getTypeface(context); }

    /**
     * These four aliases return the one cached bold face that getBoldTypeface loads.
     */
    public static Typeface getBoldFont(Context context) { return getBoldTypeface(context); }
    public static Typeface getTitleTypeface(Context context) { return getBoldTypeface(context); }
    public static Typeface getHeadingTypeface(Context context) { return getBoldTypeface(context); }
    public static Typeface getHeaderTypeface(Context context) { return getBoldTypeface(context); }
}
