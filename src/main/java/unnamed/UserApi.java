/*
 * Groups user-related server calls: profile and post fetches, follow and block actions, friend and
 * follower lists, username search, and banner download and upload. Each method builds
 * RequestParams, sends them through HttpHelper and answers through the caller's EventHandler. On
 * failure the method logs and passes null, so callers treat null as an error. Most JSON-array
 * replies go through the private Gson-based parseUsers. The profile fetch saves the signed-in
 * user's own profile through AppPrefs, and the friend calls read or clear CacheHelper entries.
 * searchUsers wraps the paged search in an RxJava Observable through UsernameSearchCall.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserApi extends ApiBase {

    public UserApi(Context context) {
        super(context);
    }

    public void fetchUserPosts(final String user_id, final int page, int page_size, final EventHandler<List<Post2>> handler) {

        String url = "http://api.example/api/V2.5/mobile_showUserPost.php";

        RequestParams params = new RequestParams();
        // Paging is sent as an item range, e.g. page 1 with page_size 20 gives start "20" and
        // finish "40".
        params.put("start", String.valueOf(page * page_size));
        params.put("finish", String.valueOf((page + 1) * page_size));
        params.put("fid", user_id);

        HttpHelper.getWithParams(context, url, params, new BaseJsonHttpResponseHandler<JSONArray>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, JSONArray response) {
                Logger.log(Log.DEBUG, "Response:" + rawJsonResponse);
                // The bundle carries the requested page index, not the item offset.
                handler.handle(PostParser.parsePosts(response), BundleUtil.createPageBundle(page));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String s, JSONArray jsonArray) {
                Logger.logThrowable(throwable);
                handler.handle(null, null);
            }

            @Override
            protected JSONArray parseResponse(String s, boolean b) throws Throwable {
                return new JSONArray(s);
            }
        });
    }

    public void fetchUserProfile(final String user_id, final EventHandler<? super FollowResult> handler) {

        String url = "http://api.example/api/V2.5/mobile_showUserProfile_go.php";

        RequestParams params = new RequestParams();
        params.put("fid", user_id);

        HttpHelper.getWithParams(context, url, params, new BaseJsonHttpResponseHandler<JSONObject>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, JSONObject response) {
                // delivered records whether the handler already got the profile. After that point
                // an exception from the handler or the cache save is only logged, so onFailure
                // does not call the handler a second time with null.
                boolean delivered = false;
                try {
                    // Gson maps the object to FollowResult by field name; if this throws before
                    // delivery, onFailure passes null to the handler.
                    FollowResult up2 = getGson().fromJson(response.toString(), FollowResult.class);
                    handler.onEvent(up2);
                    delivered = true;

                    // Update cache if necessary
                    if (up2 != null && AppPrefs.getUid() != null && AppPrefs.getUid().equalsIgnoreCase(String.valueOf(up2.getId()))) {
                        AppPrefs.saveProfile(up2);
                    }
                } catch (Exception e) {
                    if (delivered)
                        Logger.logThrowable(e);
                    else
                        onFailure(statusCode, headers, e, rawJsonResponse, response);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String s, JSONObject jsonObject) {
                Logger.logThrowable(throwable);
                handler.onEvent(null);
            }

            @Override
            protected JSONObject parseResponse(String s, boolean b) throws Throwable {
                Logger.log(Log.DEBUG, "Response:" + s);

                // The profile is delivered as the first element of an array
                return new JSONArray(s).getJSONObject(0);
            }
        });
    }

    public void fetchBanner(final EventHandler<String> handler, String city) {

        // A null city is sent as an empty value; any other city is URL-encoded with Uri.encode
        // before being appended.
        String url = "http://gateway.example/api/v4/user/banner?city=" + (city == null ? "" : Uri.encode(city));

        // Unlike the other calls, this one uses getWithToken with a fixed token string and null
        // params, since the city already travels in the URL.
        HttpHelper.getWithToken("API_TOKEN_PLACEHOLDER", context, url, null, new BaseJsonHttpResponseHandler<JSONArray>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, JSONArray response) {
                try {
                    // The banner data is passed on as JSON text, not parsed, so the caller decodes
                    // it.
                    handler.onEvent(response.toString());
                } catch (Exception e) {
                    onFailure(statusCode, headers, e, rawJsonResponse, response);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String s, JSONArray jsonArray) {
                Logger.logThrowable(throwable);
                handler.onEvent(null);
            }

            @Override
            protected JSONArray parseResponse(String s, boolean b) throws Throwable {
                // The useful array sits two levels down, under data inside data; a reply without
                // that nesting fails to parse.
                return new JSONObject(s).getJSONObject("data").getJSONArray("data");
            }
        });

    }

    public void blockUser(String user_id, final EventHandler<Boolean> handler) {

        String url = "http://api.example/V2/mobile_post_user_blocked.php";

        RequestParams params = new RequestParams();
        params.put("fid", user_id);

        HttpHelper.post(context, url, params, new TextHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable exception) {
                Logger.logThrowable(exception);
                // Failure gives null rather than false, so callers can tell a failed request apart
                // from a reply other than success.
                handler.onEvent(null);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Logger.log(Log.DEBUG, "Response:" + response);
                try {
                    JSONObject root = new JSONObject(response);
                    // Only a response value equal to success, ignoring case, counts as a
                    // successful block.
                    boolean success = root.getString("response").equalsIgnoreCase("success");
                    handler.onEvent(success);

                } catch (JSONException e) {
                    onFailure(statusCode, headers, response, e);
                }
            }
        });
    }

    public void fetchBlockedUsers(int page, final EventHandler<List<Friend>> handler) {

        String url = "http://api.example/V2/mobile_list_blocked.php";

        RequestParams params = new RequestParams();
        // The page size is fixed at 15, so page 2 asks for items from offset 30.
        params.put("start", page * 15);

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
                    // Uses this class's Gson-based parseUsers, so the delivered list is
                    // fixed-size.
                    handler.handle(parseUsers(root), BundleUtil.createPageBundle(page));
                } catch (JSONException e) {
                    onFailure(statusCode, headers, response, e);
                }
            }
        });
    }

    public void followUser(String user_id, final EventHandler<Boolean> handler) {

        String url = "http://api.example/mobile_followUser.php";

        RequestParams params = new RequestParams();
        params.put("fid", user_id);

        HttpHelper.getWithParams(context, url, params, new BaseJsonHttpResponseHandler<JSONObject>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, JSONObject response) {
                try {
                    boolean success = response.getString("success").equalsIgnoreCase("true");

                    // The cached UserFriends entry is cleared on every parsed reply, even when
                    // success is false, so no stale friend list remains after a follow attempt.
                    CacheHelper.create().removeValue("UserFriends");

                    // The result is delivered after the cache is cleared, so a handler that
                    // reloads friends does not read the old entry.
                    handler.onEvent(success);
                } catch (Exception e) {
                    // Headers and the raw body are dropped here; only the status code and the
                    // exception reach onFailure.
                    onFailure(statusCode, null, e, null, null);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String s, JSONObject jsonObject) {
                Logger.logThrowable(throwable);
                handler.onEvent(null);
            }

            @Override
            protected JSONObject parseResponse(String s, boolean b) throws Throwable {
                Logger.log(Log.DEBUG, "Response:" + s);
                return new JSONObject(s);
            }
        });
    }

    public void fetchNeighborhoodFriends(final EventHandler<List<Friend>> handler) {

        // Cache problems of any kind are swallowed, so they never block the network request below.
        try {
            CachedValue entry = CacheHelper.create().getEntry("AllFriends");
            // A cached, non-empty list is delivered at once. When the entry is not fresh, the
            // method goes on to the network, so the handler can be called twice: first with cached
            // data, then with fresh data or null.
            if (entry != null && !TextUtils.isEmpty(entry.getValue())) {
                handler.onEvent(parseUsers(entry.toJsonArray()));
                if (entry.isFresh())
                    return;
            }
        } catch (Exception e) {
            // Ignore
        }

        String url = "http://api.example/api/V3/mobile_list_user_neighborhood.php";

        RequestParams params = new RequestParams();
        // fid is the signed-in user's uid from AppPrefs, so the list is always for the current
        // user.
        params.put("fid", AppPrefs.getUid());

        HttpHelper.getWithParams(context, url, params, new BaseJsonHttpResponseHandler<JSONArray>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, JSONArray response) {
                try {
                    handler.onEvent(parseUsers(response));
                    // The raw body is stored only after parseUsers succeeded, so the cache holds a
                    // reply that parsed at least once.
                    CacheHelper.create().putValue("AllFriends", rawJsonResponse);
                } catch (JSONException e) {
                    onFailure(statusCode, null, e, rawJsonResponse, null);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String s, JSONArray jsonArray) {
                Logger.logThrowable(throwable);
                handler.onEvent(null);
            }

            @Override
            protected JSONArray parseResponse(String s, boolean b) throws Throwable {
                Logger.log(Log.DEBUG, "Response:" + s);
                return new JSONArray(s);
            }
        });
    }

    public void uploadBanner(Bitmap bitmap, final EventHandler<Boolean> handler) {

        // A null bitmap ends the call at once with null, and nothing is sent.
        if (bitmap == null) {
            handler.onEvent(null);
            return;
        }

        String url = "http://api.example/mobile_post_banner.php";

        // upload image
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The image is JPEG-compressed at quality 75 and sent as a Base64 string form field, not
        // as a file part.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
        byte[] byteArrayImage = baos.toByteArray();

        RequestParams params = new RequestParams();
        // Base64.DEFAULT wraps long output with line breaks, and these are sent as part of the
        // field.
        params.put("banner", Base64.encodeToString(byteArrayImage, Base64.DEFAULT));
        params.put("uid", AppPrefs.getUid());

        HttpHelper.post(context, url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable exception) {
                Logger.logThrowable(exception);
                handler.onEvent(null);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Logger.log(Log.DEBUG, "Response:" + response);
                try {
                    JSONObject root = new JSONObject(response);
                    boolean success = root.getString("success").equalsIgnoreCase("true");
                    handler.onEvent(success);

                } catch (Exception e) {
                    // Any exception, including a missing success key, ends as null through
                    // onFailure.
                    onFailure(statusCode, null, response, e);
                }
            }
        });
    }

    public void uploadDistrictBanner(String kodeKel, String districtName, Bitmap bitmap, final EventHandler<Boolean> handler) {

        String url = "http://api.example/mobile_post_banner_kelurahan.php";

        // upload image
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
        byte[] byteArrayImage = baos.toByteArray();

        RequestParams params = new RequestParams();
        params.put("banner", Base64.encodeToString(byteArrayImage, Base64.DEFAULT));
        // The district code and name are sent alongside the image; unlike uploadBanner, no uid is
        // sent.
        params.put("code_kel", kodeKel);
        params.put("district", districtName);

        HttpHelper.post(context, url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable exception) {
                Logger.logThrowable(exception);
                handler.onEvent(null);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                Logger.log(Log.DEBUG, "Response:" + response);
                try {
                    JSONObject root = new JSONObject(response);
                    boolean success = root.getString("success").equalsIgnoreCase("true");
                    handler.onEvent(success);
                } catch (Exception e) {
                    onFailure(statusCode, null, response, e);
                }
            }
        });
    }

    public Observable<List<Friend>> searchUsers(String term) {
        // Observable.create runs UsernameSearchCall for each subscription, so no request is sent
        // until something subscribes.
        return Observable.create(UsernameSearchCall.create(this, term));
    }

    /**
     * Bridges the callback search to an RxJava subscriber: it asks for the first page of 15 names,
     * emits one list and completes.
     */
    void loadSearchResults(final String term, final Subscriber e) {
        searchUsername(term, 0, 15, new EventHandler<List<Friend>>() {
            @Override
            public void handle(List<Friend> ust, Bundle metadata) {
                // Nothing is emitted once the subscriber has unsubscribed, because the reply can
                // arrive after the consumer has gone.
                if (!e.isUnsubscribed()) {
                    // An empty term still sends a request, but its result is replaced by an empty
                    // list; a failed request reaches here with a null list.
                    if (TextUtils.isEmpty(term))
                        e.onNext(new ArrayList<Friend>());
                    else
                        e.onNext(ust);
                    e.onCompleted();
                }
            }
        });
    }

    public void searchUsername(String username, final int page, int page_size, final EventHandler<List<Friend>> handler) {

        String url = "http://api.example/api/V2.5/mobile_search_username.php";

        RequestParams params = new RequestParams();
        params.put("username", username);
        // start and finish form an item range, e.g. page 0 with page_size 15 gives 0 and 15.
        params.put("start", page * page_size);
        params.put("finish", (page + 1) * page_size);

        HttpHelper.getWithParams(context, url, params, new BaseJsonHttpResponseHandler<JSONArray>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, JSONArray response) {
                try {
                    // The bundle holds the page index, not the offset.
                    handler.handle(parseUsers(response), BundleUtil.createPageBundle(page));
                } catch (JSONException e) {
                    onFailure(statusCode, null, e, rawJsonResponse, null);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String s, JSONArray jsonArray) {
                Logger.logThrowable(throwable);
                handler.handle(null, null);
            }

            @Override
            protected JSONArray parseResponse(String s, boolean b) throws Throwable {
                Logger.log(Log.DEBUG, "Response:" + s);
                return new JSONArray(s);
            }
        });
    }

    public void fetchFollowers(int type, String userId, final int page, int rpp, final EventHandler<List<Friend>> handler) {

        String url = "http://api.example/mobile_showListUserFollower_v2.php";
        // Type 0 lists followers; any other value switches to the neighborhood endpoint, which
        // gets the same fid and range.
        if (type != 0) url = "http://api.example/api/V3/mobile_list_user_neighborhood.php";

        RequestParams params = new RequestParams();
        params.put("fid", userId);
        // Paging matches searchUsername: page 3 with rpp 10 sends start 30 and finish 40.
        params.put("start", page * rpp);
        params.put("finish", (page + 1) * rpp);

        HttpHelper.getWithParams(context, url, params, new BaseJsonHttpResponseHandler<JSONArray>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, JSONArray response) {
                try {
                    handler.handle(parseUsers(response), BundleUtil.createPageBundle(page));
                } catch (JSONException e) {
                    onFailure(statusCode, null, e, rawJsonResponse, null);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String s, JSONArray jsonArray) {
                Logger.logThrowable(throwable);
                handler.handle(null, null);
            }

            @Override
            protected JSONArray parseResponse(String s, boolean b) throws Throwable {
                Logger.log(Log.DEBUG, "Response:" + s);
                return new JSONArray(s);
            }
        });
    }

    private static List<Friend> parseUsers(JSONArray array) throws JSONException {
        // Gson builds a Friend array from the JSON text, and Arrays.asList wraps it in a
        // fixed-size list, so adding or removing items throws UnsupportedOperationException.
        return Arrays.asList(getGson().fromJson(array.toString(), Friend[].class));
    }
}
