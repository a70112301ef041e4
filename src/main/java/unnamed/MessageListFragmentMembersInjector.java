/*
 * Fills four fields of a MessageListFragment from providers: the presenter, the chat room adapter,
 * the conversation adapter and the API client. Whether those values are shared or fresh depends on
 * the providers given. MessageListComponent passes cached ones, so every fragment it injects gets
 * the same objects.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import org.evriro.android.adapter.message.ConversationListAdapter;
import org.evriro.android.features.chat.MessageListFragment;
import org.evriro.android.features.chat.qiscus.adapter.ChatRoomListAdapter;

public final class MessageListFragmentMembersInjector implements MembersInjector<MessageListFragment> {
  private final Provider<UserListPresenter> presenterProvider;

  private final Provider<ChatRoomListAdapter> chatRoomAdapterProvider;

  private final Provider<ConversationListAdapter> conversationAdapterProvider;

  private final Provider<MessageApi> chatServiceProvider;

  public MessageListFragmentMembersInjector(
      Provider<UserListPresenter> presenterProvider,
      Provider<ChatRoomListAdapter> chatRoomAdapterProvider,
      Provider<ConversationListAdapter> conversationAdapterProvider,
      Provider<MessageApi> chatServiceProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert chatRoomAdapterProvider != null;
    this.chatRoomAdapterProvider = chatRoomAdapterProvider;
    assert conversationAdapterProvider != null;
    this.conversationAdapterProvider = conversationAdapterProvider;
    assert chatServiceProvider != null;
    this.chatServiceProvider = chatServiceProvider;
  }

  public static MembersInjector<MessageListFragment> create(
      Provider<UserListPresenter> presenterProvider,
      Provider<ChatRoomListAdapter> chatRoomAdapterProvider,
      Provider<ConversationListAdapter> conversationAdapterProvider,
      Provider<MessageApi> chatServiceProvider) {
    return new MessageListFragmentMembersInjector(
        presenterProvider, chatRoomAdapterProvider, conversationAdapterProvider, chatServiceProvider);
  }

  @Override
  public void injectMembers(MessageListFragment instance) {
    // A null fragment is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else{
        // Assigns the fields directly, so they must be public, because the fragment lives in
        // another package. The presenter is fetched first; in MessageListComponent this also
        // creates the shared MessageApi that is later stored in chatRepository.
        instance.userListPresenter = presenterProvider.get();
        instance.chatRoomAdapter = chatRoomAdapterProvider.get();
        instance.conversationAdapter = conversationAdapterProvider.get();
        instance.chatRepository = chatServiceProvider.get();
    }
  }
}
