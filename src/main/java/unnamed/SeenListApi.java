/*
 * Loads one page of the users who saw a post or a report. fetchSeenList sends a GET query, parses
 * the text reply as a JSON array and maps each element by hand in parseUsers. Success calls handle
 * with the list and a page bundle. Any parse error goes to onFailure, which calls handle(null,
 * null).
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeenListApi extends ApiBase {

    public SeenListApi(Context context) {
        super(context);
    }

    /**
     * Fetches the list of users who have seen the given post
     */
    public void fetchSeenList(boolean isReport, String id, int start, int rpp, final EventHandler<List<Friend>> handler) {

        String url = "http://api.example/mobile_list_seen.php";

        RequestParams params = new RequestParams();
        // The flag becomes "1" for a report and "0" for a post.
        params.put("type", isReport ? "1" : "0");
        params.put("pid", id);
        // start becomes an item offset, e.g. start 2 with rpp 20 sends 40; rpp itself is not sent
        // as a parameter.
        params.put("start", start * rpp);

        HttpHelper.getWithParams(context, url, params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable exception) {
                Logger.logThrowable(exception);
                handler.handle(null, null);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Logger.log(Log.DEBUG, "Response:" + response);
                try {
                    JSONArray root = new JSONArray(response);
                    List<Friend> friends = parseUsers(root);
                    // The bundle carries the page index start, not the computed offset.
                    handler.handle(friends, BundleUtil.createPageBundle(start));

                } catch (Exception e) {
                    onFailure(statusCode, headers, response, e);
                }
            }
        });
    }

    private List<Friend> parseUsers(JSONArray root) throws JSONException {

        List<Friend> list = new ArrayList<>();

        for (int i = 0; i < root.length(); i++) {

            JSONObject object = root.getJSONObject(i);

            Friend user = new Friend();
            user.setUserId(object.getString("idno"));
            user.setUsername(object.getString("username"));
            user.setAvatar(object.getString("avatar"));
            // follow is optional, and when it is absent the Friend keeps its default following
            // value; idno, username and avatar are required, and a missing one throws.
            if (object.has("follow"))
                user.setFollowing(object.getBoolean("follow"));

            list.add(user);
        }

        return list;
    }

}
