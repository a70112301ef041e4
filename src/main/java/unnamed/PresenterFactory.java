package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Resolves both providers on every get before calling the module. Each presenter therefore
 * receives whatever those providers return at that moment.
 */
public final class PresenterFactory implements Factory {
  private final ChatModule module;

  private final Provider<Paginator> prefsProvider;

  private final Provider<MessageApi> chatServiceProvider;

  public PresenterFactory(
      ChatModule module,
      Provider<Paginator> prefsProvider,
      Provider<MessageApi> chatServiceProvider) {
    // These are assertions only. When they are disabled, a null argument is stored and fails on
    // the first get.
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert chatServiceProvider != null;
    this.chatServiceProvider = chatServiceProvider;
  }

  @Override
  public Object get() {
    return providePresenter();
  }

  public UserListPresenter providePresenter() {
    return Preconditions.checkNotNull(
        module.providePresenter(prefsProvider.get(), chatServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserListPresenter> create(
      ChatModule module,
      Provider<Paginator> prefsProvider,
      Provider<MessageApi> chatServiceProvider) {
    return new PresenterFactory(module, prefsProvider, chatServiceProvider);
  }
}
