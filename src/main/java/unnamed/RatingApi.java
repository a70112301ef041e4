/*
 * Talks to two rating endpoints for a user: one asks whether the app should show a rating prompt,
 * and the other submits a rating. Both read a JSON object from a text response, compare one string
 * field case-insensitively, and report a Boolean to the caller's handler. A JSONException in
 * onSuccess is routed to onFailure, which logs it and reports false. Callers therefore see false
 * both for a real no and for any error.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class RatingApi extends ApiBase {

    public RatingApi(Context context) {
        super(context);
    }

    public void fetchRateStatus(String user_id, final EventHandler<Boolean> handler) {

        String url = "http://api.example/V2/mobile_app_rate_status.php";

        RequestParams params = new RequestParams();
        params.put("uid", user_id);

        HttpHelper.getWithParams(context, url, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Logger.log(Log.DEBUG, "Response:" + response);
                try {

                    JSONObject root = new JSONObject(response);
                    // A missing rate_show key throws JSONException, which ends as false; values
                    // such as TRUE or True count as true.
                    boolean success = root.getString("rate_show").equalsIgnoreCase("true");
                    handler.onEvent(success);

                } catch (JSONException e) {
                    onFailure(statusCode, headers, response, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
                Logger.logThrowable(e);
                handler.onEvent(false);
            }
        });
    }

    public void submitRate(String user_id, float rate, int rate_type, final EventHandler<Boolean> handler) {

        String url = "http://api.example/V2/mobile_app_rate.php";

        RequestParams params = new RequestParams();
        params.put("uid", user_id);
        // rate is sent in the float's string form, and type is sent as given with no range check
        // here.
        params.put("rate", rate);
        params.put("type", rate_type);

        HttpHelper.post(context, url, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Logger.log(Log.DEBUG, "Response:" + response);
                try {

                    JSONObject root = new JSONObject(response);
                    // Only a status of OK, in any letter case, counts as success; any other value
                    // gives false.
                    boolean success = root.getString("status").equalsIgnoreCase("OK");
                    handler.onEvent(success);

                } catch (JSONException e) {
                    onFailure(statusCode, headers, response, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
                Logger.logThrowable(e);
                handler.onEvent(false);
            }
        });
    }
}
