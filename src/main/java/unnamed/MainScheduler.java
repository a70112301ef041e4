package unnamed;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The Android main-thread scheduler the app's rx chains observe on, so results can touch views.
 * The callers reach it under several names; all give the same scheduler.
 */
public final class MainScheduler {

    private MainScheduler() {}

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler get() {
        return mainThread();
    }

    public static Scheduler main() {
        return mainThread();
    }

    public static Scheduler create() {
        return mainThread();
    }

    public static Scheduler instance() {
        return mainThread();
    }

    public static Scheduler getInstance() {
        return mainThread();
    }
}
