/*
 * Shared Action1 for loadHistory failures: it casts the value to Throwable and only logs it, so
 * the view is never told.
 */
package unnamed;

import rx.functions.Action1;

final class SearchPresenterErrorCallback implements Action1 {
    private static final SearchPresenterErrorCallback INSTANCE = new SearchPresenterErrorCallback();

    private SearchPresenterErrorCallback() {
    }

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        Logger.logThrowable((Throwable) throwable);
    }
}
