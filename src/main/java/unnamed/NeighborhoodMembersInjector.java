/*
 * Dagger members injector for NeighborhoodFragment: each injectMembers call pulls one value from
 * each provider and stores it in the fragment's fields. The CollectItemRepository provider fills
 * userApi and the LocationApi provider fills regionApi.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import org.evriro.android.features.signup.NeighborhoodFragment;

public final class NeighborhoodMembersInjector implements MembersInjector<NeighborhoodFragment> {
    private final Provider<CollectItemRepository> viewModelProvider;

    private final Provider<LocationApi> repositoryProvider;

    public NeighborhoodMembersInjector(
            Provider<CollectItemRepository> viewModelProvider, Provider<LocationApi> repositoryProvider) {
        // These null checks run only when Java assertions are enabled.
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<NeighborhoodFragment> create(
            Provider<CollectItemRepository> viewModelProvider, Provider<LocationApi> repositoryProvider) {
        return new NeighborhoodMembersInjector(viewModelProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(NeighborhoodFragment instance) {
        // The fragment must be non-null; the null check comes before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on every injection, so each fragment receives whatever the provider
        // hands out at that time.
        instance.userApi = viewModelProvider.get();
        instance.regionApi = repositoryProvider.get();
    }
}
