/*
 * Wraps the forum's HTTP endpoints. Most public methods build request parameters, send them
 * through HttpHelper and report to a caller-supplied EventHandler, which receives null when a
 * request or its parsing fails. Replies are mapped to model objects with the shared Gson. Thread
 * lists are parsed on the app executor by ForumListParser and delivered on the main looper through
 * the listCallback field, which loadForumList and loadForumPosts share. The first page of the main
 * list, and of each category type, is cached through CacheHelper and served before the network
 * result, and the request is skipped when the cache is fresh. After a comment or post is
 * submitted, the local ForumPost record with the same id is removed from Realm asynchronously.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.evriro.android.model.realm.ForumPost;
import org.evriro.android.ui.activities.QlueApp;

import rx.Observable;
import rx.functions.Func1;

/**
 * context and the static getGson() used below come from the ApiBase hierarchy. Each instance holds
 * its own listCallback, so a callback set on one repository does not reach another.
 */
public class ForumRepository extends ApiBase {
    /**
     * Sent as the "param" of loadForumPosts; MODE_FORUM also decides whether a caller-given uid is
     * sent as fid.
     */
    public static int MODE_FORUM = 0;
    public static int MODE_USER = 1;

    /**
     * Receives thread lists from ForumListParser and from loadForumPosts. It is set by
     * setListCallback and overwritten by every ForumListParser built from a string response, so
     * after a loadForumList call its handler also receives later loadForumPosts results.
     */
    private EventHandler<List<ForumThread>> listCallback;
    /**
     * Executor that runs ForumListParser, taken from the application singleton when the repository
     * is constructed.
     */
    private ExecutorService executor = QlueApp.getInstance().getExecutor();
    /**
     * Used only to start asynchronous deletes; the delete itself runs in the Realm that
     * executeTransactionAsync passes to the transaction.
     */
    private Realm realm = QlueApp.getInstance().getRealm();

    public ForumRepository(Context context) {
        super(context);
    }

    public void setListCallback(EventHandler<List<ForumThread>> listCallback) {
        this.listCallback = listCallback;
    }

