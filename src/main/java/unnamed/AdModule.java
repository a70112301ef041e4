/*
 * Supplies a StartApp native ad built on the application context, and a NativeAdRepository that
 * wraps a given ad.
 */
package unnamed;

import com.startapp.android.publish.nativead.StartAppNativeAd;

public class AdModule {

    StartAppNativeAd provideNativeAd() {
        return new StartAppNativeAd(AppContext.getAppContext());
    }

    NativeAdRepository provideRepository(StartAppNativeAd ad) {
        return new NativeAdRepository(ad);
    }

}
