/*
 * Converts dp to pixels by multiplying with the display density; at density 2.0, 8dp gives 16px.
 */
package unnamed;

public class DensityUtils {
    public static float dpToPx(float dp) {
        return AppContext.getAppContext().getResources().getDisplayMetrics().density * dp;
    }
}
