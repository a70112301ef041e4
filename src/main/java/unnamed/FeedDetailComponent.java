package unnamed;

import org.evriro.android.features.feed.FeedDetailFragment;

/**
 * Injector for FeedDetailFragment. All providers are wired once in initialize, and every inject
 * call reuses them.
 */
public final class FeedDetailComponent implements FeedDetailInjector {
  private cvr<PostApi> settings;

  private cvr<FeedDetailPresenter> presenter;

  private cvr<UserProfile3> session;

  private crk<FeedDetailFragment> injector;

  private FeedDetailComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Order matters: settings must exist before the presenter provider is built from it, and
   * presenter and session before the members injector.
   */
  private void initialize(final Builder builder) {  
    this.settings = crp.a(SettingsProvider.create(builder.module));
    this.presenter = crp.a(PresenterProvider.create(builder.module, settings));
    this.session = SessionProvider.create(builder.module);
    this.injector = FeedDetailMembersInjector.create(presenter, session);
  }

  @Override
  public void inject(FeedDetailFragment fragment) {
    injector.a(fragment);
  }

  public static final class Builder {
    private FeedDetailModule module;

    private Builder() {  
    }

    /**
     * A module is required, so a missing setModule call fails here instead of during wiring.
     */
    public FeedDetailInjector build() {
      if (module == null) {
        throw new IllegalStateException(FeedDetailModule.class.getCanonicalName() + " must be set");
      }
      return new FeedDetailComponent(this);
    }

    public Builder setModule(FeedDetailModule module) {
      this.module = cro.a(module);
      return this;
    }
  }
}
