/*
 * Sends the avatar requests to the reports service through HttpHelper and turns each reply into a
 * result for the app. The three single-result calls (marking seen, changing and requesting an
 * avatar) report to the callback passed in, with null standing for a failure. The two list loads
 * instead parse their JSON arrays into UserBadge objects on a private single-thread executor and
 * post the list to the main looper for the listener set by setListener, so that listener should be
 * set before either load starts. The uid sent with most requests comes from AppPrefs.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class AvatarService extends ApiBase {

    /**
     * Receives the badge lists from both list loads. The field is read only when a result is
     * delivered, so a later setListener call also changes who gets results already in flight.
     */
    private EventHandler<List<UserBadge>> listener;
    /**
     * One worker thread, so badge parse tasks run one at a time in the order their responses
     * arrived.
     */
    private ExecutorService executor;

    public AvatarService(Context context) {
        super(context);
        executor = Executors.newSingleThreadExecutor();
    }

    public void setListener(EventHandler<List<UserBadge>> listener) {
        this.listener = listener;
    }


    /**
     * Tells the server an avatar was seen. The callback gets the reply re-serialized as a JSON
     * string, or null on failure.
     */
    public void markAvatarSeen(String avatar, final EventHandler<String> callback) {
        RequestParams params = new RequestParams();
        params.put("uid", AppPrefs.getUid());
        params.put("avatar_id",avatar);
        HttpHelper.getWithParams(context, "http://services.reports.example/api/V2.5/mobile_avatar_seen.php", params, new BaseJsonHttpResponseHandler<JSONObject>() {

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
                // A body that is not a JSON object makes parseJson throw here instead of reaching
                // handleSuccess.
                return parseJson(rawData, isFailure);
            }

            public void handleSuccess(int statusCode, Header[] headers, String rawData, JSONObject json) {
                String response = "";
                Logger.log(Log.DEBUG, "Response:" + rawData);
                // The callback call sits inside the try, so an exception thrown by the callback
                // also goes to handleFailure, and the callback is then called a second time with
                // null.
                try {
                    response = json.toString();
                    callback.onEvent(response);
                } catch (Exception e) {
                    handleFailure(statusCode, null, e, null, null);
                }
            }

            // Each failure is logged and reduces to a null result for the caller.
            public void handleFailure(int statusCode, Header[] headers, final Throwable throwable, String rawData, JSONObject json) {
                Logger.logThrowable(throwable);
                callback.onEvent(null);
            }

            protected JSONObject parseJson(String data, boolean isFailure) throws Throwable  {
                return new JSONObject(data);
            }
        });
    }

    /**
     * Switches the current avatar to badgeId. The reply is expected as a JSON array and is handed
     * back in its string form, or as null on failure.
     */
    public void changeAvatar(String badgeId, final EventHandler<String> callback) {
        // The wallpaper loader is given the new avatar before the request is built, whatever the
        // server later answers.
        WallpaperLoader.createDefault()
                .withAvatarUrl(badgeId);

        RequestParams params = new RequestParams();
        params.put("avatar", badgeId);
        params.put("uid", AppPrefs.getUid());
        HttpHelper.getWithParams(context, "http://services.reports.example/mobile_changeItem_v2.php", params, new BaseJsonHttpResponseHandler<JSONArray>() {

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawData, JSONArray json) {
                handleFailure(statusCode, headers, throwable, rawData, json);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawData, JSONArray json) {
                handleSuccess(statusCode, headers, rawData, json);
            }

            @Override
            protected JSONArray parseResponse(String rawData, boolean isFailure) throws Throwable {
                return parseJson(rawData, isFailure);
            }

            public void handleSuccess(int statusCode, Header[] headers, String rawData, JSONArray json) {
                String response = "";
                Logger.log(Log.DEBUG, "Response:" + rawData);
                // As in markAvatarSeen, an exception from the callback is routed to handleFailure,
                // which calls the callback again with null.
                try {
                    response = json.toString();
                    callback.onEvent(response);
                } catch (Exception e) {
                    handleFailure(statusCode, null, e, null, null);
                }
            }

            public void handleFailure(int statusCode, Header[] headers, final Throwable throwable, String rawData, JSONArray json) {

                Logger.logThrowable(throwable);
                callback.onEvent(null);
            }

            protected JSONArray parseJson(String data, boolean isFailure) throws Throwable {
                return new JSONArray(data);
            }
        });
    }

    /**
     * Submits an avatar request with the given profile fields. The callback receives the server's
     * "message" text when the reply is an object carrying one, "success" after a user from an
     * array reply was stored in AppPrefs, or null on failure.
     */
    public void requestAvatar(String userId, String name, String id, String email, String fName,
                              String lName, String officer, String bagName, String birthday,
                              final EventHandler<String> callback) {
        RequestParams params = new RequestParams();

        // Each argument goes out under the key shown on its line. These keys are the server's
        // field names and do not match the parameter names, e.g. name is sent as "nip".
        params.put("avatar", userId);
        params.put("nip", name);
        params.put("lvl", id);
        params.put("detil", email);
        params.put("fullname", fName);
        params.put("nohp", lName);
        params.put("bagian", officer);
        params.put("place", bagName);
        params.put("dob", birthday);
        params.put("uid", AppPrefs.getUid());

        HttpHelper.getWithParams(context, "http://services.reports.example/mobile_request_avatar_v2.php", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String data) {
                Logger.log(Log.DEBUG, "Response:" + data);

                // A null body gives a null result without any parsing.
                if (data == null) {
                    callback.onEvent(null);
                } else {

                    try {
                        JSONObject jsonObject = new JSONObject(data);

                        // An object reply with a "message" key is a plain text answer, and nothing
                        // is saved in that case.
                        if (jsonObject.has("message")) {

                            String response = jsonObject.getString("message");

                            callback.onEvent(response);
                        }else {

                            JSONArray jsonArray = new JSONArray(data);
                            // Only the first array element is used; any further entries are
                            // ignored.
                            JSONObject json = jsonArray.getJSONObject(0);

                            String userId = json.getString("id");
                            String name = json.getString("username");
                            String email = json.getString("email");
                            String sex = json.getString("sex");
                            // The stored avatar is the server's avatar file name appended to the
                            // fixed avatar base address.
                            String avatar = "http://services.reports.example/avatar/" + json.getString("avatar");
                            String isMember = json.getString("kd_kel");

                            // Saved in this order: the kd_kel value, then the user fields, then
                            // the whole element as the raw profile JSON.
                            AppPrefs.setSelectedKel(isMember);
                            AppPrefs.saveUser(userId, name, sex, avatar);
                            AppPrefs.setProfileJson(json.toString());

                            callback.onEvent("success");


                        }


                    } catch (Exception e) {


                        // Reached when the body does not parse as a JSON object, or when the
                        // object branch throws. The same text is then parsed as an array, and the
                        // user is saved exactly as in the branch above.
                        try {
                            JSONArray jsonArray = new JSONArray(data);
                            JSONObject json = jsonArray.getJSONObject(0);

                            String userId = json.getString("id");
                            String name = json.getString("username");
                            String email = json.getString("email");
                            String sex = json.getString("sex");
                            String avatar = "http://services.reports.example/avatar/" + json.getString("avatar");
                            String isMember = json.getString("kd_kel");

                            AppPrefs.setSelectedKel(isMember);
                            AppPrefs.saveUser(userId, name, sex, avatar);
                            AppPrefs.setProfileJson(json.toString());

                            callback.onEvent("success");
                        } catch (Exception pass) {
                            // If the array attempt fails too, the first exception is the one
                            // reported, and onFailure turns it into a null result.
                            onFailure(statusCode, headers, data, e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String data, Throwable throwable) {

                // Network errors and parse errors both end here, logged and reported as null.
                Logger.logThrowable(throwable);
                callback.onEvent(null);

            }
        });

    }


    /**
     * Loads the badge items for the profile's current avatar in the app language, and delivers
     * them to the listener rather than to a callback. AppPrefs.getProfile() must return a profile
     * with a non-null avatar, because both are dereferenced before the request is built.
     */
    public void loadAvatarItems() {
        UserProfile3 profile = AppPrefs.getProfile();
        String baseAvatar = profile.getAvatar();
        // The ".png" text is removed before sending, e.g. "hero.png" is sent as "hero". replace
        // removes every occurrence, not only a trailing one.
        String baseAvatarClear = baseAvatar.replace(".png", "");

        RequestParams params = new RequestParams();
        params.put("avatar", baseAvatarClear);
        params.put("bahasa", LanguageUtils.getLanguageCode());

        HttpHelper.getWithParams(context, "http://services.reports.example/mobile_showItem1_v2.php", params, new BaseJsonHttpResponseHandler<JSONArray>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawData, JSONArray json) {
                handleSuccess(statusCode, headers, rawData, json);
            }

            @Override
            protected JSONArray parseResponse(String rawData, boolean isFailure) throws Throwable {
                return parseJson(rawData, isFailure);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawData, JSONArray json) {
                handleFailure(statusCode, headers, throwable, rawData, json);
            }

            public void handleSuccess(int statusCode, Header[] headers, String rawData, JSONArray json) {
                // Parsing moves onto the executor. ParseAvatarTask then posts the list back to the
                // main looper.
                executor.execute(new ParseAvatarTask(json));
            }

            public void handleFailure(int statusCode, Header[] headers, final Throwable throwable, String rawData, JSONArray json) {
                Logger.logThrowable(throwable);
                // A failed request reports to the listener directly, without going through the
                // executor.
                listener.handle(null, null);
            }

            protected JSONArray parseJson(String data, boolean isFailure) throws Throwable {
                // The body is logged before parsing, so it appears in the log even when it is not
                // a valid array.
                Logger.log(Log.DEBUG, "Response:" + data);
                return new JSONArray(data);
            }
        });
    }

    /**
     * Loads the badges of the user userId, sending the current uid with them. The request uses the
     * context argument, not the one held by ApiBase, and results reach the listener by the same
     * path as loadAvatarItems.
     */
    public void loadUserAvatars(Context context, String userId) {
        RequestParams params = new RequestParams();
        params.put("fid", userId);
        params.put("uid", AppPrefs.getUid());

        HttpHelper.getWithParams(context, "http://services.reports.example/mobile_showItemUser.php", params, new BaseJsonHttpResponseHandler<JSONArray>() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String rawData, JSONArray json) {
                handleSuccess(statusCode, headers, rawData, json);
            }

            @Override
            protected JSONArray parseResponse(String rawData, boolean isFailure) throws Throwable {
                return parseJson(rawData, isFailure);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawData, JSONArray json) {
                handleFailure(statusCode, headers, throwable, rawData, json);
            }

            public void handleSuccess(int statusCode, Header[] headers, String rawData, JSONArray json) {
                executor.execute(new ParseAvatarTask(json));
            }

            public void handleFailure(int statusCode, Header[] headers, final Throwable throwable, String rawData, JSONArray json) {
                Logger.logThrowable(throwable);
                listener.handle(null, null);
            }

            protected JSONArray parseJson(String data, boolean isFailure) throws Throwable {
                Logger.log(Log.DEBUG, "Response:" + data);
                return new JSONArray(data);
            }
        });
    }


    /**
     * Turns a JSON array of badges into UserBadge objects with Gson and hands the list to the
     * listener on the main thread.
     */
    class ParseAvatarTask implements Runnable {

        private Handler handler;
        private JSONArray items;

        private ParseAvatarTask(JSONArray items) {
            // Bound to the main looper, so both result and error reach the listener on that
            // thread, whichever thread runs the task.
            handler = new Handler(Looper.getMainLooper());
            this.items = items;
        }

        @Override
        public void run() {
            try {
                List<UserBadge> badges = new ArrayList<>();

                // One bad element aborts the whole list, and the catch reports an error rather
                // than the badges parsed so far. An empty array gives an empty list through
                // onEvent.
                for (int i = 0; i < items.length(); i++) {
                    JSONObject object = items.getJSONObject(i);
                    // Each element is turned back into text so that Gson maps it with its rules
                    // for UserBadge.
                    UserBadge badge = getGson().fromJson(object.toString(), UserBadge.class);
                    badges.add(badge);
                }
                deliverResult(badges);
            } catch (Exception e) {
                Logger.logThrowable(e);
                deliverError();
            }
        }

        private void deliverResult(final List<UserBadge> badges) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onEvent(badges);
                }
            });
        }

        private void deliverError() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.handle(null, null);
                }
            });
        }
    }
}
