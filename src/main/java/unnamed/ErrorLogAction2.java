/*
 * Shared stateless error callback that hands any Throwable to Logger.logThrowable. In
 * ForumListAdapter.notifyDataSetChanged a failed rebuild therefore gets logged, and setItems is
 * not called.
 */
package unnamed;

import rx.functions.Action1;

final class ErrorLogAction2 implements Action1<Throwable> {
    private static final ErrorLogAction2 instance = new ErrorLogAction2();

    private ErrorLogAction2() {
        super();
    }

    public static Action1<Throwable> getInstance() {
        return instance;
    }

    @Override public void call(Throwable throwable) {
        Logger.logThrowable(throwable);
    }
}
