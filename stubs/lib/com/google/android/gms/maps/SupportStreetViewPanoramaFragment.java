package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' SupportStreetViewPanoramaFragment: shows the stand-in
 * panorama's plain view and hands the panorama to each callback on the main looper once it exists.
 */
public class SupportStreetViewPanoramaFragment extends Fragment {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnStreetViewPanoramaReadyCallback> waiting = new ArrayList<>();
    private StreetViewPanorama panorama;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        panorama = new StreetViewPanorama(view);
        deliver();
        return view;
    }

    /**
     * Nothing checks the calling thread here, unlike Play services, whose
     * getStreetViewPanoramaAsync throws IllegalStateException when called off the main thread.
     */
    public void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback) {
        waiting.add(callback);
        if (panorama != null) {
            deliver();
        }
    }

    private void deliver() {
        for (final OnStreetViewPanoramaReadyCallback callback : waiting) {
            mainHandler.post(() -> callback.onStreetViewPanoramaReady(panorama));
        }
        waiting.clear();
    }
}
