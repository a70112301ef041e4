/*
 * Dialog button listener that passes the dialog and the clicked button or item index, together
 * with the captured fragment, to KelurahanProfileFragment.leaveKelurahanFor.
 */
package unnamed;

import android.content.DialogInterface;

import org.evriro.android.features.kelurahan.KelurahanProfileFragment;

public final class ProfileDialogClickListener
    implements DialogInterface.OnClickListener {
  private final KelurahanProfileFragment fragment;

  private ProfileDialogClickListener(KelurahanProfileFragment fragment) {
    this.fragment = fragment;
  }

  public static android.content.DialogInterface.OnClickListener create(
      KelurahanProfileFragment fragment) {
    return new ProfileDialogClickListener(fragment);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The value of which comes from Android and tells the callee which button or item was chosen.
    KelurahanProfileFragment.leaveKelurahanFor(fragment, dialog, which);
  }
}
