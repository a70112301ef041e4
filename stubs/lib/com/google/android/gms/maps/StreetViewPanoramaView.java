package com.google.android.gms.maps;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Stand-in for Google Play services' StreetViewPanoramaView: a plain view opened where its options say. */
public class StreetViewPanoramaView extends FrameLayout {
    /**
     * Unlike Play services, no imagery: only text of the panorama id and camera.
     */
    public StreetViewPanoramaView(Context context, StreetViewPanoramaOptions options) {
        super(context);
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        StreetViewPanorama panorama = new StreetViewPanorama(text);
        if (options.panoramaId != null) {
            panorama.setPosition(options.panoramaId);
        } else if (options.position != null) {
            panorama.setPosition(options.position);
        }
    }
}
