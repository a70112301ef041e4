/*
 * Turns a swipe-to-refresh gesture into a call to KelurahanProfileFragment.refreshFor for the
 * fragment captured at creation.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import org.evriro.android.features.kelurahan.KelurahanProfileFragment;

public final class ProfileRefreshListener
    implements SwipeRefreshLayout.OnRefreshListener {
  private final KelurahanProfileFragment fragment;

  private ProfileRefreshListener(KelurahanProfileFragment fragment) {
    this.fragment = fragment;
  }

  public static android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener create(
      KelurahanProfileFragment fragment) {
    return new ProfileRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    // Runs once for each refresh the layout reports. The listener keeps the fragment reachable
    // while the layout holds it.
    KelurahanProfileFragment.refreshFor(fragment);
  }
}
