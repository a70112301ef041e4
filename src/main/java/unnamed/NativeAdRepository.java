/*
 * Wraps a native ad object in an Observable that emits NativeAdDetails and then completes, or
 * fails with an error. Each subscription calls fetchAds, which either replays ads the native ad
 * object already holds or asks it to load more. The load request carries targeting built from the
 * stored profile and the feed's current location. Emission stops once the subscriber unsubscribes.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;
import android.location.Location;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.NativeAdPreferences;
import com.startapp.android.publish.nativead.StartAppNativeAd;

public class NativeAdRepository {

    private StartAppNativeAd nativeAd;

    public NativeAdRepository(StartAppNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    /**
     * Load only one ad
     *
     * @return observable of {@link NativeAdDetails}
     */
    public Observable<NativeAdDetails> loadAds() {
        return loadAds(true, 1);
    }

    /**
     * Load ads
     *
     * @param terminateOnError when false, ads already loaded are reused if there are enough of them
     * @param adAmount         count of ads to load
     * @return observable of {@link NativeAdDetails}
     */
    public Observable<NativeAdDetails> loadAds(boolean terminateOnError, int adAmount) {
        // Creation is lazy: nothing is fetched until someone subscribes, and each new subscriber
        // starts its own fetch.
        return Observable.create(emitter -> fetchAds(terminateOnError, adAmount, emitter));
    }

    final void fetchAds(boolean terminateOnError, int adAmount,
                        Subscriber<? super NativeAdDetails> emitter) {
        // Held ads are reused only when terminateOnError is false and enough are held. For
        // example, 3 held and 2 requested emits the first 2 with no request; otherwise a load of
        // adAmount ads is started.
        if (!terminateOnError && nativeAd.getNumberOfAds() >= adAmount) {
            emitAds(emitter, adAmount);
            emitter.onCompleted();
        } else {
            nativeAd.loadAd(buildPreferences().setAdsNumber(adAmount), new AdEventListener() {
                @Override
                public void onReceiveAd(Ad ad) {
                    // Results that arrive after unsubscription are dropped instead of emitted.
                    if (!emitter.isUnsubscribed()) {
                        emitAds(emitter, adAmount);
                        emitter.onCompleted();
                    }
                }

                @Override
                public void onFailedToReceiveAd(Ad ad) {
                    if (!emitter.isUnsubscribed()) {
                        emitter.onError(new IllegalStateException("Fail to receive ad"));
                    }
                }
            });
        }
    }

    private void emitAds(Subscriber<? super NativeAdDetails> emitter, int adAmount) {
        // Never emits more ads than are held: 2 held with 5 requested emits 2 and then completes.
        // Ads are always taken from index 0, so repeated reuse returns the same first ads.
        int numberOfAds = Math.min(nativeAd.getNumberOfAds(), adAmount);
        for (int i = 0; i < numberOfAds; i++) {
            if (emitter.isUnsubscribed()) {
                break;
            }
            emitter.onNext(nativeAd.getNativeAds().get(i));
        }
    }

    private NativeAdPreferences buildPreferences() {
        UserProfile3 profile = AppPrefs.getProfile();
        Location location = FeedViewState.getInstance().getLocation();
        // Requests primary image size 2 with no automatic bitmap download. Gender and age are
        // added only when a profile exists, and coordinates only when a location exists.
        NativeAdPreferences preferences = new NativeAdPreferences()
                .setPrimaryImageSize(2)
                .setAutoBitmapDownload(false);
        if (profile != null) {
            preferences.setGender(GenderAgeMapper.getGender(profile));
            preferences.setAge(GenderAgeMapper.getAge(profile));
        }
        if (location != null) {
            preferences.setLatitude(location.getLatitude());
            preferences.setLongitude(location.getLongitude());
        }
        return preferences;
    }
}
