/*
 * The setters only record their values, which nothing here reads, whereas StartApp sends these
 * preferences with the native ad request.
 */
package com.startapp.android.publish.nativead;

import com.startapp.android.publish.model.SDKAdPreferences;

/** Stands in for StartApp's NativeAdPreferences: what a native ad load asks for. */
public class NativeAdPreferences {

    private int primaryImageSize;
    private boolean autoBitmapDownload;
    private int adsNumber = 1;
    private SDKAdPreferences.Gender gender;
    private int age;
    private double latitude;
    private double longitude;

    public NativeAdPreferences setPrimaryImageSize(int size) {
        primaryImageSize = size;
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean download) {
        autoBitmapDownload = download;
        return this;
    }

    public NativeAdPreferences setAdsNumber(int number) {
        adsNumber = number;
        return this;
    }

    public NativeAdPreferences setGender(SDKAdPreferences.Gender gender) {
        this.gender = gender;
        return this;
    }

    public NativeAdPreferences setAge(int age) {
        this.age = age;
        return this;
    }

    public NativeAdPreferences setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public NativeAdPreferences setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }
}
