/*
 * Rx Action1 bound to one DetailProgressDialog. Each emitted value is cast to Float and passed
 * with the dialog to DetailProgressDialog.onRatingChanged; a non-Float value throws
 * ClassCastException.
 */
package unnamed;

import rx.functions.Action1;


import org.evriro.android.ui.dialog.DetailProgressDialog;

public final class DetailProgressCallback implements Action1 {
  private final DetailProgressDialog dialog;

  private DetailProgressCallback(DetailProgressDialog dialog) {
    this.dialog = dialog;
  }

  public static Action1 create(DetailProgressDialog dialog) {
    return new DetailProgressCallback(dialog);
  }

  @Override
  public void call(Object value) {
    DetailProgressDialog.onRatingChanged(dialog, (Float) value);
  }
}
