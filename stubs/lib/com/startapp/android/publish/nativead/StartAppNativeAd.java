package com.startapp.android.publish.nativead;

import android.content.Context;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;

import java.util.ArrayList;

/**
 * Stands in for StartApp's StartAppNativeAd. No ad server is reachable here: every load answers
 * that no ad was received, and the list of loaded ads stays empty.
 */
public class StartAppNativeAd extends Ad {

    private final ArrayList<NativeAdDetails> ads = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        listener.onFailedToReceiveAd(this);
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return ads;
    }

    public int getNumberOfAds() {
        return ads.size();
    }
}
