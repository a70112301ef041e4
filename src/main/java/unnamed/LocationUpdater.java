/*
 * Reports a post's coordinates to the server for the current user. The callback receives the
 * server's "response" text, or null on any failure.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class LocationUpdater extends ApiBase {

    /**
     * The same context given to the constructor; this field, not ApiBase's, is the one the request
     * is issued with.
     */
    private Context requestContext;

    public LocationUpdater(Context context){
        super(context);
        this.requestContext = context;

    }

    public void updateLocation(String postId, String lat, String lng, final EventHandler<String> callback) {

        RequestParams params = new RequestParams();
        params.put("uid", AppPrefs.getUid());
        params.put("post_id", postId);
        params.put("lat", lat);
        params.put("lng", lng);

        // type_region is added only when a cached "Province" entry exists. If reading it fails,
        // the error is logged and the update is still sent without that field.
        try {
            CachedValue cachedValue = CacheHelper.create().getEntry("Province");
            if (!CachedValue.isEmpty(cachedValue)) {
                params.put("type_region", cachedValue.toJsonObject().getString("type_region"));
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }


        HttpHelper.getWithParams(this.requestContext, "http://services.reports.example/mobile_update_location.php", params, new BaseJsonHttpResponseHandler<JSONObject>() {

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawData, JSONObject json) {
                handleFailure(statusCode, headers, throwable, rawData, json);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawData, JSONObject json) {
                handleSuccess(statusCode, headers, rawData, json);
            }

            @Override
            protected JSONObject parseResponse(String rawData, boolean isFailure) throws Throwable {
                return parseJson(rawData, isFailure);
            }

            public void handleSuccess(int statusCode, Header[] headers, String rawData, JSONObject json) {
                String response = "";
                Logger.log(Log.DEBUG, "Response:" + rawData);
                try {
                    // A reply without a "response" string throws here, and handleFailure turns
                    // that into a null result.
                    response = json.getString("response");
                    callback.onEvent(response);
                } catch (Exception e) {
                    handleFailure(statusCode, null, e, null, null);
                }
            }

            public void handleFailure(int statusCode, Header[] headers, final Throwable throwable, String rawData, JSONObject json) {
                // Both network errors and bad replies are logged and reduce to a null result.
                Logger.logThrowable(throwable);
                callback.onEvent(null);
            }

            // A body that is not a JSON object makes parsing throw, so handleSuccess is not
            // reached with it.
            protected JSONObject parseJson(String data, boolean isFailure) throws Throwable  {
                return new JSONObject(data);
            }
        });
    }

}
