package unnamed;

import android.content.Context;

/**
 * Maps an emitted room to the group chat intent, whatever the room's type.
 */
final class GroupChatIntentFunction implements fea {
  private final Context context;

  private GroupChatIntentFunction(final Context context) {
    this.context = context;
  }

  public static fea create(final Context context) {
    return new GroupChatIntentFunction(context);
  }

  @Override 
  public Object a(Object room) {
    return ChatHelper.buildGroupOnlyIntent(context, (byo) room);
  }
}