    /**
     * Requests threads for the community's area code from the item offset page * size; for
     * example, page 3 with size 10 asks from item 30. The handler gets the list with a page bundle
     * through handle, or null through onEvent.
     */
    public void fetchKelurahanForums(final Community community, final int page, final int size, final EventHandler<List<ForumThread>> listEventHandler) {
        RequestParams params = new RequestParams();
        params.put("code_kel", community.getKdKel());
        params.put("start", page * size);

        HttpHelper.getWithParams(context, "http://services.forumapp.example/api/V2.5/mobile_collect_forum_kelurahan.php",
                params, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        listEventHandler.onEvent(null);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        // Any exception from parsing, or from the handler itself, is routed to
                        // onFailure, so the handler is then called with null.
                        try {
                            List<ForumThread> forumThreads = Arrays.asList(getGson().fromJson(responseString, ForumThread[].class));
                            listEventHandler.handle(forumThreads, BundleUtil.createPageBundle(page));
                        } catch (Exception e) {
                            onFailure(statusCode, headers, responseString, e);
                        }
                    }
                });
    }

    /**
     * Loads the main thread list. With bypass false, an offset of zero (page 0 or size 0) reads
     * the "ForumListMain" cache first. A non-empty entry is parsed on the executor, and no request
     * is made if the entry is fresh. A stale entry still triggers the request, so the handler can
     * be called twice: once with the cached threads and once with the network result.
     */
    public void loadForumList(boolean bypass, final int page, final int size, final EventHandler<List<ForumThread>> listEventHandler) {
        // The first page is served from cache while a fresh copy is fetched
        if (!bypass && page*size == 0) {
            CacheHelper helper = CacheHelper.create();
            CachedValue value = helper.getEntry("ForumListMain");
            if (value != null && !TextUtils.isEmpty(value.getValue())) {
                String response = value.getValue();
                // Building the parser also rebinds listCallback to this handler before the task
                // runs.
                executor.execute(new ForumListParser(response, page, listEventHandler));
                if (value.isFresh()) {
                    return;
                }
            }
        }

        RequestParams params = new RequestParams();
        // Only the offset is sent; for example, page 2 with size 25 gives start 50.
        params.put("start", page * size);

        HttpHelper.getWithParams(context, "http://services.forumapp.example/api/V2.5/mobile_collect_forum.php",
                params, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        Logger.logThrowable(throwable);
                        // Failure reaches the handler as handle(null, null), without a page
                        // bundle.
                        listEventHandler.handle(null, null);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Logger.log(Log.DEBUG, "Response:" + responseString);
                        // Parsing moves off the callback thread, and the result comes back on the
                        // main looper through ForumListParser.
                        executor.execute(new ForumListParser(responseString, page, listEventHandler));

                        // Only responses for the first page refresh the cache, so a later page
                        // never replaces the cached first page.
                        if (page*size == 0 && responseString != null) {
                            CacheHelper helper = CacheHelper.create();
                            helper.putValue("ForumListMain", responseString);
                        }
                    }
                });
    }

    /**
     * Sends action 2 of the shared wall action endpoint; deleteWall uses 0 and
     * updateWallDescription uses 1. block is sent as "0" when blocked is true and as "1" when it
     * is false. The reply's "result" object is read as a UserProfile2.
     */
    public void setWallBlocked(String wallId, String userId, boolean blocked, final EventHandler<UserProfile2> eventHandler) {
        RequestParams params = new RequestParams();
        params.put("param", 2);
        params.put("wid", wallId);
        params.put("fid", userId);
        params.put("block", blocked?"0":"1");
        HttpHelper.post(context, "http://services.forumapp.example/mobile_action_wall_v2.php",
                params, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        Logger.logThrowable(throwable);
                        eventHandler.onEvent(null);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Logger.log(Log.DEBUG, responseString);
                        try {
                            JSONObject json = new JSONObject(responseString);
                            JSONObject resp = json.getJSONObject("result");
                            UserProfile2 profile2 = parseForumPost(resp);
                            eventHandler.onEvent(profile2);
                        } catch (Exception e) {
                            // A missing "result", malformed JSON or an exception from the handler
                            // all end in onFailure and a null event.
                            onFailure(statusCode, null, responseString, e);
                        }
                    }
                });
    }

    /**
     * Loads forum categories, cached separately per type under "ForumListTopic" followed by true
     * or false; for example, the kelurahan list uses "ForumListTopictrue". Unlike loadForumList, a
     * cached entry is parsed and delivered on the calling thread before any request.
     */
    public void loadForumCategories(boolean bypass, final boolean kelurahan, final int page, final int size, final EventHandler<List<ForumCategory>> listEventHandler) {
        if (!bypass && page*size == 0) {
            String key = "ForumListTopic" + kelurahan;
            CacheHelper helper = CacheHelper.create();
            CachedValue value = helper.getEntry(key);
            if (value != null && !TextUtils.isEmpty(value.getValue())) {
                String resp = value.getValue();
                listEventHandler.handle(Arrays.asList(ForumRepository.getGson().fromJson(resp, ForumCategory[].class)), BundleUtil.createPageBundle(page));
                if (value.isFresh()) {
                    return;
                }
            }
        }

        RequestParams params = new RequestParams();
        // limit carries size * page; for example, page 2 with size 20 sends 40. type selects
        // kelurahan or umum categories, and bahasa selects the app language.
        params.put("limit", size * page);
        params.put("type", kelurahan ? "kelurahan" : "umum");
        params.put("bahasa", LanguageUtils.getLanguageCode());

        HttpHelper.getWithParams(context, "http://services.forumapp.example/api/V2.5/mobile_forum_category.php",
                params, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        Logger.logThrowable(throwable);
                        listEventHandler.handle(null, null);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Logger.log(Log.DEBUG, "Response:" + responseString);
                        try {
                            listEventHandler.handle(Arrays.asList(ForumRepository.getGson().fromJson(responseString, ForumCategory[].class)),
                                    BundleUtil.createPageBundle(page));

                            // The cache is written only after the handler returns normally, so a
                            // response that fails to parse, or that makes the handler throw, is
                            // never cached.
                            if (page*size == 0 && responseString != null) {
                                CacheHelper helper = CacheHelper.create();
                                helper.putValue("ForumListTopic" + kelurahan, responseString);
                            }
                        } catch (Exception e) {
                            onFailure(statusCode, null, responseString, e);
                        }
                    }
                });
    }

    /**
     * Requests the members of a wall in the range start = page * size to finish = (page + 1) *
     * size; for example, page 1 with size 10 asks for 10 to 20.
     */
    public void loadWallMembers(String wallId, final int page, final int size, final EventHandler<List<UserProfile2>> eventHandler) {
        RequestParams params = new RequestParams();
        params.put("wid", wallId);
        params.put("start", page * size);
        params.put("finish", (page + 1) * size);
        HttpHelper.getWithParams(context, "http://services.forumapp.example/mobile_list_join_wall_v2.php",
                params, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        Logger.logThrowable(throwable);
                        eventHandler.handle(null, null);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Logger.log(Log.DEBUG, "Response:" + responseString);
                        try {
                            List<UserProfile2> data = new ArrayList<UserProfile2>();
                            JSONArray array = new JSONArray(responseString);
                            for (int idx = 0; idx < array.length(); idx++) {
                                // Each member object is mapped to UserProfile2 through
                                // parseForumPost; one bad element fails the whole page.
                                data.add(parseForumPost(array.getJSONObject(idx)));
                            }
                            // The page number is stored under "BaseListAdapter.Page", the same key
                            // that ForumListParser uses.
                            Bundle bundle = new Bundle();
                            bundle.putInt("BaseListAdapter.Page", page);
                            eventHandler.handle(data, bundle);
                        } catch (Exception e) {
                            onFailure(statusCode, null, responseString, e);
                        }
                    }
                });
    }

    /**
     * Fetches one wall as a ForumThread. The handler gets the thread, or null when the request,
     * the JSON parsing or the mapping fails.
     */
    public void fetchWallDetail(String wallId, final EventHandler<ForumThread> eventHandler) {
        RequestParams params = new RequestParams();
        params.put("wid", wallId);
        HttpHelper.getWithParams(context,
                "http://services.forumapp.example/api/V2.5/mobile_detail_wall.php", params,
                new BaseJsonHttpResponseHandler<JSONObject>() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, JSONObject response) {
                        try {
                            ForumThread forumThread = parseWall(response);
                            eventHandler.onEvent(forumThread);
                        } catch (Exception e) {
                            // Mapping errors reuse onFailure, so the caller receives null and the
                            // error is logged.
                            onFailure(statusCode, null, e, rawJsonResponse, null);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, JSONObject errorResponse) {
                        eventHandler.onEvent(null);
                        Logger.logThrowable(throwable);
                    }

                    @Override
                    protected JSONObject parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                        Logger.log(Log.DEBUG, "Response:" + rawJsonData);
                        return new JSONObject(rawJsonData);
                    }
                });
    }

    /**
     * Marks a thread as a favourite by its id; the reply is mapped to a BaseResponse through an Rx
     * chain.
     */
    public void favoritePost(ForumThread forumThread, final EventHandler<BaseResponse> baseResponseEventHandler) {
        RequestParams params = new RequestParams();
        params.put("wid", forumThread.getId());
        HttpHelper.post(context,
                "http://services.forumapp.example/V2/mobile_post_fav_forum.php",
                params, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        baseResponseEventHandler.onEvent(null);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Logger.log(Log.DEBUG, "Response:" + responseString);

                        // onErrorReturn turns a Gson error into a null value, so the dispatcher
                        // receives null instead of an error. ThrowableLogCallback handles any
                        // error that still reaches the subscriber.
                        Observable.just(responseString).map(new Func1<String, BaseResponse>() {
                            @Override
                            public BaseResponse call(String s) {
                                return getGson().fromJson(s, BaseResponse.class);
                            }
                        }).onErrorReturn(new Func1<Throwable, BaseResponse>() {
                            @Override
                            public BaseResponse call(Throwable throwable) {
                                return null;
                            }
                        }).subscribe(EventDispatcher.create(baseResponseEventHandler), ThrowableLogCallback.getInstance());
                    }
                });
    }

    /**
     * Gson target for the like reply: a success flag and the new like count, kept as a String.
     */
    public class LikeResponse {
        @SerializedName("success")
        private boolean success;
        @SerializedName("like_count")
        private String likeCount;

        public boolean getSuccess() {
            return success;
        }

        public String getLikeCount() {
            return likeCount;
        }
    }

    /**
     * Same flow as favoritePost, but it sends the id under wall_id, maps the reply to
     * LikeResponse, and delivers through BusEventDispatcher with ThrowableLogCallbackAlt for
     * errors.
     */
    public void likePost(ForumThread forumThread, final EventHandler<LikeResponse> responseEventHandler) {
        RequestParams params = new RequestParams();
        params.put("wall_id", forumThread.getId());
        HttpHelper.post(context, "http://services.forumapp.example/api/V2.5/mobile_post_like_forum.php",
                params, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        responseEventHandler.onEvent(null);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Logger.log(Log.DEBUG, "Response:" + responseString);

                        Observable.just(responseString).map(new Func1<String, LikeResponse>() {
                            @Override
                            public LikeResponse call(String s) {
                                return getGson().fromJson(s, LikeResponse.class);
                            }
                        }).onErrorReturn(new Func1<Throwable, LikeResponse>() {
                            @Override
                            public LikeResponse call(Throwable throwable) {
                                return null;
                            }
                        }).subscribe(BusEventDispatcher.create(responseEventHandler), ThrowableLogCallbackAlt.getInstance());
                    }
                }
        );
    }

    /**
     * Posts a comment built from a local ForumPost: its title is sent as wid, its desc as comment
     * and its file as file, together with the signed-in uid. On success the handler gets the reply
     * JSON as text, and the local record with the post's id is deleted from Realm.
     */
    public void postComment(final ForumPost forumPost, final EventHandler<String> stringEventHandler) {
        RequestParams params = new RequestParams();
        params.put("uid", AppPrefs.getUid());
        params.put("wid", forumPost.getTitle());
        params.put("comment", forumPost.getDesc());
        params.put("file", forumPost.getFile());
        HttpHelper.post(context,
                "http://services.forumapp.example/mobile_post_comment_wall_v2.php",
                params, new BaseJsonHttpResponseHandler<JSONObject>() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, JSONObject response) {
                        try {
                            stringEventHandler.onEvent(response.toString());
                            // Runs after the handler. If the handler throws, the delete is skipped
                            // and onFailure sends a second event carrying null.
                            deleteForumPostAsync(forumPost.getId());
                        } catch (Exception e) {
                            onFailure(statusCode, null, "", e);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, JSONObject errorResponse) {
                        stringEventHandler.onEvent(null);
                        Logger.logThrowable(throwable);
                    }

                    @Override
                    protected JSONObject parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                        Logger.log(Log.DEBUG, "Response:" + rawJsonData);
                        return new JSONObject(rawJsonData);
                    }
                });
    }

    /**
     * Deletes a wall through action 0 of the shared endpoint. The handler gets true only when the
     * "response" field equals "success" ignoring case, false for any other value, and null on
     * failure.
     */
    public void deleteWall(String wallId, String categoryId, final EventHandler<Boolean> booleanEventHandler) {
        RequestParams params = new RequestParams();
        params.put("wid", wallId);
        params.put("param", 0);
        params.put("category_id", categoryId);
        HttpHelper.post(context, "http://services.forumapp.example/mobile_action_wall_v2.php",
                params, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        Logger.logThrowable(throwable);
                        booleanEventHandler.onEvent(null);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Logger.log(Log.DEBUG, "Response:" + responseString);
                        try {
                            JSONObject json = new JSONObject(responseString);
                            String response = json.getString("response");
                            booleanEventHandler.onEvent(response.equalsIgnoreCase("success"));
                        } catch (JSONException e) {
                            onFailure(statusCode, null, responseString, e);
                        }
                    }
                });
    }

    /**
     * Edits a wall's description through action 1 of the shared endpoint; the reply is mapped to
     * true, false or null exactly as in deleteWall.
     */
    public void updateWallDescription(String wallId, String description, final EventHandler<Boolean> eventHandler) {
        RequestParams params = new RequestParams();
        params.put("wid", wallId);
        params.put("desc", description);
        params.put("param", 1);
        HttpHelper.post(context, "http://services.forumapp.example/mobile_action_wall_v2.php",
                params, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        Logger.logThrowable(throwable);
                        eventHandler.onEvent(null);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Logger.log(Log.DEBUG, "Response:" + responseString);
                        try {
                            JSONObject json = new JSONObject(responseString);
                            String result = json.getString("response");
                            eventHandler.onEvent(result.equalsIgnoreCase("success"));
                        } catch (JSONException e) {
                            onFailure(statusCode, null, responseString, e);
                        }
                    }
                });
    }

    /**
     * Submits a new post as a JSON body to the V3 endpoint and reports the server's "success"
     * value to the handler as a string.
     */
    public void submitPost(final ForumPost post, final EventHandler<String> eventHandler) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("title", post.getTitle());
            jsonBody.put("desc", post.getDesc());
            jsonBody.put("title_icon", post.getTitleIcon());
            jsonBody.put("uid", AppPrefs.getUid());
            jsonBody.put("category_id", post.getCategoryId());
            jsonBody.put("lat", post.getLat());
            jsonBody.put("lng", post.getLng());
            // label comes from the shared SharedState.value, not from the post.
            jsonBody.put("label", SharedState.value);

            // A post with vote options is a poll and carries no file
            boolean poll = !TextUtils.isEmpty(post.getVotes());
            jsonBody.put("isVote", poll);
            jsonBody.put("list_vote", post.getVotes());
            if (!poll) {
                jsonBody.put("file", post.getFile());
            }
        } catch (JSONException e) {
            // The error is only logged; the request still goes out with whatever fields were added
            // before it.
            Logger.logThrowable(e);
        }

        HttpHelper.postJson(context, "http://services.forumapp.example/api/V3/mobile_post_forum.php",
                jsonBody.toString(), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        eventHandler.onEvent(null);
                        Logger.logThrowable(throwable);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Logger.log(Log.DEBUG, "Response:" + responseString);
                        try {
                            JSONObject jsonObject = new JSONObject(responseString);
                            // Read with getString, so a boolean false in the reply compares equal
                            // to "false".
                            String resp = jsonObject.getString("success");

                            // On "false" the server's message is shown as a toast, and the handler
                            // still receives "false".
                            if (resp.equalsIgnoreCase("false")) {
                                ToastHelper.showMessage(jsonObject.getString("message"));
                            }
                            eventHandler.onEvent(resp);
                            // point_event is optional; when present it updates the stored profile
                            // and notifies listeners.
                            if (jsonObject.has("point_event")) {
                                savePointEvent(jsonObject.getString("point_event"));
                            }
                            // The local draft is deleted whatever the success value, as long as
                            // nothing above threw.
                            deleteForumPostAsync(post.getId());
                        } catch (Exception e) {
                            onFailure(statusCode, null, responseString, e);
                        }
                    }
                });
    }

    /**
     * Read-modify-write of the stored profile: load it, set the point event, save it back as JSON,
     * then post a PointEventMessage. synchronized stops two calls on this repository from
     * interleaving that sequence.
     */
    private synchronized void savePointEvent(String point) {
        UserProfile3 profile = AppPrefs.getProfile();
        profile.setPointEvent(point);
        AppPrefs.setProfileJson(getGson().toJson(profile));
        EventBus.post(new PointEventMessage());
    }

    /**
     * Starts an asynchronous Realm delete. Only the id string is handed to the transaction, whose
     * execute receives its own Realm.
     */
    private synchronized void deleteForumPostAsync(String key) {
        realm.executeTransactionAsync(DeletePostTransaction.create(key));
    }

    /**
     * Deletes every ForumPost whose id equals key in the given Realm, and changes nothing when
     * none matches. Realm requires this to run inside a write transaction, which
     * DeletePostTransaction provides.
     */
    static void deleteForumPost(String key, Realm realm) {
        realm.where(ForumPost.class).equalTo("id", key).findAll().deleteAllFromRealm();
    }

    /**
     * Loads threads for a mode without a per-call handler. Results and failures go to
     * listCallback, which must already be set, either by setListCallback or by an earlier
     * loadForumList call.
     */
    public void loadForumPosts(int mode, String uid, int page, int size) {
        RequestParams params = new RequestParams();
        // Range example: page 2 with size 15 sends start 30 and finish 45.
        params.put("start", page*size);
        params.put("finish", (page+1)*size);
        params.put("param", mode);
        // A given uid is used only in MODE_FORUM; MODE_USER or a null uid falls back to the
        // signed-in uid.
        if (uid != null && mode == MODE_FORUM) {
            params.put("fid", uid);
        } else {
            params.put("fid", AppPrefs.getUid());
        }

        HttpHelper.getWithParams(context, "http://services.forumapp.example/api/V3/mobile_forum.php",
                params, new BaseJsonHttpResponseHandler<JSONArray>() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, JSONArray response) {
                        // The already parsed array goes to the parser constructor that leaves
                        // listCallback unchanged.
                        executor.execute(new ForumListParser(response, page));
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, JSONArray errorResponse) {
                        Logger.logThrowable(throwable);
                        listCallback.handle(null, null);
                    }

                    @Override
                    protected JSONArray parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
                        Logger.log(Log.DEBUG, "Response:" + rawJsonData);
                        return new JSONArray(rawJsonData);
                    }
                });
    }

    // Parses forum threads in the background and delivers them on the main thread
    class ForumListParser implements Runnable {
        private JSONArray array;
        private int page;
        /**
         * Bound to the main looper at construction, so postResult and postFailure run their tasks
         * on the main thread whatever thread the parser runs on.
         */
        private Handler mainHandler = new Handler(Looper.getMainLooper());

        private ForumListParser(JSONArray array, int page) {
            this.array = array;
            this.page = page;
        }

        /**
         * Besides parsing, rebinds the outer listCallback to the given handler, which later
         * parsers built from arrays also use.
         */
        private ForumListParser(String response, int page, EventHandler<List<ForumThread>> listEventHandler) {
            this.page = page;
            listCallback = listEventHandler;

            try {
                array = new JSONArray(response);
            } catch (JSONException e) {
                // Invalid JSON is reported to the main thread at once, during construction.
                postFailure();
            }
        }

        @Override
        public void run() {
            try {
                List<ForumThread> data = new ArrayList<ForumThread>();
                for (int idx = 0; idx < array.length(); idx++) {
                    // One malformed element aborts the whole page, and only the failure is
                    // delivered.
                    data.add(parseWall(array.getJSONObject(idx)));
                }
                final Bundle bundle = new Bundle();
                bundle.putInt("BaseListAdapter.Page", page);
                postResult(data, bundle);
            } catch (Exception e) {
                Logger.logThrowable(e);
                postFailure();
            }
        }

        /**
         * Posts a PresenterUpdateTask carrying this parser, the list and the bundle to the main
         * looper instead of calling the handler on the executor thread.
         */
        private void postResult(final List<ForumThread> data, final Bundle bundle) {
            mainHandler.post(PresenterUpdateTask.create(this, data, bundle));
        }

        /**
         * Reads listCallback at delivery time, so a handler rebound after parsing started receives
         * the result.
         */
        final void deliverResult(List<ForumThread> data, Bundle bundle) {
            listCallback.handle(data, bundle);
        }

        private void postFailure() {
            mainHandler.post(PresenterRefreshTask.create(this));
        }

        /**
         * Failure is reported as handle(null, null), the same as the request failure paths.
         */
        final void deliverFailure() {
            listCallback.handle(null, null);
        }
    }

    /**
     * Loads a wall's comments from the offset page * size in the given sort order. The handler
     * gets the parsed Comment list with a page bundle, or null on any failure.
     */
    public void loadComments(String wallId, String orderBy, final int page, final int size, final EventHandler<List<Comment>> callback) {
        RequestParams params = new RequestParams();
        params.put("id", wallId);
        params.put("start", page*size);
        params.put("sort_by", orderBy);

        HttpHelper.getWithParams(context,
                "http://services.forumapp.example/V2/mobile_detail_forum_comment.php", params,
                new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        Logger.logThrowable(throwable);
                        callback.handle(null, null);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Logger.log(Log.DEBUG, "Response:" + responseString);
                        try {
                            List<Comment> comments = new ArrayList<Comment>();
                            JSONArray array = new JSONArray(responseString);
                            for (int idx = 0; idx < array.length(); idx++) {
                                comments.add(parseComment(array.getJSONObject(idx)));
                            }
                            callback.handle(comments, BundleUtil.createPageBundle(page));
                        } catch (Exception e) {
                            onFailure(statusCode, headers, responseString, e);
                        }
                    }
                });
    }

    /**
     * Votes for option voteId in a thread's poll. The reply is mapped to JoinResult, and a parse
     * or handler error is logged and reported as null.
     */
    public void voteInPoll(ForumThread forumPost, String voteId, final EventHandler<JoinResult> eventHandler) {
        RequestParams params = new RequestParams();
        // Uses add instead of put; both values here are strings.
        params.add("id", voteId);
        params.add("wid", forumPost.getId());
        HttpHelper.post(context, "http://services.forumapp.example/V2/mobile_post_vote_forum.php",
                params, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        eventHandler.onEvent(null);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        Logger.log(Log.DEBUG, "Response:" + responseString);
                        try {
                            JoinResult voteResult = getGson().fromJson(responseString, JoinResult.class);
                            eventHandler.onEvent(voteResult);
                        } catch (Exception e) {
                            Logger.logThrowable(e);
                            eventHandler.onEvent(null);
                        }
                    }
                });
    }

    /**
     * Builds a UserProfile2 by turning the object back into JSON text and letting Gson map it.
     * Used for wall members and for the setWallBlocked reply.
     */
    private static UserProfile2 parseForumPost(JSONObject forumObj) throws Exception {
        return getGson().fromJson(forumObj.toString(), UserProfile2.class);
    }

    /**
     * Same text round trip for ForumThread, used by fetchWallDetail and ForumListParser.
     */
    private static ForumThread parseWall(JSONObject jsonObject) throws Exception {
        return getGson().fromJson(jsonObject.toString(), ForumThread.class);
    }

    /**
     * Same mapping for Comment, used by loadComments.
     */
    public static Comment parseComment(JSONObject json) throws Exception {
        return getGson().fromJson(json.toString(), Comment.class);
    }
}
