/*
 * Street View ready callback bound to a MapsStreetViewAct and the Bundle supplied at creation.
 * When the panorama is ready, it passes the activity, that saved state and the panorama to
 * MapsStreetViewAct.forwardPanoramaReady. The Bundle is captured up front, so the state given at
 * creation reaches the handler even though the ready call arrives later.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;


import org.evriro.android.ui.activities.MapsStreetViewAct;

public final class StreetViewReadyCallback implements OnStreetViewPanoramaReadyCallback {
  private final MapsStreetViewAct activity;

  private final Bundle savedState;

  private StreetViewReadyCallback(MapsStreetViewAct activity, Bundle savedState) {
    this.activity = activity;
    this.savedState = savedState;
  }

  public static OnStreetViewPanoramaReadyCallback create(MapsStreetViewAct activity, Bundle savedState) {
    return new StreetViewReadyCallback(activity, savedState);
  }

  @Override
  public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
    MapsStreetViewAct.forwardPanoramaReady(activity, savedState, panorama);
  }
}
