/*
 * Sets the title, visibility and options menu of a BaseActivity2's support action bar, falling
 * back to the activity's own window title when it has no action bar. The styled-title methods wrap
 * the whole text in a SpannableString carrying a ProximaNoSpan, built from a bundled .otf asset
 * name, and a foreground colour span. They then pass it to the SpannableString overload of
 * setTitle. Visibility changes need an action bar and do nothing without one.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import org.evriro.android.R;

public class ActionBarHelper {

    /**
     * Without a support action bar the title goes to the activity itself, so the text still shows
     * somewhere.
     */
    public static void setTitle(BaseActivity2 activity, String title) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        } else {
            activity.setTitle(title);
        }
    }

    public static void setTitle(BaseActivity2 activity, SpannableString title) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        } else {
            activity.setTitle(title);
        }
    }

    /**
     * Silently does nothing when the activity has no support action bar.
     */
    public static void setActionBarVisible(BaseActivity2 activity, boolean show) {
        ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            if (show)
                supportActionBar.show();
            else
                supportActionBar.hide();
        }
    }

    /**
     * The resource id is resolved to a string first, so this ends up in the same path as the
     * String overload.
     */
    public static void setTitleBlue(BaseActivity2 activity, int titleResId) {
        setStyledTitle(activity, activity.getString(titleResId), R.color.blue500);
    }

    public static void setTitleWhite(BaseActivity2 activity, int titleResId) {
        setStyledTitle(activity, activity.getString(titleResId), R.color.white);
    }

    public static void setTitleBlue(BaseActivity2 activity, String title) {
        setStyledTitle(activity, title, R.color.blue500);
    }

    /**
     * colorRes is a colour resource id, not an ARGB value; ContextCompat.getColor resolves it
     * against the activity's theme.
     */
    public static void setStyledTitle(BaseActivity2 activity, String title, int colorRes) {
        SpannableString s = new SpannableString(title);
        // The span covers index 0 to the full length, so every character gets the typeface;
        // EXCLUSIVE_EXCLUSIVE leaves text later inserted at either edge unstyled.
        s.setSpan(new ProximaNoSpan(activity, "proxima-nova-soft-bold.otf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, colorRes)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setTitle(activity, s);
    }

    /**
     * Gives the same result as setStyledTitle with R.color.blue500.
     */
    public static void setBoldTitle(BaseActivity2 activity, String title) {
        SpannableString s = new SpannableString(title);
        s.setSpan(new ProximaNoSpan(activity, "proxima-nova-soft-bold.otf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.blue500)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setTitle(activity, s);
    }

    public static boolean isActionBarShowing(BaseActivity2 activity) {
        ActionBar supportActionBar = activity.getSupportActionBar();
        // Returns false when there is no action bar rather than failing.
        return supportActionBar != null && supportActionBar.isShowing();
    }

    public static void invalidateOptionsMenu(BaseActivity2 activity) {
        // Skips a null or finishing activity so the menu is not rebuilt for a screen that is going
        // away.
        if (activity != null && !activity.isFinishing())
            activity.supportInvalidateOptionsMenu();
    }
}
