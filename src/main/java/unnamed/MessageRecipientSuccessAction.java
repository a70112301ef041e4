/*
 * A Consumer that casts each value to CharSequence and hands it, with the captured activity, to
 * MessageRecipientAct.handleRecipientName. A null value passes the cast unchanged.
 */
package unnamed;

import org.evriro.android.features.chat.MessageRecipientAct;

public final class MessageRecipientSuccessAction implements Consumer {
  private final MessageRecipientAct activity;

  private MessageRecipientSuccessAction(MessageRecipientAct activity) {
    this.activity = activity;
  }

  public static Consumer create(MessageRecipientAct activity) {
    return new MessageRecipientSuccessAction(activity);
  }

  @Override
  public void call(Object value) {
      MessageRecipientAct.handleRecipientName(activity, (CharSequence) value);
  }
}
