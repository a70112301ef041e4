/*
 * Records a post share on the server and, when the server reports success, updates the stored user
 * profile with the new coin and diamond counts. No handler is taken and failures are only logged.
 * The saved profile and the event posted afterwards are the only visible effects.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;
import org.evriro.android.ui.activities.QlueApp;

public class ShareApi extends ApiBase {

    public static ShareApi newInstance(Context context) {
        return new ShareApi(context);
    }

    public ShareApi(Context context) {
        super(context);
    }

    public void sharePostById(long pid) {
        // Converts the numeric id to its decimal string, e.g. 42 becomes "42".
        sharePost(String.valueOf(pid));
    }

    public void sharePost(String pid) {

        String url = "http://api.example/mobile_post_share.php";

        RequestParams params = new RequestParams();
        params.put("pid", pid);

        HttpHelper.post(context, url, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Logger.log(Log.DEBUG, "Response:" + response);
                try {
                    JSONObject root = new JSONObject(response);
                    if (root.getString("response").equalsIgnoreCase("success")) {
                        UserProfile3 up2 = AppPrefs.getProfile();
                        // A missing or non-integer coin or diamond value throws before the profile
                        // is saved, and the error is then only logged.
                        up2.setCoin(root.getInt("coin"));
                        up2.setDiamond(root.getInt("diamond"));
                        // The profile is saved before the event is posted, so listeners that
                        // reload it read the new values.
                        AppPrefs.setProfileJson(QlueApp.getInstance().getGson().toJson(up2));

                        // Inform others that the profile has been updated
                        EventBus.post(new PointEventMessage());
                    }
                } catch (Exception e) {
                    onFailure(statusCode, headers, response, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable exception) {
                Logger.logThrowable(exception);
            }
        });
    }
}
