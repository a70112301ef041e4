/*
 * Constructs the search feature's objects from the Context and FeedViewState given at
 * construction. Every method returns a new instance per call. Caching is left to the component,
 * which wraps the matching factories in DoubleCheck. Presenters receive the repository as a
 * parameter, so the component decides which SearchService instance they share.
 */
package unnamed;

import android.content.Context;

import org.evriro.android.features.search.detail.adapter.SearchResultAdapter;

public class SearchModule {

    private final Context mContext;
    private final FeedViewState locationProvider;

    public SearchModule(Context context, FeedViewState locationProvider) {
        this.mContext = context;
        this.locationProvider = locationProvider;
    }

    SearchService createRepository() {
        return new SearchService(mContext);
    }

    SearchHistoryRepository createHistoryStore() {
        return new SearchHistoryRepositoryImpl();
    }

    SearchPresenter createPresenter(SearchService repository, SearchHistoryRepository historyStore) {
        // All three presenters get the same FeedViewState supplied to this module.
        return new SearchPresenter(repository, historyStore, locationProvider);
    }

    SearchDetailPresenter createDetailPresenter(SearchService repository) {
        return new SearchDetailPresenter(repository, locationProvider);
    }

    SearchResultAdapter createResultAdapter() {
        return new SearchResultAdapter(mContext);
    }

    SearchPresenter2 createTopPresenter(SearchService repository) {
        return new SearchPresenter2(repository, locationProvider, new UserApi(mContext), new ForumRepository(mContext), new SearchService(mContext));
    }

}
