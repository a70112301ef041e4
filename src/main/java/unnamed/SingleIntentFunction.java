package unnamed;

import android.content.Context;

/**
 * Maps an emitted room to the single chat intent for startChatByUserId.
 */
final class SingleIntentFunction implements fea {
  private final Context context;

  private SingleIntentFunction(final Context context) {
    this.context = context;
  }

  public static fea create(final Context context) {
    return new SingleIntentFunction(context);
  }

  @Override 
  public Object a(Object room) {
    return ChatHelper.buildSingleIntent(context, (byo) room);
  }
}
