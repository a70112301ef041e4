package unnamed;

import android.content.DialogInterface;

import java.lang.invoke.LambdaForm$Hidden;

import org.evriro.android.ui.activities.RegisterAct;

public final class RegisterDialogClick implements DialogInterface.OnClickListener {
  private final RegisterAct activity;

  private RegisterDialogClick(RegisterAct activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(RegisterAct activity) {
    return new RegisterDialogClick(activity);
  }

  @Override
  @LambdaForm$Hidden
  public void onClick(DialogInterface dialog, int which) {
    RegisterAct.onDialogClick(activity, dialog, which);
  }
}
