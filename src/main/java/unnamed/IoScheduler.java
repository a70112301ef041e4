package unnamed;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The background (I/O) scheduler the app's rx chains subscribe on. The callers reach it under
 * several names; all give the same rx io scheduler.
 */
public final class IoScheduler {

    private IoScheduler() {}

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler get() {
        return io();
    }

    public static Scheduler create() {
        return io();
    }

    public static Scheduler instance() {
        return io();
    }

    public static Scheduler getInstance() {
        return io();
    }
}
