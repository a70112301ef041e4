/*
 * Dagger-style component that injects both FeedItemFragment and FeedItemCompanyFragment from one
 * FeedItemModule. The presenter, FeedAdapter and dialog factories are wrapped in DoubleCheck, so
 * both fragments injected by the same component share one presenter, one adapter and one dialog.
 * The builder must receive a module before build, and each inject overload hands its fragment to
 * the matching members injector.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.evriro.android.features.feed.FeedItemCompanyFragment;
import org.evriro.android.features.feed.FeedItemFragment;
import org.evriro.android.ui.dialog.common.LoadingSupportDialog;

public final class FeedItemComponent implements FeedItemInjector {
  private Provider<CollectItemPresenter> presenter;

  private Provider<FeedAdapter> repository;

  private MembersInjector<FeedItemFragment> feedItemInjector;

  private Provider<LoadingSupportDialog> dialog;

  private MembersInjector<FeedItemCompanyFragment> companyInjector;

  private FeedItemComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Order matters: each members injector captures the provider fields as they are when it is
   * created. So presenter and repository must be assigned before feedItemInjector, and dialog
   * before companyInjector.
   */
  private void initialize(final Builder builder) {  
    this.presenter = DoubleCheck.provider(PresenterFactory2.create(builder.module));
    this.repository = DoubleCheck.provider(RepositoryProvider.create(builder.module));
    this.feedItemInjector = FeedItemFragmentInjector.create(presenter, repository);
    this.dialog = DoubleCheck.provider(DialogProvider.create(builder.module));
    this.companyInjector = FeedItemCompanyFragmentInjector.create(presenter, dialog, repository);
  }

  @Override
  public void inject(FeedItemFragment fragment) {
    feedItemInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FeedItemCompanyFragment fragment) {
    companyInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FeedItemModule module;

    private Builder() {  
    }

    public FeedItemInjector build() {
      // Fails fast with IllegalStateException when setModule was skipped, so no provider is built
      // over a null module.
      if (module == null) {
        throw new IllegalStateException(FeedItemModule.class.getCanonicalName() + " must be set");
      }
      return new FeedItemComponent(this);
    }

    public Builder setModule(FeedItemModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
