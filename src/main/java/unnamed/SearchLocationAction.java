/*
 * Rx action for the location stream. It takes each emitted LatLng and calls searchNear on the
 * captured presenter with the search type fixed at creation, so every location emission starts one
 * search request.
 */
package unnamed;

import rx.functions.Action1;

import com.google.android.gms.maps.model.LatLng;


final class SearchLocationAction implements Action1 {
  private final SearchDetailPresenter presenter;
  private final ResultType searchType;

  private SearchLocationAction(SearchDetailPresenter presenter, ResultType searchType) {
    this.presenter = presenter;
    this.searchType = searchType;
  }

  public static Action1 create(SearchDetailPresenter presenter, ResultType searchType) {
    return new SearchLocationAction(presenter, searchType);
  }

  @Override
  public void call(Object latLng) {
    presenter.searchNear(searchType, (LatLng) latLng);
  }
}
