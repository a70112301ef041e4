/*
 * Sets a LoginPresenter's apiService from the AuthApi provider, calling get once per injection and
 * throwing NullPointerException for a null target; the constructor's assert applies only with
 * assertions enabled.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginPresenterInjector implements MembersInjector<LoginPresenter> {
  private final Provider<AuthApi> apiService;

  public LoginPresenterInjector(Provider<AuthApi> apiService) {
    assert apiService != null;
    this.apiService = apiService;
  }

  public static MembersInjector<LoginPresenter> create(Provider<AuthApi> apiService) {
    return new LoginPresenterInjector(apiService);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = this.apiService.get();
  }
}
