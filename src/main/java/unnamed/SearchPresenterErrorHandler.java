/*
 * Routes search failures to the presenter's showError, which logs them, clears the busy state and
 * notifies the view; the value must be a Throwable.
 */
package unnamed;

import rx.functions.Action1;

final class SearchPresenterErrorHandler implements Action1 {
    private final SearchPresenter presenter;

    private SearchPresenterErrorHandler(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SearchPresenter presenter) {
        return new SearchPresenterErrorHandler(presenter);
    }

    @Override
    public void call(Object object) {
        this.presenter.showError((Throwable) object);
    }
}
