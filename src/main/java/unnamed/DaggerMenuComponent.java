/*
 * Wires the menu screen's objects together. The Builder takes a MenuModule, and initialize turns
 * each module method into a cached provider. inject then hands the presenter and adapter providers
 * to a members injector that fills a MenuFragment. setModule must be called before build, or build
 * throws.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.evriro.android.adapter.MenuAdapter;
import org.evriro.android.features.menu.MenuFragment;

public final class DaggerMenuComponent implements MenuComponent {
  /**
   * Every provider below is wrapped by DoubleCheck, so its module method runs at most once per
   * component, and later get calls return that same instance.
   */
  private Provider<ContextApi> storeProvider;
  private Provider<UserApi> prefsProvider;
  private Provider<MenuPresenter> presenterProvider;
  private Provider<MenuAdapter> adapterProvider;
  private MembersInjector<MenuFragment> menuFragmentMembersInjector;

  private DaggerMenuComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // The store and prefs providers must be assigned before the presenter provider is built,
    // because it reads these fields; in another order it would receive nulls.
    this.storeProvider = DoubleCheck.provider(MenuStoreProvider.create(builder.menuModule));
    this.prefsProvider = DoubleCheck.provider(MenuPrefsProvider.create(builder.menuModule));
    this.presenterProvider = DoubleCheck.provider(MenuPresenterProvider.create(builder.menuModule, this.storeProvider, this.prefsProvider));
    this.adapterProvider = DoubleCheck.provider(MenuAdapterProvider.create(builder.menuModule));
    this.menuFragmentMembersInjector = MenuFragmentMembersInjector.create(this.presenterProvider, this.adapterProvider);
  }

  @Override
  public void inject(MenuFragment fragment) {  
    // Each call reuses the cached presenter and adapter, so two fragments injected through one
    // component share them.
    menuFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MenuModule menuModule;
  
    private Builder() {  
    }
  
    public MenuComponent build() {  
      // A missing module fails here with an IllegalStateException naming MenuModule, before any
      // provider exists.
      if (menuModule == null) {
        throw new IllegalStateException(MenuModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMenuComponent(this);
    }
  
    public Builder setModule(MenuModule module) {
      // checkNotNull rejects a null module at once, so the check in build only catches a setModule
      // that was never called.
      this.menuModule = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
