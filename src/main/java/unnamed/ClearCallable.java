/*
 * Shared Callable whose call() runs SearchHistoryRepositoryImpl.queryHistory and returns that
 * list. getHistory wraps it with Observable.fromCallable.
 */
package unnamed;

import java.util.concurrent.Callable;

final class ClearCallable implements Callable {
    private static final Callable INSTANCE = new ClearCallable();

    private ClearCallable() {
    }

    public static Callable getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call() throws Exception {
        return SearchHistoryRepositoryImpl.queryHistory();
    }
}
