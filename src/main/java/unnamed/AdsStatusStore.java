/*
 * Saves and loads AdsStatus under one fixed storage key, with a fresh AdsStatus as the fallback on
 * load.
 */
package unnamed;

public class AdsStatusStore extends StorageBase {

    public static void setAdsStatus(AdsStatus adsStatus) {
        saveObject("AdsStatus", adsStatus);
    }

    public static AdsStatus getAdsStatus() {
        return loadObject("AdsStatus", new AdsStatus());
    }

}
