/*
 * Used by startGroupChatWithUsers to turn the room the SDK returns into an Intent through
 * ChatHelper.buildGroupOnlyIntent, which always targets the group chat activity.
 */
package unnamed;

import com.qiscus.sdk.data.model.QiscusChatRoom;
import rx.functions.Func1;
import android.content.Context;

final class GroupChatIntentFunction implements Func1 {
  private final Context context;

  private GroupChatIntentFunction(final Context context) {
    this.context = context;
  }

  public static Func1 create(final Context context) {
    return new GroupChatIntentFunction(context);
  }

  @Override 
  public Object call(Object room) {
    return ChatHelper.buildGroupOnlyIntent(context, (QiscusChatRoom) room);
  }
}
