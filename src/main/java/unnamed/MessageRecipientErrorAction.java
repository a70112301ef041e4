/*
 * A Consumer that casts each value to Throwable and hands it, with the captured activity, to
 * MessageRecipientAct.handleError. A non-Throwable value fails the cast.
 */
package unnamed;

import org.evriro.android.features.chat.MessageRecipientAct;

public final class MessageRecipientErrorAction implements Consumer {
  private final MessageRecipientAct activity;

  private MessageRecipientErrorAction(MessageRecipientAct activity) {
    this.activity = activity;
  }

  public static Consumer create(MessageRecipientAct activity) {
    return new MessageRecipientErrorAction(activity);
  }

  @Override
  public void call(Object value) {
    MessageRecipientAct.handleError(activity, (Throwable) value);
  }
}
