package unnamed;

import rx.functions.Action1;

import java.util.List;

/**
 * Hands the list emitted by loadHistory to presenter.showHistory. The value must be a List.
 */
final class SearchPresenterResultCallback implements Action1 {
    private final SearchPresenter presenter;

    private SearchPresenterResultCallback(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SearchPresenter presenter) {
        return new SearchPresenterResultCallback(presenter);
    }

    @Override
    public void call(Object object) {
        this.presenter.showHistory((List) object);
    }
}
