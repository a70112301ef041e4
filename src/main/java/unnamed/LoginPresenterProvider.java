/*
 * Factory that builds a new presenter through LoginPageModule.providePresenter on every get and
 * passes it through Preconditions.checkNotNull; the component's DoubleCheck wrapper is what limits
 * it to one per component.
 */
package unnamed;

import dagger.internal.Factory;

public final class LoginPresenterProvider implements Factory<LoginPresenter> {
  private final LoginPageModule module;

  public LoginPresenterProvider(LoginPageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginPresenter get() {
    return Preconditions.checkNotNull(module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginPresenter> create(LoginPageModule module) {
    return new LoginPresenterProvider(module);
  }
}
