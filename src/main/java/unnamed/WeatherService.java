/*
 * Requests weather data for a coordinate pair sent as GET parameters and parses the reply with the
 * shared Gson into an AddressResult for the callback. Network failures and parse errors both give
 * the callback null after logging.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class WeatherService extends ApiClient {

    public WeatherService(Context con) {
        super(con);
    }

    /**
     * The method returns at once; the result reaches the callback later from the response handler.
     */
    public void fetchWeather(double lat, double lng, final EventHandler<AddressResult> callback) {
        RequestParams params = new RequestParams();
        params.put("lat", lat);
        params.put("lng", lng);

        HttpHelper.getWithParams(context, "http://services.example/api/V2.5/mobile_weather.php", params, new
                TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                        Logger.logThrowable(throwable);
                        callback.onEvent(null);
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        Logger.log(Log.DEBUG, "Response:" + s);
                        AddressResult weatherInfo;
                        try {
                            Gson g = getGson();
                            weatherInfo = g.fromJson(s, AddressResult.class);
                        } catch (Exception e) {
                            // Parse errors go through onFailure so they are logged and reported
                            // the same way as network errors.
                            onFailure(i, null, s, e);
                            return;
                        }
                        callback.onEvent(weatherInfo);
                    }
                });
    }
}
