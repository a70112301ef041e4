/*
 * Dagger members injector that sets the presenter's repository field from a provider on each
 * injectMembers call.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the members of {@link CollectItemPresenter}.
 */
public final class CollectItemPresenter_MembersInjector implements MembersInjector<CollectItemPresenter> {

  private final Provider<CollectItemRepository> presenterProvider;

  public CollectItemPresenter_MembersInjector(Provider<CollectItemRepository> presenterProvider) {
    // The assert runs only with assertions enabled; otherwise a null provider fails with
    // NullPointerException at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CollectItemPresenter> create(Provider<CollectItemRepository> presenterProvider) {
    return new CollectItemPresenter_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CollectItemPresenter instance) {
    // A null instance throws before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call.
    instance.repository = presenterProvider.get();
  }
}
