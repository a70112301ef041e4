/*
 * Wires one ChatModule into providers and uses them to fill a MessageListFragment's fields. The
 * API client, the presenter and both adapters are wrapped in DoubleCheck, so each component builds
 * them once and reuses them on every inject. As a result, the presenter and the fragment get the
 * same MessageApi.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import org.evriro.android.adapter.message.ConversationListAdapter;
import org.evriro.android.features.chat.MessageListFragment;
import org.evriro.android.features.chat.qiscus.adapter.ChatRoomListAdapter;

public final class MessageListComponent implements MessageListInjector {
  /**
   * Not wrapped in DoubleCheck, but its only consumer is the cached presenter, so each component
   * builds one Paginator.
   */
  private Provider<Paginator> paginatorProvider;

  private Provider<MessageApi> chatServiceProvider;

  private Provider<UserListPresenter> presenterProvider;

  private Provider<ChatRoomListAdapter> chatRoomAdapterProvider;

  private Provider<ConversationListAdapter> conversationAdapterProvider;

  private MembersInjector<MessageListFragment> fragmentInjector;

  private MessageListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. paginatorProvider and chatServiceProvider must exist before PresenterFactory
   * captures them, and all providers must exist before the injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.paginatorProvider = PrefsFactory.create(builder.module);
    this.chatServiceProvider =
        DoubleCheck.<MessageApi>provider(ChatServiceFactory.create(builder.module));
    this.presenterProvider =
        DoubleCheck.<UserListPresenter>provider(
            PresenterFactory.create(builder.module, paginatorProvider, chatServiceProvider));
    this.chatRoomAdapterProvider =
        DoubleCheck.<ChatRoomListAdapter>provider(
            ChatRoomListAdapterFactory.create(builder.module));
    this.conversationAdapterProvider =
        DoubleCheck.<ConversationListAdapter>provider(
            ConversationListAdapterFactory.create(builder.module));
    // Receives the cached providers, so repeated inject calls give every fragment the same
    // presenter, adapters and API client.
    this.fragmentInjector =
        MessageListFragmentMembersInjector.create(
            presenterProvider,
            chatRoomAdapterProvider,
            conversationAdapterProvider,
            chatServiceProvider);
  }

  @Override
  public void inject(MessageListFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ChatModule module;

    private Builder() {
    }

    public MessageListInjector build() {
      // A component cannot be built without a module. This check runs before any provider is made.
      if (module == null) {
        throw new IllegalStateException(ChatModule.class.getCanonicalName() + " must be set");
      }
      return new MessageListComponent(this);
    }

    public Builder module(ChatModule module) {
      // Passes the module through Preconditions.checkNotNull and returns the builder so calls can
      // be chained.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
