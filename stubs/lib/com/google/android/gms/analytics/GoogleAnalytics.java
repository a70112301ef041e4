package com.google.android.gms.analytics;

import android.content.Context;

/** Stand-in for Google Analytics (Play services): one instance per app, making trackers that send nothing. */
public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** configResId names the tracker's XML configuration; the stand-in has nothing to configure. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
