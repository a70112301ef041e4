/*
 * Maps the room fetched by startGroupChatById to an Intent through ChatHelper.buildGroupIntent,
 * which uses the createDirectIntent variant picked by the room's group flag.
 */
package unnamed;

import com.qiscus.sdk.data.model.QiscusChatRoom;
import rx.functions.Func1;
import android.content.Context;

final class GroupIntentFunction implements Func1 {
  private final Context context;

  private GroupIntentFunction(final Context context) {
    this.context = context;
  }

  public static Func1 create(final Context context) {
    return new GroupIntentFunction(context);
  }

  @Override 
  public Object call(Object room) {
    return ChatHelper.buildGroupIntent(context, (QiscusChatRoom) room);
  }
}
