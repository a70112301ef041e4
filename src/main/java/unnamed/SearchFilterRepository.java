/*
 * Supplies search filter definitions for a language and area code as an Observable, using a fresh
 * cached copy when there is one and an HTTP request otherwise. The network path is deferred:
 * fetchSearchFilters builds an Observable whose SearchFilterRequest calls back into requestFilters
 * on subscription. requestFilters stores the raw response under the same cache key the read path
 * uses, then emits the parsed filters once and completes, or signals an error.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class SearchFilterRepository {
    private Context context;
    private Gson gson;
    public SearchFilterRepository(Context context, Gson gson){
        this.context=context;
        this.gson=new Gson();
    }

    /**
     * The cache key joins a fixed prefix, language and areaCode with no separator; for example,
     * "en" and "3171" give "NEW_SEARCH_FILTERen3171".
     */
    public Observable<FilterRequest>getSearchFilters(String language, final String areaCode){
        CacheHelper cacheHelper = CacheHelper.create();
        FilterRequest filterRequest;
        CachedValue cachedFilter=cacheHelper.getEntry("NEW_SEARCH_FILTER"+language+areaCode);
        // Missing or empty entries go straight to the network. Malformed JSON makes Gson throw
        // here, out of this method rather than through the Observable.
        if (cachedFilter!=null&&!TextUtils.isEmpty(cachedFilter.getValue())){
            String value=cachedFilter.getValue();
            filterRequest=gson.fromJson(value,FilterRequest.class);
            // Serve the cached filters while they are still fresh
            if (filterRequest!=null&&cachedFilter.isFresh()){
                // Cached filters come back as stored, without the range preselection that
                // requestFilters applies after caching.
                return Observable.just(filterRequest);
            }
        }

        return fetchSearchFilters(language,areaCode);

    }

    /**
     * The Observable is cold: no request is made until subscription, and each subscriber starts
     * its own HTTP request.
     */
    private Observable<FilterRequest> fetchSearchFilters(String language, String areaCode){
        RequestParams requestParams = new RequestParams();
        requestParams.put("code_kel",areaCode);
        requestParams.put("bahasa",language);

        return Observable.create(SearchFilterRequest.create(this,requestParams,language,areaCode));
    }

    /**
     * Every signal to subscriber is guarded by isUnsubscribed, so a subscriber that has gone away
     * receives nothing from either callback.
     */
    final void requestFilters(RequestParams requestParams, final String language, final String areaCode, final Subscriber subscriber) {
        HttpHelper.getWithParams(this.context, "http://services.example/api/V3/mobile_search_filter_2.php", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                if(!subscriber.isUnsubscribed()) {
                    subscriber.onError(throwable);
                    subscriber.onCompleted();
                }

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {
                    if(!TextUtils.isEmpty(response)) {
                        FilterRequest filters = SearchFilterRepository.this.gson.fromJson(response, FilterRequest.class);
                        CacheHelper cacheHelper = CacheHelper.create();
                        // The raw response is cached before the subscription check and before
                        // preselection, so even a request nobody is waiting for refreshes the
                        // cache.
                        cacheHelper.putValue("NEW_SEARCH_FILTER"+language+areaCode, response);
                        if(!subscriber.isUnsubscribed()) {
                            // Preselect the range with id 3
                            if(filters.getRange() != null && filters.getRange().size() > 0) {
                                // Every range whose id is 3 is marked selected; the others keep
                                // their parsed state.
                                for(int i = 0; i < filters.getRange().size(); ++i) {
                                    if(filters.getRange().get(i).getRangeId() == 3) {
                                        filters.getRange().get(i).setSelected(true);
                                    }
                                }
                            }
                            subscriber.onNext(filters);
                            subscriber.onCompleted();
                            return;
                        }
                    }

                    // Reached for an empty body, or after a successful parse whose subscriber has
                    // unsubscribed, in which case this check fails too and nothing is sent. The
                    // message carries the status code, for example "Error :200" for an empty 200
                    // response.
                    if(!subscriber.isUnsubscribed()) {
                        subscriber.onError(new Throwable("Error :" + statusCode));
                        subscriber.onCompleted();
                    }
                } catch (Exception ex) {
                    if(!subscriber.isUnsubscribed()) {
                        subscriber.onError(ex);
                        subscriber.onCompleted();
                    }
                }

            }
        });
    }

}
