/*
 * Runnable that holds a LocationHelper, a Timer and a listener, and when run passes the timer and
 * listener to the helper's onTimeout, so whatever schedules it needs no reference to them.
 */
package unnamed;

import java.util.Timer;

final class TimeoutTask implements Runnable {

    private final LocationHelper helper;
    private final Timer timer;
    private final LocationHelper.LocationListener2 listener;

    private TimeoutTask(LocationHelper helper, Timer timer, LocationHelper.LocationListener2 listener) {
        this.helper = helper;
        this.timer = timer;
        this.listener = listener;
    }

    public static Runnable create(LocationHelper helper,
                                  Timer timer,
                                  LocationHelper.LocationListener2 listener) {
        return new TimeoutTask(helper, timer, listener);
    }

    @Override
    public void run() {
        helper.onTimeout(timer, listener);
    }
}
