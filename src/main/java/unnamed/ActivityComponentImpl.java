package unnamed;

import android.content.Context;

import javax.net.ssl.HostnameVerifier;

import org.evriro.android.features.auth.LoginAct;
import org.evriro.android.features.more.MoreFragment;
import org.evriro.android.features.signup.NeighborhoodFragment;
import org.evriro.android.features.signup.SignUpAct;

/**
 * The network graph for a context. What OkHttpClientFactory builds feeds the builder and then the
 * factory output, from which every service and injector below is made.
 */
public final class ActivityComponentImpl implements ActivityComponent {
  private cvr<Context> contextProvider;

  private cvr<cwq> certificatePinnerProvider;

  private cvr<HostnameVerifier> hostnameVerifierProvider;

  /**
   * Holds what OkHttpClientFactory creates; getService() also exposes it.
   */
  private cvr<cxh> serviceProvider;

  private cvr<fbk.a> builderProvider;

  private cvr<fbk> retrofitProvider;

  /**
   * These hold PrimaryService and SyncService, and SignUpAct and LoginAct receive the same pair.
   */
  private cvr<PrimaryService> loginProvider;

  private cvr<SyncService> signUpProvider;

  private crk<SignUpAct> signUpActMembersInjector;

  private crk<LoginAct> loginActMembersInjector;

  private crk<AuthInterceptor> tokenAuthenticatorMembersInjector;

  private crk<LoginQluePresenter> loginPresenterMembersInjector;

  private cvr<SecondaryService> moreProvider;

  private crk<CollectItemPresenter> collectItemPresenterMembersInjector;

  private cvr<ReportService> settingsProvider;

  private crk<MoreFragment> moreFragmentMembersInjector;

  private cvr<AuthService> neighborhoodProvider;

  private crk<NeighborhoodFragment> neighborhoodMembersInjector;

  private ActivityComponentImpl(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider is passed ones assigned above it, so moving a line hands a null
   * provider to its factory.
   */
  private void initialize(final Builder builder) {  
    this.contextProvider = ContextFactory.create(builder.activityModule);

    this.certificatePinnerProvider =
        crp.a(CertificatePinnerFactory.create(builder.activityModule));

    this.hostnameVerifierProvider =
        crp.a(HostnameVerifierFactory.create(builder.activityModule));

    // Depends on the context, pinner and verifier providers, all assigned just above.
    this.serviceProvider =
        crp.a(
            OkHttpClientFactory.create(
                builder.activityModule, contextProvider, certificatePinnerProvider, hostnameVerifierProvider));

    this.builderProvider =
        crp.a(
            RetrofitBuilderFactory.create(builder.activityModule, serviceProvider));

    this.retrofitProvider =
        crp.a(RetrofitFactory.create(builder.activityModule, builderProvider));

    // Every service provider from here on is built from retrofitProvider.
    this.loginProvider =
        crp.a(
            PrimaryServiceFactory.create(builder.activityModule, retrofitProvider));

    this.signUpProvider =
        crp.a(
            SyncServiceFactory.create(builder.activityModule, retrofitProvider));

    this.signUpActMembersInjector = SignUpActMembersInjector.create(loginProvider, signUpProvider);

    this.loginActMembersInjector = LoginActInjector.create(loginProvider, signUpProvider);

    // This fills AuthInterceptor, using the PrimaryService provider.
    this.tokenAuthenticatorMembersInjector =
        TokenAuthenticatorMembersInjector.create(loginProvider);

    this.loginPresenterMembersInjector = LoginPresenterInjector.create(loginProvider);

    this.moreProvider =
        crp.a(
            SecondaryServiceFactory.create(builder.activityModule, retrofitProvider));

    this.collectItemPresenterMembersInjector =
        CollectItemPresenter_MembersInjector.create(moreProvider);

    this.settingsProvider =
        crp.a(
            ReportServiceFactory.create(builder.activityModule, retrofitProvider));

    this.moreFragmentMembersInjector = MoreFragmentMembersInjector.create(settingsProvider);

    // Yields AuthService. The neighborhood fragment gets it together with SecondaryService from
    // moreProvider.
    this.neighborhoodProvider =
        crp.a(
            AuthServiceFactory.create(builder.activityModule, retrofitProvider));

    this.neighborhoodMembersInjector =
        NeighborhoodMembersInjector.create(moreProvider, neighborhoodProvider);
  }

  @Override
  public void injectSignUp(SignUpAct signUpAct) {  
    signUpActMembersInjector.a(signUpAct);
  }

  @Override
  public void injectLogin(LoginAct loginAct) {  
    loginActMembersInjector.a(loginAct);
  }

  @Override
  public void injectAuthInterceptor(AuthInterceptor authInterceptor) {  
    tokenAuthenticatorMembersInjector.a(authInterceptor);
  }

  @Override
  public void injectLoginPresenter(LoginQluePresenter loginPresenter) {  
    loginPresenterMembersInjector.a(loginPresenter);
  }

  @Override
  public void injectCollectItemPresenter(CollectItemPresenter collectItemPresenter) {  
    collectItemPresenterMembersInjector.a(collectItemPresenter);
  }

  @Override
  public void injectMore(MoreFragment moreFragment) {  
    moreFragmentMembersInjector.a(moreFragment);
  }

  @Override
  public void injectLoggingInterceptor(LoggingInterceptor loggingInterceptor) {  
    crn.a().a(loggingInterceptor);
  }

  @Override
  public cxh getService() {  
    return serviceProvider.a();
  }

  @Override
  public void injectNeighborhood(NeighborhoodFragment neighborhoodFragment) {  
    neighborhoodMembersInjector.a(neighborhoodFragment);
  }

  public static final class Builder {
    private NetworkModule activityModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Both values are required, and build fails with IllegalStateException naming the missing one.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ActivityComponentImpl(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = cro.a(appComponent);
      return this;
    }

    public Builder activityModule(NetworkModule activityModule) {
      this.activityModule = cro.a(activityModule);
      return this;
    }
  }
}
