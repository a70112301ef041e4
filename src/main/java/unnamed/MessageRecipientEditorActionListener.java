/*
 * Passes all three editor action arguments to MessageRecipientAct.handleEditorAction for the
 * captured activity. It returns the handler's boolean, which Android reads as whether the action
 * was consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import org.evriro.android.features.chat.MessageRecipientAct;

public final class MessageRecipientEditorActionListener implements TextView.OnEditorActionListener {
  private final MessageRecipientAct activity;

  private MessageRecipientEditorActionListener(MessageRecipientAct activity) {
    this.activity = activity;
  }

  public static TextView.OnEditorActionListener create(MessageRecipientAct activity) {
    return new MessageRecipientEditorActionListener(activity);
  }

  @Override
  public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
      return MessageRecipientAct
                .handleEditorAction(activity, textView, i, keyEvent);
  }
}
