/*
 * Adapts ChatModule.provideChatRoomListAdapter to the Factory interface. get delegates to
 * provideChatRoomListAdapter, which passes the module's adapter through Preconditions.checkNotNull
 * with the null-return message. Nothing is cached, so each get builds a new adapter.
 */
package unnamed;

import dagger.internal.Factory;
import org.evriro.android.features.chat.qiscus.adapter.ChatRoomListAdapter;

public final class ChatRoomListAdapterFactory implements Factory {
  private final ChatModule module;

  public ChatRoomListAdapterFactory(ChatModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provideChatRoomListAdapter();
  }

  public ChatRoomListAdapter provideChatRoomListAdapter() {
    return Preconditions.checkNotNull(
        module.provideChatRoomListAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatRoomListAdapter> create(ChatModule module) {
    return new ChatRoomListAdapterFactory(module);
  }
}
