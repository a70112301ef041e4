package unnamed;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Adds a new place (point of interest) on the city map. The handler gets the server's raw JSON
 * reply ({"success": "true", "id": ...}), or null when the request fails.
 */
public class PoiApiClient extends ApiBase {

    public PoiApiClient(Context context) {
        super(context);
    }

    public void addPlace(String lat, String lng, String title, String category, String address,
                         final EventHandler<String> handler) {
        RequestParams params = new RequestParams();
        params.put("uid", AppPrefs.getUid());
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("title", title);
        params.put("category", category);
        if (address != null) {
            params.put("address", address);
        }

        HttpHelper.post(context, "http://services.citymaps.example/api/V2.5/mobile_listPoi.php", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                handler.onEvent(response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
                Logger.logThrowable(e);
                handler.onEvent(null);
            }
        });
    }
}
