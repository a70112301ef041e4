/*
 * Fetches the ad status over HTTP GET, parses it with the shared Gson, caches it in AdsStatusStore
 * and passes it to the callback. Any network or parse failure gives the callback null.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class AdsStatusService extends ApiClient {

    public AdsStatusService(Context con) {
        super(con);
    }

    /**
     * The method returns at once, and the result reaches the callback later from the response
     * handler.
     */
    public void fetchAdsStatus(final Callback<AdsStatus> callback) {
        HttpHelper.get(context, "http://services.example/V2/mobile_ads_status.php", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                callback.onEvent(null);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Logger.log(Log.DEBUG, "Response:" + s);
                AdsStatus adsStatus;
                try {
                    Gson g = getGson();
                    adsStatus = g.fromJson(s, AdsStatus.class);
                    // The store is updated only after parsing succeeds, so a bad body leaves the
                    // previous status in place. An exception thrown by the store also yields null.
                    AdsStatusStore.setAdsStatus(adsStatus);
                } catch (Exception e) {
                    callback.onEvent(null);
                    return;
                }
                callback.onEvent(adsStatus);
            }
        });
    }
}
