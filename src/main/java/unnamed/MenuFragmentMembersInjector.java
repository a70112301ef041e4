/*
 * Fills a MenuFragment's presenter and adapter fields from two providers. Whether those instances
 * are new or shared depends on how the providers were built.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.evriro.android.adapter.MenuAdapter;
import org.evriro.android.features.menu.MenuFragment;

public final class MenuFragmentMembersInjector
    implements MembersInjector<MenuFragment> {
  private final Provider<MenuPresenter> presenterProvider;
  private final Provider<MenuAdapter> adapterProvider;

  public MenuFragmentMembersInjector(Provider<MenuPresenter> presenterProvider,
      Provider<MenuAdapter> adapterProvider) {
    // Asserts run only when the JVM has assertions enabled; otherwise null providers pass through
    // and fail later, in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MenuFragment> create(
      Provider<MenuPresenter> presenterProvider,
      Provider<MenuAdapter> adapterProvider) {
    return new MenuFragmentMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MenuFragment fragment) {
    // The null check comes before any get, so a null fragment fails without creating a presenter
    // or adapter.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the adapter, so if the adapter provider throws, the fragment is
    // left with only its presenter set.
    fragment.presenter = presenterProvider.get();
    fragment.adapter = adapterProvider.get();
  }
}
