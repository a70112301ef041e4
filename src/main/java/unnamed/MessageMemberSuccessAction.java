/*
 * A Consumer that casts each value to BaseResponse and passes it, with the captured activity, to
 * MessageMemberAct.handleMembersLoaded. Any other type fails the cast.
 */
package unnamed;

import org.evriro.android.features.chat.MessageMemberAct;

public final class MessageMemberSuccessAction implements Consumer {
  private final MessageMemberAct activity;

  private MessageMemberSuccessAction(MessageMemberAct activity) {
    this.activity = activity;
  }

  public static Consumer create(MessageMemberAct activity) {
    return new MessageMemberSuccessAction(activity);
  }

  @Override
  public void call(Object value) {
      MessageMemberAct.handleMembersLoaded(activity, (BaseResponse) value);
  }
}
