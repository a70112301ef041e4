package unnamed;

import android.os.Bundle;

import java.util.List;

/**
 * The screen a SearchDetailPresenter drives: it shows the loading indicators (0 both, 1 the list
 * footer, 2 the swipe indicator), an error, and each page of results. The presenter's generic
 * status and error calls land on showLoading and showError.
 */
public interface SearchDetailView extends ApiCallback<List<ResultItem>> {

    void showLoading(boolean active, int pagination);

    void showError(Exception e, String status);

    void showResults(List<ResultItem> data, Bundle params);

    @Override
    default void onStatusChanged(boolean loading, int indicator) {
        showLoading(loading, indicator);
    }

    @Override
    default void onError(Exception e, String message) {
        showError(e, message);
    }

    @Override
    default void onResult(List<ResultItem> result, Bundle bundle) {
        showResults(result, bundle);
    }
}
