/*
 * Builds the search feature's object graph from one SearchModule and uses it to inject three
 * fragment types. The builder must receive a module through setModule before build() is called.
 * The private constructor then wires every provider once, in initialize. Each module-backed
 * factory is wrapped in DoubleCheck, so within one component each object is created at most once
 * and then reused. All three presenter factories share the same cached repository provider. The
 * inject methods only delegate to per-fragment MembersInjectors built over those providers.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import org.evriro.android.features.search.SearchFragment;
import org.evriro.android.features.search.detail.SearchDetailFragment;
import org.evriro.android.features.search.detail.adapter.SearchResultAdapter;
import org.evriro.android.features.search.top.TopSearchFragment;

public final class DaggerSearchComponent implements SearchComponent {

    private Provider<SearchDetailPresenter> detailPresenterProvider;
    private Provider<SearchPresenter2> topPresenterProvider;
    private Provider<SearchService> repositoryProvider;
    private MembersInjector<SearchDetailFragment> detailInjector;
    private MembersInjector<TopSearchFragment> topInjector;
    private Provider<SearchResultAdapter> adapterProvider;
    private Provider<SearchHistoryRepository> historyProvider;
    private Provider<SearchPresenter> presenterProvider;
    private MembersInjector<SearchFragment> searchInjector;

    private DaggerSearchComponent(DaggerSearchComponentBuilder builder) {
        // This is checked only when assertions are enabled; build() is the sole caller and passes
        // itself.
        assert builder != null;

        initialize(builder);
    }

    public static DaggerSearchComponentBuilder builder() {
        return new DaggerSearchComponentBuilder();
    }

    /**
     * Order matters here: each provider is assigned before any factory or injector that takes it.
     * Those receive the field's value at call time, so a later assignment would leave them holding
     * null.
     */
    private void initialize(final DaggerSearchComponentBuilder builder) {
        this.repositoryProvider = DoubleCheck.provider(ProvidedSearchServiceFactory.create(builder.module));
        this.historyProvider = DoubleCheck.provider(ProvidedSearchHistoryRepositoryFactory.create(builder.module));
        this.presenterProvider = DoubleCheck.provider(ProvidedSearchPresenterFactory.create(builder.module, repositoryProvider, historyProvider));
        this.searchInjector = SearchFragmentMembersInjector.create(presenterProvider);
        this.detailPresenterProvider = DoubleCheck.provider(ProvidedSearchDetailPresenterFactory.create(builder.module, repositoryProvider));
        this.adapterProvider = DoubleCheck.provider(ProvidedSearchResultAdapterFactory.create(builder.module));
        this.detailInjector = SearchDetailFragmentMembersInjector.create(detailPresenterProvider, adapterProvider);
        this.topPresenterProvider = DoubleCheck.provider(ProvidedSearchPresenter2Factory.create(builder.module, repositoryProvider));
        this.topInjector = TopSearchFragmentMembersInjector.create(topPresenterProvider);
    }

    @Override
    public void injectSearch(SearchFragment fragment) {
        searchInjector.injectMembers(fragment);
    }

    @Override
    public void injectDetail(SearchDetailFragment fragment) {
        detailInjector.injectMembers(fragment);
    }

    @Override
    public void injectTop(TopSearchFragment fragment) {
        topInjector.injectMembers(fragment);
    }

    public static final class DaggerSearchComponentBuilder {
        private SearchModule module;

        private DaggerSearchComponentBuilder() {
        }

        public SearchComponent build() {
            // A missing module fails here rather than during injection. For example,
            // builder().build() without setModule throws IllegalStateException naming
            // SearchModule.
            if (module == null) {
                throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerSearchComponent(this);
        }

        public DaggerSearchComponentBuilder setModule(SearchModule searchModule) {
            this.module = Preconditions.checkNotNull(searchModule);
            return this;
        }
    }
}
