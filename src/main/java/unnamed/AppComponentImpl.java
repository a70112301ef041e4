/*
 * Builds the application-wide providers once, in the constructor, from AppModule and AdModule.
 * Gson, Handler, Tracker, ExecutorService, the native ad and its repository are each wrapped in
 * DoubleCheck, so each is created lazily and shared for the life of the component; Realm is not
 * wrapped. The repository provider reads the ad provider, so the repository and the ad accessor
 * refer to the same StartAppNativeAd. The getters only delegate to these providers.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.os.Handler;

import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.startapp.android.publish.nativead.StartAppNativeAd;

import io.realm.Realm;

import java.util.concurrent.ExecutorService;

import org.evriro.android.ui.activities.QlueApp;

public final class AppComponentImpl implements AppComponent {
  private Provider<Gson> gsonProvider;

  private Provider<Handler> handlerProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<ExecutorService> executorProvider;

  private Provider<Realm> realmProvider;

  private Provider<StartAppNativeAd> adProvider;

  private Provider<NativeAdRepository> repositoryProvider;

  private AppComponentImpl(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.appModule));

    this.handlerProvider = DoubleCheck.provider(HandlerFactory.create(builder.appModule));

    this.trackerProvider = DoubleCheck.provider(TrackerFactory.create(builder.appModule));

    this.executorProvider =
        DoubleCheck.provider(ExecutorServiceFactory.create(builder.appModule));

    // Assigned directly, without the DoubleCheck.provider wrapping that the other providers receive.
    this.realmProvider = RealmFactory.create(builder.appModule);

    // Must be assigned before repositoryProvider, which is built from it.
    this.adProvider = DoubleCheck.provider(NativeAdFactory.create(builder.adModule));

    this.repositoryProvider =
        DoubleCheck.provider(AdRepositoryFactory.create(builder.adModule, adProvider));
  }

  @Override
  public void inject(QlueApp qlueApp) {  
    // Uses a no-op injector, so the application object's fields are not touched.
    MembersInjectors.noOp().injectMembers(qlueApp);
  }

  @Override
  public Gson getGson() {  
    return gsonProvider.get();
  }

  @Override
  public Handler getHandler() {  
    return handlerProvider.get();
  }

  @Override
  public Tracker getTracker() {  
    return trackerProvider.get();
  }

  @Override
  public ExecutorService getExecutorService() {  
    return executorProvider.get();
  }

  @Override
  public Realm getRealm() {  
    // Goes straight to RealmFactory with no caching layer, so repeated calls are not guaranteed to
    // return the same Realm.
    return realmProvider.get();
  }

  @Override
  public NativeAdRepository getRepository() {  
    return repositoryProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private AdModule adModule;

    private Builder() {  
    }

    /**
     * AppModule is required and its absence throws. This builder has no setter for AdModule, so
     * the AdModule used is always the default one created here.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (adModule == null) {
        this.adModule = new AdModule();
      }
      return new AppComponentImpl(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
