/*
 * Wires the network graph for one component instance. A Context, a certificate pinner and a
 * hostname verifier feed an OkHttpClient, which feeds a Retrofit.Builder and then a Retrofit
 * instance. Five API or repository providers are created from that Retrofit instance. Every
 * provider except the Context is wrapped in DoubleCheck, so within one component each object is
 * created at most once, on first use, and then shared. Member injectors built from those providers
 * fill activities, fragments and presenters when the matching inject method is called. All wiring
 * happens in the constructor, so every provider exists before any inject or getService call.
 */
package unnamed;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.Retrofit;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;

import javax.net.ssl.HostnameVerifier;

import org.evriro.android.features.auth.LoginAct;
import org.evriro.android.features.more.MoreFragment;
import org.evriro.android.features.signup.NeighborhoodFragment;
import org.evriro.android.features.signup.SignUpAct;

public final class ActivityComponentImpl implements ActivityComponent {
  /**
   * Unlike every other provider here, this one is not wrapped in DoubleCheck, so no caching is
   * added on top of ContextFactory.
   */
  private Provider<Context> contextProvider;

  private Provider<CertificatePinner> certificatePinnerProvider;

  private Provider<HostnameVerifier> hostnameVerifierProvider;

  /**
   * Holds the single OkHttpClient of this component; getService returns it, and the whole Retrofit
   * chain is built on it.
   */
  private Provider<OkHttpClient> serviceProvider;

  private Provider<Retrofit.Builder> builderProvider;

  private Provider<Retrofit> retrofitProvider;

  /**
   * These hold AuthApi and SignUpApi, and SignUpAct and LoginAct receive the same pair.
   */
  private Provider<AuthApi> loginProvider;

  private Provider<SignUpApi> signUpProvider;

  private MembersInjector<SignUpAct> signUpActMembersInjector;

  private MembersInjector<LoginAct> loginActMembersInjector;

  private MembersInjector<TokenAuthenticator> tokenAuthenticatorMembersInjector;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private Provider<CollectItemRepository> moreProvider;

  private MembersInjector<CollectItemPresenter> collectItemPresenterMembersInjector;

  private Provider<ReportService> settingsProvider;

  private MembersInjector<MoreFragment> moreFragmentMembersInjector;

  private Provider<LocationApi> neighborhoodProvider;

  private MembersInjector<NeighborhoodFragment> neighborhoodMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked both required
   * inputs.
   */
  private ActivityComponentImpl(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters because each provider is passed into the factory of the next one. A field must
   * be assigned before any line that reads it: moving the retrofitProvider assignment below the
   * API providers would hand them a null field.
   */
  private void initialize(final Builder builder) {  
    this.contextProvider = ContextFactory.create(builder.activityModule);

    this.certificatePinnerProvider =
        DoubleCheck.provider(CertificatePinnerFactory.create(builder.activityModule));

    this.hostnameVerifierProvider =
        DoubleCheck.provider(HostnameVerifierFactory.create(builder.activityModule));

    // The client combines the module with the context, pinner and verifier providers, and
    // DoubleCheck makes it lazy and single per component.
    this.serviceProvider =
        DoubleCheck.provider(
            OkHttpClientFactory.create(
                builder.activityModule, contextProvider, certificatePinnerProvider, hostnameVerifierProvider));

    this.builderProvider =
        DoubleCheck.provider(
            RetrofitBuilderFactory.create(builder.activityModule, serviceProvider));

    this.retrofitProvider =
        DoubleCheck.provider(RetrofitFactory.create(builder.activityModule, builderProvider));

    // This provider and signUpProvider are both built on the same memoized Retrofit instance.
    this.loginProvider =
        DoubleCheck.provider(
            PrimaryServiceFactory.create(builder.activityModule, retrofitProvider));

    this.signUpProvider =
        DoubleCheck.provider(
            SyncServiceFactory.create(builder.activityModule, retrofitProvider));

    this.signUpActMembersInjector = SignUpActMembersInjector.create(loginProvider, signUpProvider);

    this.loginActMembersInjector = LoginActInjector.create(loginProvider, signUpProvider);

    // This fills AuthInterceptor, using the AuthApi provider.
    this.tokenAuthenticatorMembersInjector =
        TokenAuthenticatorMembersInjector.create(loginProvider);

    this.loginPresenterMembersInjector = LoginPresenterInjector.create(loginProvider);

    // Shared by CollectItemPresenter and NeighborhoodFragment, so both see the same
    // CollectItemRepository within one component.
    this.moreProvider =
        DoubleCheck.provider(
            SecondaryServiceFactory.create(builder.activityModule, retrofitProvider));

    this.collectItemPresenterMembersInjector =
        CollectItemPresenter_MembersInjector.create(moreProvider);

    // Builds the ReportService for MoreFragment, also only once, on the shared Retrofit.
    this.settingsProvider =
        DoubleCheck.provider(
            ReportServiceFactory.create(builder.activityModule, retrofitProvider));

    this.moreFragmentMembersInjector = MoreFragmentMembersInjector.create(settingsProvider);

    // Yields LocationApi. The neighborhood fragment gets it together with CollectItemRepository from
    // moreProvider.
    this.neighborhoodProvider =
        DoubleCheck.provider(
            AuthServiceFactory.create(builder.activityModule, retrofitProvider));

    this.neighborhoodMembersInjector =
        NeighborhoodMembersInjector.create(moreProvider, neighborhoodProvider);
  }

  @Override
  public void injectSignUp(SignUpAct signUpAct) {  
    signUpActMembersInjector.injectMembers(signUpAct);
  }

  @Override
  public void injectLogin(LoginAct loginAct) {  
    loginActMembersInjector.injectMembers(loginAct);
  }

  @Override
  public void injectAuthInterceptor(AuthInterceptor authInterceptor) {  
    // Uses Dagger's no-op injector, so the interceptor's fields are left untouched.
    MembersInjectors.<AuthInterceptor>noOp().injectMembers(authInterceptor);
  }

  @Override
  public void injectTokenAuthenticator(TokenAuthenticator tokenAuthenticator) {
    tokenAuthenticatorMembersInjector.injectMembers(tokenAuthenticator);
  }

  @Override
  public void injectLoginPresenter(LoginPresenter loginPresenter) {  
    loginPresenterMembersInjector.injectMembers(loginPresenter);
  }

  @Override
  public void injectCollectItemPresenter(CollectItemPresenter collectItemPresenter) {  
    collectItemPresenterMembersInjector.injectMembers(collectItemPresenter);
  }

  @Override
  public void injectMore(MoreFragment moreFragment) {  
    moreFragmentMembersInjector.injectMembers(moreFragment);
  }

  @Override
  public void injectLoggingInterceptor(LoggingInterceptor loggingInterceptor) {  
    // Also a no-op injector, so calling this has no effect on the argument.
    MembersInjectors.noOp().injectMembers(loggingInterceptor);
  }

  @Override
  public OkHttpClient getService() {  
    // The first call builds the client along with its pinner and verifier; later calls return that
    // same instance.
    return serviceProvider.get();
  }

  @Override
  public void injectNeighborhood(NeighborhoodFragment neighborhoodFragment) {  
    neighborhoodMembersInjector.injectMembers(neighborhoodFragment);
  }

  /**
   * Collects the two inputs. build throws IllegalStateException naming the missing module or
   * component if either was not set.
   */
  public static final class Builder {
    private NetworkModule activityModule;

    private AppComponent appComponent;

    private Builder() {  
    }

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
      // checkNotNull makes a null argument fail here rather than later, at build time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder activityModule(NetworkModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }
}
