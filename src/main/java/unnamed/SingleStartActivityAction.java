/*
 * Success subscriber of startChatByUserId. It starts the Intent produced by SingleIntentFunction
 * with the context captured at creation, once the SDK delivers on the main thread.
 */
package unnamed;

import rx.functions.Action1;
import android.content.Context;
import android.content.Intent;

final class SingleStartActivityAction implements Action1 {
  private final Context context;

  private SingleStartActivityAction(final Context context) {
    this.context = context;
  }

  public static Action1 create(final Context context) {
    return new SingleStartActivityAction(context);
  }

  @Override 
  public void call(Object intent) {
    context.startActivity((Intent) intent);
  }
}
