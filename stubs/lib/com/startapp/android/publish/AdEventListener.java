package com.startapp.android.publish;

/** Stands in for StartApp's AdEventListener: hears whether an ad load got ads. */
public interface AdEventListener {
    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad);
}
