package unnamed;

import org.evriro.android.features.chat.MessageRecipientAct;

/**
 * Adds a label and a flag, both fixed at creation, to the BaseResponse passed to
 * handleSuccessWithFlag.
 */
public final class MessageRecipientSuccessWithFlagAction implements Consumer {
  private final MessageRecipientAct activity;
  private final boolean flag;
  private final String label;

  /**
   * Takes label before flag, the reverse of the field order.
   */
  private MessageRecipientSuccessWithFlagAction(MessageRecipientAct activity, String label,
      boolean flag) {
    this.activity = activity;
    this.label = label;
    this.flag = flag;
  }

  public static Consumer create(MessageRecipientAct activity, String label, boolean flag) {
    return new MessageRecipientSuccessWithFlagAction(activity, label, flag);
  }

  @Override
  public void call(Object value) {
      MessageRecipientAct
                .handleSuccessWithFlag(activity, label, flag, (BaseResponse) value);
  }
}
