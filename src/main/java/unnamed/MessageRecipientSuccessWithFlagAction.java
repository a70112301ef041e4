/*
 * A Consumer that captures an activity, a label and a fresh flag. Each value is cast to
 * BaseResponse and passed with all three to MessageRecipientAct.handleSuccessWithFlag. Since the
 * label and the flag are fixed by create, each distinct combination needs its own instance.
 */
package unnamed;

import org.evriro.android.features.chat.MessageRecipientAct;

public final class MessageRecipientSuccessWithFlagAction implements Consumer {
  private final MessageRecipientAct activity;
  private final boolean fresh;
  private final String label;

  /**
   * Takes label before fresh, the reverse of the field order.
   */
  private MessageRecipientSuccessWithFlagAction(MessageRecipientAct activity, String label,
      boolean fresh) {
    this.activity = activity;
    this.label = label;
    this.fresh = fresh;
  }

  public static Consumer create(MessageRecipientAct activity, String label, boolean fresh) {
    return new MessageRecipientSuccessWithFlagAction(activity, label, fresh);
  }

  @Override
  public void call(Object value) {
      MessageRecipientAct
                .handleSuccessWithFlag(activity, label, fresh, (BaseResponse) value);
  }
}
