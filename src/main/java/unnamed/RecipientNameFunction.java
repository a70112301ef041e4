/*
 * A single shared Function that casts its input to CharSequence and returns
 * MessageRecipientAct.toRecipientName applied to it. It holds no state.
 */
package unnamed;

import org.evriro.android.features.chat.MessageRecipientAct;

public final class RecipientNameFunction implements Function {
  private static final RecipientNameFunction INSTANCE = new RecipientNameFunction();

  private RecipientNameFunction() {
  }

  public static Function getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object value) {
      return MessageRecipientAct.toRecipientName((CharSequence) value);
  }
}
