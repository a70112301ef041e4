/*
 * RxJava Action1 that forwards each emitted rating, with the captured fragment, to
 * KelurahanProfileFragment.submitRatingFor.
 */
package unnamed;

import rx.functions.Action1;
import org.evriro.android.features.kelurahan.KelurahanProfileFragment;

public final class ProfileFloatConsumer implements Action1 {
  private final KelurahanProfileFragment fragment;

  private ProfileFloatConsumer(KelurahanProfileFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(KelurahanProfileFragment fragment) {
    return new ProfileFloatConsumer(fragment);
  }

  @Override
  public void call(Object rating) {
    // The cast to Float throws ClassCastException for any other type; a null passes through.
    KelurahanProfileFragment.submitRatingFor(fragment, (java.lang.Float) rating);
  }
}
