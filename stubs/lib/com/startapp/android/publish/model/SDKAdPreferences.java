package com.startapp.android.publish.model;

/** Stands in for StartApp's SDKAdPreferences: holds the Gender an ad request may name. */
public class SDKAdPreferences {

    public enum Gender {
        MALE, FEMALE
    }
}
