/*
 * Adapts ChatModule.provideConversationListAdapter to the Factory interface. get delegates to
 * provideConversationListAdapter, which passes the module's result through
 * Preconditions.checkNotNull. Nothing is cached here, so each get yields a new adapter.
 */
package unnamed;

import dagger.internal.Factory;
import org.evriro.android.adapter.message.ConversationListAdapter;

public final class ConversationListAdapterFactory implements Factory {
  private final ChatModule module;

  public ConversationListAdapterFactory(ChatModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provideConversationListAdapter();
  }

  public ConversationListAdapter provideConversationListAdapter() {
    return Preconditions.checkNotNull(
        module.provideConversationListAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConversationListAdapter> create(ChatModule module) {
    return new ConversationListAdapterFactory(module);
  }
}
