/*
 * Show listener that, when a dialog appears, passes the captured fragment, the captured
 * AlertDialog and the shown DialogInterface to KelurahanProfileFragment.styleLeaveDialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.evriro.android.features.kelurahan.KelurahanProfileFragment;

public final class ProfileDialogShowListener
    implements DialogInterface.OnShowListener {
  private final KelurahanProfileFragment fragment;
  private final AlertDialog dialog;

  private ProfileDialogShowListener(KelurahanProfileFragment fragment,
      AlertDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  public static android.content.DialogInterface.OnShowListener create(
      KelurahanProfileFragment fragment, AlertDialog dialog) {
    return new ProfileDialogShowListener(fragment, dialog);
  }

  @Override
  public void onShow(DialogInterface p1) {
    // Passing the AlertDialog captured at creation gives the callee that typed dialog without a
    // cast, alongside the interface Android supplies.
    KelurahanProfileFragment.styleLeaveDialog(fragment, dialog, p1);
  }
}
