package unnamed;

public final class LoginPresenterInjector implements MembersInjector<LoginPresenter> {
  private final Provider<PrimaryService> apiService;

  public LoginPresenterInjector(Provider<PrimaryService> apiService) {
    assert apiService != null;
    this.apiService = apiService;
  }

  public static MembersInjector<LoginPresenter> create(Provider<PrimaryService> apiService) {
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
