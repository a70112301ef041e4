/*
 * Func0 for Observable.defer that returns the Observable it was created with. That Observable
 * passes through SearchHistoryRepositoryImpl.identity unchanged, so every subscription reuses the
 * same source.
 */
package unnamed;

import rx.Observable;
import rx.functions.Func0;

final class QueryCallable implements Func0 {
    private final Observable source;

    private QueryCallable(Observable source) {
        this.source = source;
    }

    public static Func0 create(Observable source) {
        return new QueryCallable(source);
    }

    @Override
    public Object call() {
        return SearchHistoryRepositoryImpl.identity(source);
    }
}
