package unnamed;

import android.content.Context;

/**
 * Keeps the original room so the activity choice follows it rather than the emitted room.
 */
final class ChatIntentFunction implements fea {
  private final byo room;

  private final Context context;

  private ChatIntentFunction(final byo room, final Context context) {
    this.room = room;
    this.context = context;
  }

  public static fea create(final byo room, final Context context) {
    return new ChatIntentFunction(room, context);
  }

  @Override 
  public Object a(Object chatRoom) {
    return ChatHelper.buildChatIntent(room, context, (byo) chatRoom);
  }
}
