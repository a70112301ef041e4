package unnamed;

import android.content.Context;

/**
 * Maps an emitted room to an intent through buildRoomIntent for startChatById.
 */
final class KelurahanIntentFunction implements fea {
  private final Context context;

  private KelurahanIntentFunction(final Context context) {
    this.context = context;
  }

  public static fea create(final Context context) {
    return new KelurahanIntentFunction(context);
  }

  @Override 
  public Object a(Object room) {
    return ChatHelper.buildRoomIntent(context, (byo) room);
  }
}
