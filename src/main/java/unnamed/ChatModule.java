/*
 * Builds the chat objects that the factories hand out and passes the stored Context to the API
 * client and to both adapters. Each provide method constructs a new object on every call, so
 * objects are shared only where a caller caches the result.
 */
package unnamed;

import android.content.Context;

import org.evriro.android.adapter.message.ConversationListAdapter;
import org.evriro.android.features.chat.qiscus.adapter.ChatRoomListAdapter;

public class ChatModule {
    private final Context context;

    public ChatModule(Context context){
        this.context = context;
    }

    UserListPresenter providePresenter(Paginator paginator, MessageApi chatService){
        return new UserListPresenter(paginator, chatService);
    }

    MessageApi provideChatService(){
        return new MessageApi(context);
    }

    ConversationListAdapter provideConversationListAdapter(){
        return new ConversationListAdapter(context);
    }

    ChatRoomListAdapter provideChatRoomListAdapter(){
        return new ChatRoomListAdapter(context);
    }

    Paginator providePaginator(){
        return Paginator.createDefault();
    }
}
