package com.google.android.gms.analytics;

/** Stand-in for Google Analytics' Tracker: keeps the current screen name; no hits leave the device. */
public class Tracker {
    private String screenName;

    Tracker() {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }
}
