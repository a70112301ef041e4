/*
 * Final step of startChat's chain. It receives the Intent built by ChatIntentFunction on the main
 * thread and starts it with the context captured at creation.
 */
package unnamed;

import rx.functions.Action1;
import android.content.Context;
import android.content.Intent;

final class ChatStartActivityAction implements Action1 {
  private final Context context;

  private ChatStartActivityAction(final Context context) {
    this.context = context;
  }

  public static Action1 create(final Context context) {
    return new ChatStartActivityAction(context);
  }

  @Override 
  public void call(Object intent) {
    context.startActivity((Intent) intent);
  }
}
