/*
 * Fills a LoginAct's primaryService from the AuthApi provider and its syncService from the
 * SignUpApi provider, calling each provider's get once per injection.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import org.evriro.android.features.auth.LoginAct;

public final class LoginActInjector implements MembersInjector<LoginAct> {
  private final Provider<AuthApi> presenterProvider;
  private final Provider<SignUpApi> apiProvider;

  public LoginActInjector(Provider<AuthApi> presenterProvider,
      Provider<SignUpApi> apiProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider shows up as a
    // NullPointerException during injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<LoginAct> create(Provider<AuthApi> presenterProvider,
        Provider<SignUpApi> apiProvider) {
    return new LoginActInjector(presenterProvider, apiProvider);
  }

  @Override
  public void injectMembers(LoginAct instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.primaryService = this.presenterProvider.get();
    instance.syncService = this.apiProvider.get();
  }
}
