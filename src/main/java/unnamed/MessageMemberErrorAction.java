/*
 * A Consumer that casts each value to Throwable and hands it, with the captured activity, to
 * MessageMemberAct.handleLoadError. A non-Throwable value fails the cast.
 */
package unnamed;

import org.evriro.android.features.chat.MessageMemberAct;

public final class MessageMemberErrorAction implements Consumer {
  private final MessageMemberAct activity;

  private MessageMemberErrorAction(MessageMemberAct activity) {
    this.activity = activity;
  }

  public static Consumer create(MessageMemberAct activity) {
    return new MessageMemberErrorAction(activity);
  }

  @Override
  public void call(Object value) {
      MessageMemberAct.handleLoadError(activity, (Throwable) value);
  }
}
