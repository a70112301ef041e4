package unnamed;

import org.evriro.android.features.auth.LoginAct;

public final class LoginActInjector implements MembersInjector<LoginAct> {
  private final Provider<PrimaryService> presenterProvider;
  private final Provider<SyncService> apiProvider;

  public LoginActInjector(Provider<PrimaryService> presenterProvider,
      Provider<SyncService> apiProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<LoginAct> create(Provider<PrimaryService> presenterProvider,
        Provider<SyncService> apiProvider) {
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
