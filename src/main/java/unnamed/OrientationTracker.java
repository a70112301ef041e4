/*
 * Snaps each sensor reading to 0, 90, 180 or 270 degrees and keeps two values. rawOrientation
 * follows every known reading, and readings reported as ORIENTATION_UNKNOWN are ignored.
 * getOrientation returns only what the last commitOrientation copied, so a caller freezes a stable
 * value by committing; before any commit it returns 0.
 */
package unnamed;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

public class OrientationTracker extends OrientationEventListener {
    private int rawOrientation;
    private int orientation;

    public OrientationTracker(Context context) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) return;
        rawOrientation = quantizeOrientation(orientation);
    }

    private int quantizeOrientation(int orientation) {
        int lastKnownOrientation;
        // Each band is centred on a right angle: 46 to 135 gives 90, while 316 to 359 and 0 to 45
        // give 0.
        if (orientation <= 45 || orientation > 315) {
            lastKnownOrientation = 0;
        } else if (orientation > 45 && orientation <= 135) {
            lastKnownOrientation = 90;
        } else if (orientation > 135 && orientation <= 225) {
            lastKnownOrientation = 180;
        } else if (orientation > 225 && orientation <= 315) {
            lastKnownOrientation = 270;
        } else {
            throw new RuntimeException("The physics as we know them are no more. Watch out for anomalies.");
        }
        return lastKnownOrientation;
    }

    public void commitOrientation() {
        orientation = rawOrientation;
    }

    public int getOrientation() {
        return orientation;
    }


}
