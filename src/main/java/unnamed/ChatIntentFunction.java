/*
 * Maps the room fetched in startChat to a launch Intent. It passes the room originally given to
 * startChat, the context and the fetched room to ChatHelper.buildChatIntent, where the original
 * room's group flag picks the activity.
 */
package unnamed;

import com.qiscus.sdk.data.model.QiscusChatRoom;
import rx.functions.Func1;
import android.content.Context;

final class ChatIntentFunction implements Func1 {
  private final QiscusChatRoom room;

  private final Context context;

  private ChatIntentFunction(final QiscusChatRoom room, final Context context) {
    this.room = room;
    this.context = context;
  }

  public static Func1 create(final QiscusChatRoom room, final Context context) {
    return new ChatIntentFunction(room, context);
  }

  @Override 
  public Object call(Object chatRoom) {
    return ChatHelper.buildChatIntent(room, context, (QiscusChatRoom) chatRoom);
  }
}
