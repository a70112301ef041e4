package unnamed;

import android.os.Handler;

import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.startapp.android.publish.nativead.StartAppNativeAd;

import io.realm.Realm;

import java.util.concurrent.ExecutorService;

import org.evriro.android.ui.activities.QlueApp;

public final class AppComponentImpl implements AppComponent {
  private cvr<Gson> gsonProvider;

  private cvr<Handler> handlerProvider;

  private cvr<Tracker> trackerProvider;

  private cvr<ExecutorService> executorProvider;

  private cvr<Realm> realmProvider;

  private cvr<StartAppNativeAd> adProvider;

  private cvr<NativeAdRepository> repositoryProvider;

  private AppComponentImpl(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each factory reads builder.appModule or builder.adModule, and both are non-null after build().
   */
  private void initialize(final Builder builder) {  
    this.gsonProvider = crp.a(GsonFactory.create(builder.appModule));

    this.handlerProvider = crp.a(HandlerFactory.create(builder.appModule));

    this.trackerProvider = crp.a(TrackerFactory.create(builder.appModule));

    this.executorProvider =
        crp.a(ExecutorServiceFactory.create(builder.appModule));

    // Assigned directly, without the crp.a wrapping that the other providers receive.
    this.realmProvider = RealmFactory.create(builder.appModule);

    // adProvider must be set before repositoryProvider, which is given it as a dependency.
    this.adProvider = crp.a(NativeAdFactory.create(builder.adModule));

    this.repositoryProvider =
        crp.a(AdRepositoryFactory.create(builder.adModule, adProvider));
  }

  @Override
  public void inject(QlueApp qlueApp) {  
    crn.a().a(qlueApp);
  }

  @Override
  public Gson getGson() {  
    return gsonProvider.a();
  }

  @Override
  public Handler getHandler() {  
    return handlerProvider.a();
  }

  @Override
  public Tracker getTracker() {  
    return trackerProvider.a();
  }

  @Override
  public ExecutorService getExecutorService() {  
    return executorProvider.a();
  }

  @Override
  public Realm getRealm() {  
    return realmProvider.a();
  }

  @Override
  public NativeAdRepository getRepository() {  
    return repositoryProvider.a();
  }

  public static final class Builder {
    private AppModule appModule;

    private AdModule adModule;

    private Builder() {  
    }

    /**
     * adModule has no setter, so a default AdModule is always created here; only appModule is
     * required.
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
      this.appModule = cro.a(appModule);
      return this;
    }
  }
}
