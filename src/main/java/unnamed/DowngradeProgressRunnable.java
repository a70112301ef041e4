/*
 * Runnable bound to one DowngradeProgressFragment. Running it calls
 * DowngradeProgressFragment.loadGalleryFor with that fragment, so the load can be handed to
 * anything that accepts a Runnable.
 */
package unnamed;


import org.evriro.android.ui.dialog.DowngradeProgressFragment;

public final class DowngradeProgressRunnable implements Runnable {
  private final DowngradeProgressFragment fragment;

  private DowngradeProgressRunnable(DowngradeProgressFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(DowngradeProgressFragment fragment) {
    return new DowngradeProgressRunnable(fragment);
  }

  @Override
  public void run() {
    DowngradeProgressFragment.loadGalleryFor(fragment);
  }
}
