/*
 * Sets SearchFragment's presenter field from a Provider on each injectMembers call. Whether
 * repeated injections share one presenter depends on the provider; DaggerSearchComponent passes a
 * DoubleCheck-wrapped one, so its fragments get the same instance.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import org.evriro.android.features.search.SearchFragment;

public final class SearchFragmentMembersInjector implements MembersInjector<SearchFragment> {
    private final Provider<SearchPresenter> presenter11Provider;

    public SearchFragmentMembersInjector(Provider<SearchPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenter11Provider = presenterProvider;
    }

    public static MembersInjector<SearchFragment> create(Provider<SearchPresenter> presenterProvider) {
        return new SearchFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SearchFragment fragment) {
        // A null fragment fails at once with a descriptive NullPointerException.
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            fragment.presenter = this.presenter11Provider.get();
        }
    }
}
