/*
 * Forwards every click on the view it is attached to, together with that view, to
 * MessageRecipientAct.handleClick for the activity captured by create.
 */
package unnamed;

import android.view.View;

import org.evriro.android.features.chat.MessageRecipientAct;

public final class MessageRecipientClickListener implements View.OnClickListener {
  private final MessageRecipientAct activity;

  private MessageRecipientClickListener(MessageRecipientAct activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MessageRecipientAct activity) {
    return new MessageRecipientClickListener(activity);
  }

  @Override
  public void onClick(View view) {
      MessageRecipientAct.handleClick(activity, view);
  }
}
