/*
 * Builds a UserListPresenter from the module and two providers, read only when providePresenter
 * runs. The providers can therefore exist before their values do. Each get makes a new presenter.
 * In MessageListComponent, both this factory and the MessageApi provider are cached, so the
 * presenter shares the fragment's API client.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory {
  private final ChatModule module;

  private final Provider<Paginator> paginatorProvider;

  private final Provider<MessageApi> chatServiceProvider;

  public PresenterFactory(
      ChatModule module,
      Provider<Paginator> paginatorProvider,
      Provider<MessageApi> chatServiceProvider) {
    assert module != null;
    this.module = module;
    assert paginatorProvider != null;
    this.paginatorProvider = paginatorProvider;
    assert chatServiceProvider != null;
    this.chatServiceProvider = chatServiceProvider;
  }

  @Override
  public Object get() {
    return providePresenter();
  }

  public UserListPresenter providePresenter() {
    return Preconditions.checkNotNull(
        module.providePresenter(paginatorProvider.get(), chatServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserListPresenter> create(
      ChatModule module,
      Provider<Paginator> paginatorProvider,
      Provider<MessageApi> chatServiceProvider) {
    return new PresenterFactory(module, paginatorProvider, chatServiceProvider);
  }
}
