/*
 * Used by startChatById to map the fetched room to an Intent through ChatHelper.buildRoomIntent,
 * where the room's own group flag picks the activity.
 */
package unnamed;

import com.qiscus.sdk.data.model.QiscusChatRoom;
import rx.functions.Func1;
import android.content.Context;

final class KelurahanIntentFunction implements Func1 {
  private final Context context;

  private KelurahanIntentFunction(final Context context) {
    this.context = context;
  }

  public static Func1 create(final Context context) {
    return new KelurahanIntentFunction(context);
  }

  @Override 
  public Object call(Object room) {
    return ChatHelper.buildRoomIntent(context, (QiscusChatRoom) room);
  }
}
