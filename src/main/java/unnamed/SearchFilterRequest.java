/*
 * Rx OnSubscribe that holds the HTTP parameters, language and area code for one filter request.
 * Each time a subscriber attaches, it passes them with that subscriber to
 * SearchFilterRepository.requestFilters, which makes the request and signals the outcome. It does
 * nothing before subscription.
 */
package unnamed;

import com.loopj.android.http.RequestParams;

import rx.Observable;
import rx.Subscriber;


final class SearchFilterRequest implements Observable.OnSubscribe {
  private final SearchFilterRepository repository;
  private final RequestParams params;
  private final String language;
  private final String areaCode;

  private SearchFilterRequest(SearchFilterRepository repository, RequestParams params, String language, String areaCode) {
    this.repository = repository;
    this.params = params;
    this.language = language;
    this.areaCode = areaCode;
  }

  public static Observable.OnSubscribe create(SearchFilterRepository repository, RequestParams params, String language, String areaCode) {
    return new SearchFilterRequest(repository, params, language, areaCode);
  }

  @Override
  public void call(Object subscriber) {
    repository.requestFilters(params, language, areaCode, (Subscriber) subscriber);
  }
}
