package unnamed;

import dagger.internal.Factory;

/**
 * Calls provideChatService on every get, so each call yields a new MessageApi unless it is
 * wrapped in a scoped provider.
 */
public final class ChatServiceFactory implements Factory {
  private final ChatModule module;

  public ChatServiceFactory(ChatModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provideChatService();
  }

  public MessageApi provideChatService() {
    return Preconditions.checkNotNull(
        module.provideChatService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageApi> create(ChatModule module) {
    return new ChatServiceFactory(module);
  }
}
