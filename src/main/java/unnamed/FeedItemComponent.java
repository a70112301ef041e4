package unnamed;

import org.evriro.android.features.feed.FeedItemCompanyFragment;
import org.evriro.android.features.feed.FeedItemFragment;
import org.evriro.android.ui.dialog.common.LoadingSupportDialog;

/**
 * One component serves both FeedItemFragment and FeedItemCompanyFragment, so both injectors share
 * the same presenter and repository providers.
 */
public final class FeedItemComponent implements FeedItemInjector {
  private cvr<CollectItemPresenter> presenter;

  private cvr<FeedAdapter> repository;

  private crk<FeedItemFragment> feedItemInjector;

  private cvr<LoadingSupportDialog> dialog;

  private crk<FeedItemCompanyFragment> companyInjector;

  private FeedItemComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Presenter and repository are wired before feedItemInjector, and dialog before companyInjector,
   * because each injector is created from the providers it receives.
   */
  private void initialize(final Builder builder) {  
    this.presenter = crp.a(PresenterFactory2.create(builder.module));
    this.repository = crp.a(RepositoryProvider.create(builder.module));
    this.feedItemInjector = FeedItemFragmentInjector.create(presenter, repository);
    this.dialog = crp.a(DialogProvider.create(builder.module));
    this.companyInjector = FeedItemCompanyFragmentInjector.create(presenter, dialog, repository);
  }

  @Override
  public void inject(FeedItemFragment fragment) {
    feedItemInjector.a(fragment);
  }

  @Override
  public void inject(FeedItemCompanyFragment fragment) {
    companyInjector.a(fragment);
  }

  public static final class Builder {
    private FeedItemModule module;

    private Builder() {  
    }

    /**
     * Throws IllegalStateException when setModule was never called.
     */
    public FeedItemInjector build() {
      if (module == null) {
        throw new IllegalStateException(FeedItemModule.class.getCanonicalName() + " must be set");
      }
      return new FeedItemComponent(this);
    }

    public Builder setModule(FeedItemModule module) {
      this.module = cro.a(module);
      return this;
    }
  }
}
