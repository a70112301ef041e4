package unnamed;

import org.evriro.android.features.kelurahan.KelurahanProfileFragment;

public final class ProfileFloatConsumer implements fdx {
  private final KelurahanProfileFragment fragment;

  private ProfileFloatConsumer(KelurahanProfileFragment fragment) {
    this.fragment = fragment;
  }

  public static fdx create(KelurahanProfileFragment fragment) {
    return new ProfileFloatConsumer(fragment);
  }

  @Override
  public void call(Object p1) {
    // The argument is cast to Float, so any other type throws ClassCastException here.
    KelurahanProfileFragment.submitRatingFor(fragment, (java.lang.Float) p1);
  }
}
