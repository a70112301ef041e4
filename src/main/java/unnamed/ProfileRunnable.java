/*
 * Runnable that calls KelurahanProfileFragment.showRefreshingFor for one captured fragment, for
 * APIs that take a Runnable.
 */
package unnamed;

import org.evriro.android.features.kelurahan.KelurahanProfileFragment;

public final class ProfileRunnable implements Runnable {
  private final KelurahanProfileFragment fragment;

  private ProfileRunnable(KelurahanProfileFragment fragment) {
    this.fragment = fragment;
  }

  public static java.lang.Runnable create(KelurahanProfileFragment fragment) {
    return new ProfileRunnable(fragment);
  }

  @Override
  public void run() {
    // Each run repeats the call; nothing limits it to once.
    KelurahanProfileFragment.showRefreshingFor(fragment);
  }
}
