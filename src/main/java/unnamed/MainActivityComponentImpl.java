/*
 * Builds a small activity component that borrows the Handler from an existing AppComponent and
 * injects it into MainActivity. The Handler provider is not cached here: each get asks the
 * AppComponent again and rejects a null result. Both a DataModule and an AppComponent are
 * required, and the DataModule is wrapped in a DataFactory provider during setup.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.os.Handler;

import org.evriro.android.ui.activities.MainActivity;

public final class MainActivityComponentImpl implements MainActivityComponent {
  private Provider<Handler> handlerProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MainActivityComponentImpl(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Adapts the AppComponent's getHandler method into a Provider, capturing the AppComponent from
    // the builder at wiring time.
    this.handlerProvider = new Factory<Handler>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Handler get() {  
        return provideHandler();
      }
      public Handler provideHandler() {  
        // Throws NullPointerException with this message if the AppComponent returns null.
        return Preconditions.checkNotNull(
                appComponent.getHandler(),
                "Cannot return null from a non-@Nullable component method");
      }
    };
    // Must come after the handler provider is assigned, since the injector is built from it.
    this.mainActivityMembersInjector = MainActivityInjector.create(handlerProvider);
    this.dataProvider = DataFactory.create(builder.dataModule);
  }

  @Override
  public void inject(MainActivity mainActivity) {  
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  private Provider<BaseActivity2> dataProvider;

  public static final class Builder {
    private DataModule dataModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Both inputs are required; if either is missing, build throws IllegalStateException with its
     * class name.
     */
    public MainActivityComponent build() {
      if (dataModule == null) {
        throw new IllegalStateException(DataModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MainActivityComponentImpl(this);
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
