package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the emitted intent from the context captured when this was created.
 */
final class GroupChatStartActivityAction implements fdx {
  private final Context context;

  private GroupChatStartActivityAction(final Context context) {
    this.context = context;
  }

  public static fdx create(final Context context) {
    return new GroupChatStartActivityAction(context);
  }

  @Override 
  public void call(Object intent) {
    context.startActivity((Intent) intent);
  }
}
