/*
 * Maps the room returned for startChatByUserId to an Intent through ChatHelper.buildSingleIntent,
 * which always targets the one-to-one chat activity regardless of the room's group flag.
 */
package unnamed;

import com.qiscus.sdk.data.model.QiscusChatRoom;
import rx.functions.Func1;
import android.content.Context;

final class SingleIntentFunction implements Func1 {
  private final Context context;

  private SingleIntentFunction(final Context context) {
    this.context = context;
  }

  public static Func1 create(final Context context) {
    return new SingleIntentFunction(context);
  }

  @Override 
  public Object call(Object room) {
    return ChatHelper.buildSingleIntent(context, (QiscusChatRoom) room);
  }
}
