package com.startapp.android.publish.nativead;

import android.content.Context;
import android.os.Parcelable;

/**
 * Stands in for StartApp's NativeAdDetails: one loaded native ad. No ad server is reachable
 * here, so no ad is ever loaded and nothing implements this.
 */
public interface NativeAdDetails extends Parcelable {
    String getTitle();

    String getDescription();

    String getImageUrl();

    String getSecondaryImageUrl();

    void sendImpression(Context context);

    void sendClick(Context context);
}
