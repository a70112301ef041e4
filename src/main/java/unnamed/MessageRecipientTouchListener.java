/*
 * Forwards touch events on the attached view to MessageRecipientAct.handleTouch for the captured
 * activity. It returns the handler's boolean, which Android reads as whether the touch was
 * consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import org.evriro.android.features.chat.MessageRecipientAct;

public final class MessageRecipientTouchListener implements View.OnTouchListener {
  private final MessageRecipientAct activity;

  private MessageRecipientTouchListener(MessageRecipientAct activity) {
    this.activity = activity;
  }

  public static View.OnTouchListener create(MessageRecipientAct activity) {
    return new MessageRecipientTouchListener(activity);
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
      return MessageRecipientAct.handleTouch(activity, view, motionEvent);
  }
}
