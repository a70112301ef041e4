package unnamed;

import android.content.DialogInterface;


import org.evriro.android.ui.activities.UpdateProfileAct;

public final class UpdateProfileDialogClick implements DialogInterface.OnClickListener {
  private final UpdateProfileAct activity;

  /**
   * Captured when the listener is built; the dismissal handler gets this value with the pressed
   * button, whatever changes later.
   */
  private final String value;

  private UpdateProfileDialogClick(UpdateProfileAct activity, String value) {
    this.activity = activity;
    this.value = value;
  }

  public static DialogInterface.OnClickListener create(UpdateProfileAct activity, String value) {
    return new UpdateProfileDialogClick(activity, value);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    UpdateProfileAct.forwardResultDismissed(activity, value, dialog, which);
  }
}
