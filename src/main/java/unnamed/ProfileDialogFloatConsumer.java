/*
 * RxJava Action1 that receives a rating and forwards it, with the captured fragment and dialog, to
 * KelurahanProfileFragment.submitDialogRating.
 */
package unnamed;

import rx.functions.Action1;
import android.app.Dialog;

import org.evriro.android.features.kelurahan.KelurahanProfileFragment;

public final class ProfileDialogFloatConsumer implements Action1 {
  private final KelurahanProfileFragment fragment;
  private final Dialog dialog;

  private ProfileDialogFloatConsumer(KelurahanProfileFragment fragment,
      Dialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  public static Action1 create(KelurahanProfileFragment fragment,
      Dialog dialog) {
    return new ProfileDialogFloatConsumer(fragment, dialog);
  }

  @Override
  public void call(Object rating) {
    // The raw Object is cast to Float, so any other type throws ClassCastException, while a null
    // passes through unchanged.
    KelurahanProfileFragment.submitDialogRating(fragment, dialog, (java.lang.Float) rating);
  }
}
