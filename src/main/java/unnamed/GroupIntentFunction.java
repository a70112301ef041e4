package unnamed;

import android.content.Context;

/**
 * Maps an emitted room to a direct intent through ChatHelper.buildGroupIntent.
 */
final class GroupIntentFunction implements fea {
  private final Context context;

  private GroupIntentFunction(final Context context) {
    this.context = context;
  }

  public static fea create(final Context context) {
    return new GroupIntentFunction(context);
  }

  @Override 
  public Object a(Object room) {
    return ChatHelper.buildGroupIntent(context, (byo) room);
  }
}
