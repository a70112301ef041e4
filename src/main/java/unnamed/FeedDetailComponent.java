/*
 * Dagger-style component that injects FeedDetailFragment. Its Builder requires a FeedDetailModule,
 * and initialize then wires providers from that module. PostApi and the presenter are wrapped in
 * DoubleCheck, so one component hands out a single shared instance of each, and the presenter is
 * built around that same cached PostApi. The session provider is not cached, so each injection
 * reads the profile again. inject hands the fragment to the members injector built from the
 * presenter and session providers.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.evriro.android.features.feed.FeedDetailFragment;

public final class FeedDetailComponent implements FeedDetailInjector {
  private Provider<PostApi> postApi;

  private Provider<FeedDetailPresenter> presenter;

  private Provider<UserProfile3> session;

  private MembersInjector<FeedDetailFragment> injector;

  private FeedDetailComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Order matters: postApi must exist before the presenter provider is built from it, and
   * presenter and session before the members injector.
   */
  private void initialize(final Builder builder) {  
    this.postApi = DoubleCheck.provider(SettingsProvider.create(builder.module));
    this.presenter = DoubleCheck.provider(PresenterProvider.create(builder.module, postApi));
    this.session = SessionProvider.create(builder.module);
    this.injector = FeedDetailMembersInjector.create(presenter, session);
  }

  @Override
  public void inject(FeedDetailFragment fragment) {
    injector.injectMembers(fragment);
  }

  public static final class Builder {
    private FeedDetailModule module;

    private Builder() {  
    }

    /**
     * Throws IllegalStateException if setModule was never called, so initialize never reads a null
     * module.
     */
    public FeedDetailInjector build() {
      if (module == null) {
        throw new IllegalStateException(FeedDetailModule.class.getCanonicalName() + " must be set");
      }
      return new FeedDetailComponent(this);
    }

    public Builder setModule(FeedDetailModule module) {
      // A null module fails here at once rather than later in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
