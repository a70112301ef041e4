/*
 * Posts the device's latitude and longitude to the province lookup endpoint. When the reply
 * reports success, it caches the raw reply under the "Province" key and passes the province and
 * city to the callback. A non-success reply or a parse error is routed to onFailure.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class ProvinceService extends ApiClient {

    public ProvinceService(Context con) {
        super(con);
    }

    public void fetchProvince(Location currentLocation, final Callback<ProvinceCity> callback) {
        RequestParams params = new RequestParams();
        params.put("lat", currentLocation.getLatitude());
        params.put("lng", currentLocation.getLongitude());

        HttpHelper.post(context, "http://services.example/mobile_update_provinsi.php", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Logger.log(Log.DEBUG, "Response:" + s);
                try {
                    JSONObject json = new JSONObject(s);
                    String status = json.getString("response");

                    if (!status.equalsIgnoreCase("success")) {
                        // A non-success status is turned into an exception so that it shares the
                        // failure path with parse errors.
                        throw new Exception();
                    }

                    // The reply is cached before "provinsi" and "city" are read. A success reply
                    // that lacks those keys is therefore still cached, even though it then goes to
                    // onFailure.
                    CacheHelper.create().putValue("Province", s);
                    final String mProvince = json.getString("provinsi");
                    final String mCity = json.getString("city");

                    callback.onEvent(new ProvinceCity(mProvince, mCity));
                } catch (Exception e) {
                    onFailure(i, headers, s, e);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String response, Throwable throwable) {
                // This only logs; the callback is not invoked on this path.
                Logger.logThrowable(throwable);
            }
        });
    }
}
