/*
 * Casts each emitted value to String and starts presenter.search with it, so each emission records
 * history and begins a new location lookup.
 */
package unnamed;

import rx.functions.Action1;

public final class SearchPresenterQueryCallback implements Action1 {
    private final SearchPresenter presenter;

    private SearchPresenterQueryCallback(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SearchPresenter presenter) {
        return new SearchPresenterQueryCallback(presenter);
    }

    @Override
    public void call(Object object) {
        this.presenter.search((String) object);
    }
}
