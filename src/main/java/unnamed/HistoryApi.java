/*
 * Fetches one page of the user's history posts from a remote endpoint and turns each JSON element
 * into a Post2 through PostParser. For the first page it replays the cached response body, tagged
 * as coming from cache, and then still makes the network request, so the callback can fire twice.
 * A successful first-page response replaces that cached body.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class HistoryApi extends ApiBase {

    public HistoryApi(Context context) {
        super(context);
    }

    /**
     * Results go to callback.handle with a bundle holding the page, while failures go to
     * callback.onEvent(null). Cache replay and caching happen only when page * pageSize is 0, that
     * is when either page or pageSize is 0.
     */
    public void loadHistory(final int page, int pageSize,
                            final EventHandler<List<Post2>> callback) {
        String cache = CacheHelper.create().getValue("Qollection");
        if (!TextUtils.isEmpty(cache)) {
            if (page * pageSize == 0) {
                try {
                    JSONArray jsonArray = new JSONArray(cache);
                    Bundle bundle = new Bundle();
                    bundle.putInt("BaseListAdapter.Page", page);
                    bundle.putBoolean("ServiceCons.LoadFromCache", true);
                    // A corrupt cached body throws JSONException before this call, so nothing is
                    // delivered from cache and the method falls through to the network request.
                    callback.handle(parseHistory(jsonArray), bundle);
                } catch (JSONException e) {}
            }
        }
        RequestParams params = new RequestParams();
        params.put("uid", AppPrefs.getUid());
        // The server receives a half-open window: page 2 with pageSize 10 sends start 20 and
        // finish 30.
        params.put("start", page * pageSize);
        params.put("finish", (page + 1) * pageSize);
        HttpHelper.getWithParams(context, "http://services.example/mobile_history_v2.php", params,
            new BaseJsonHttpResponseHandler<JSONArray>() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
                                      JSONArray response) {
                    Logger.log(Log.DEBUG, "Response:" + rawJsonResponse);
                    Bundle bundle = new Bundle();
                    bundle.putInt("BaseListAdapter.Page", page);
                    callback.handle(parseHistory(response), bundle);
                    // This runs after the callback, and here only first-page bodies that arrived
                    // through onSuccess are stored.
                    if (page * pageSize == 0) {
                        CacheHelper.create().putValue("Qollection", rawJsonResponse);
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                                      String rawJsonData, JSONArray errorResponse) {
                    Logger.logThrowable(throwable);
                    callback.onEvent(null);
                }

                @Override
                protected JSONArray parseResponse(String rawJsonData, boolean isFailure)
                        throws Throwable {
                    // Parses the raw body as a top-level JSON array. A body that is a JSON object
                    // or not JSON at all throws here, which the handler reports through onFailure.
                    return new JSONArray(rawJsonData);
                }
            });
    }

    /**
     * Keeps the array's order and skips, after logging, any element that is not an object or that
     * PostParser rejects. A partly bad array still yields its good posts, and an empty array
     * yields an empty list.
     */
    private List<Post2> parseHistory(JSONArray jsonArray) {
        List<Post2> result = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                result.add(PostParser.parsePost(jsonArray.getJSONObject(i)));
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
        return result;
    }

}
