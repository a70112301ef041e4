/*
 * Shared function for flatMap that turns the sorted list back into a stream of single threads in
 * list order, so the later filter and groupBy steps see one thread at a time.
 */
package unnamed;

import rx.Observable;
import rx.functions.Func1;
import java.util.List;

final class ListObservableMapper implements Func1<List<ForumThread>, Observable<ForumThread>> {
    private static final ListObservableMapper instance = new ListObservableMapper();

    private ListObservableMapper() {
        super();
    }

    public static Func1<List<ForumThread>, Observable<ForumThread>> getInstance() {
        return instance;
    }

    @Override public Observable<ForumThread> call(List<ForumThread> items) {
        return Observable.from(items);
    }
}
