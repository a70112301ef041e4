/*
 * Wraps the post-related endpoints: fetching a page of comments or a single post's detail, liking,
 * bookmarking, deleting, and listing or filing reports. Each public method builds RequestParams,
 * fires an asynchronous GET or POST through HttpHelper, and completes through an EventHandler from
 * inside the response handler. Most handlers catch parse exceptions in onSuccess and forward them
 * to their own onFailure, so a caller sees a single failure value. That value is null for most
 * methods but false for the CallbackJsonResponse-based bookmark and delete calls. Detail responses
 * are hand-parsed by parsePost2, with nested comments, mentions and fundraise objects decoded by
 * Gson.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostApi extends ApiBase {

    public PostApi(Context context) {
        super(context);
    }

    /**
     * Requests one page of comments for post id, sorted by sortBy. Only the start offset is sent,
     * computed as limit * page: with limit 20, page 0 gives start 0 and page 2 gives start 40.
     * limit itself is not a request parameter.
     */
    public void getComments(long id, String sortBy, final int page, int limit, final EventHandler<List<Comment>> callback) {

        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("start", limit * page);
        params.put("sort_by", sortBy);

        HttpHelper.getWithParams(context, "http://api.cityreport.example/V2/mobile_clusterDetail_comment.php",
                params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Logger.log(Log.DEBUG, "Response:" + s);
                try {

                    List<Comment> comments = new ArrayList<>();

                    // The body must be a top-level JSON array. Each element is decoded by Gson
                    // into a Comment, and a single bad element throws out of the loop and fails
                    // the whole page.
                    JSONArray jsonArray = new JSONArray(s);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject json = jsonArray.getJSONObject(j);
                        comments.add(parseComment(json));
                    }

                    // The requested page number is returned alongside the list in a Bundle built
                    // by BundleUtil.
                    Bundle b = BundleUtil.createPageBundle(page);

                    callback.handle(comments, b);

                } catch (Exception e) {
                    onFailure(i, headers, s, e);
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // Failure passes null for both the list and the bundle, including parse failures
                // forwarded from onSuccess.
                callback.handle(null, null);
            }
        });
    }

    /**
     * Result of a like request: the server's like count, the liked flag and the server message.
     */
    public class LikeResult {
        private int likeCount;
        private boolean liked;
        private String message;

        public LikeResult(int likeCount, boolean liked, String message) {
            this.likeCount = likeCount;
            this.liked = liked;
            this.message = message;
        }

        public boolean isLiked() {
            return liked;
        }

        public int getLikeCount() {
            return likeCount;
        }
    }

    /**
     * Sends a like for postId with the stored user id. The response must contain "success",
     * "message" and "like_count", and liked is true only when "success" equals "true" ignoring
     * case. A missing key or a non-JSON body throws JSONException, which is forwarded to onFailure
     * so the callback receives null.
     */
    public void likePost(long postId, final EventHandler<LikeResult> result) {
        RequestParams params = new RequestParams();
        params.put("post_id", String.valueOf(postId));
        params.put("uid", AppPrefs.getUid());
        HttpHelper.post(context, "http://api.cityreport.example/api/V2.5/mobile_post_like.php", params,
                new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Logger.log(Log.DEBUG, "Response:" + s);
                try {
                    JSONObject json = new JSONObject(s);
                    String stSuccess = json.getString("success");
                    String stMessage = json.getString("message");
                    int likeCount = json.getInt("like_count");
                    LikeResult r = new LikeResult(likeCount, stSuccess.equalsIgnoreCase("true"), stMessage);
                    result.onEvent(r);
                } catch (JSONException e) {
                    onFailure(i, null, s, e);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                result.onEvent(null);
                Logger.logThrowable(throwable);
            }
        });
    }


    /**
     * Shared handler for endpoints that reply with a JSON object. parseResponse turns the raw body
     * into a JSONObject. By default onSuccess reports true only when its "success" field equals
     * "true" ignoring case, and any failure reports false. Subclasses override onSuccess or
     * onFailure to read other fields.
     */
    private class CallbackJsonResponse extends BaseJsonHttpResponseHandler<JSONObject> {

        private EventHandler<Boolean> boolCallback;


        public CallbackJsonResponse(EventHandler<Boolean> cb) {
            this.boolCallback = cb;
        }


        @Override
        public void onFailure(int i, Header[] headers, Throwable throwable, String s, JSONObject jsnResponse) {
            Logger.logThrowable(throwable);
            boolCallback.onEvent(false);
        }

        @Override
        public void onSuccess(int i, Header[] headers, String s, JSONObject result) {
            try {
                String stSuccess = result.getString("success");
                boolCallback.onEvent(stSuccess.equalsIgnoreCase("true"));
            } catch (JSONException e) {
                // A missing "success" key is treated as a failure, so the callback gets false
                // instead of an exception.
                onFailure(i, null, e, s, null);
            }
        }

        /**
         * The boolean argument is not consulted; the body is always parsed as a JSON object, and
         * invalid JSON throws from here.
         */
        @Override
        protected JSONObject parseResponse(String s, boolean b) throws Throwable {
            Logger.log(Log.DEBUG, "Response:" + s);
            return new JSONObject(s);
        }


    }

    /**
     * Posts postId with the stored user id. The callback gets true or false through
     * CallbackJsonResponse and never null.
     */
    public void bookmarkPost(long postId, EventHandler<Boolean> callback) {
        RequestParams params = new RequestParams();
        params.put("pid", String.valueOf(postId));
        params.put("uid", AppPrefs.getUid());
        HttpHelper.post(context, "http://api.cityreport.example/mobile_post_history.php", params,
                new CallbackJsonResponse(callback));
    }

    /**
     * Asks the server to delete post postId, sending code as the description. Unlike the base
     * handler, success is read from the "response" field and must equal "success" ignoring case.
     * Failures still go through the inherited onFailure and report false.
     */
    public void deleteReport(long postId, String code, final EventHandler<Boolean> callback) {
        RequestParams params = new RequestParams();
        params.put("post_id", String.valueOf(postId));
        params.put("uid", AppPrefs.getUid());
        params.put("description", code);
        HttpHelper.post(context, "http://api.cityreport.example/mobile_delete_report.php", params, new CallbackJsonResponse(callback) {
            @Override
            public void onSuccess(int i, Header[] headers, String s, JSONObject result) {
                try {
                    String stResponse = result.getString("response");
                    callback.onEvent(stResponse.equalsIgnoreCase("success"));
                } catch (JSONException e) {
                    onFailure(i, null, e, s, null);
                }
            }
        });
    }

    /**
     * Builds a Post2 field by field from a detail JSON object. Keys read with getString, getInt,
     * getLong or getBoolean without a has check are required, and any missing or mistyped one
     * throws and aborts the parse. Keys guarded by has are optional and are simply not set when
     * absent.
     */
    private static Post2 parsePost2(JSONObject json) throws Exception {

        Post2 post = new Post2();

        // An empty id string maps to id 0 instead of failing in getLong; a non-empty id must be
        // numeric.
        String id = json.getString("id");
        if (!id.equals("")) {
            post.setId(json.getLong("id"));
        } else {
            post.setId(0);
        }

        post.setUsername(json.getString("username"));
        post.setFile(json.getString("file"));
        // Coordinates arrive as strings and are parsed with Double.parseDouble, so a non-numeric
        // value throws NumberFormatException.
        post.setLat(Double.parseDouble(json.getString("lat")));
        post.setLng(Double.parseDouble(json.getString("lng")));
        post.setLabels(json.getString("labels"));
        post.setAvatar(json.getString("avatar"));

        post.setCountLike(json.getInt("like_count"));
        post.setCountComment(json.getInt("comment_count"));
        post.setTimestamp(json.getLong("timestamp"));
        post.setMark(json.getBoolean("mark"));
        post.setCategory(json.getString("category"));
        post.setLike(json.getBoolean("like"));
        post.setBadge(json.getString("badge"));


        post.setPoling(json.getString("poling"));
        // 1 for the "image" format, 2 for any other format
        int mediaType = json.optString("format", "image").equals("image") ? 1 : 2;
        post.setMediaType(mediaType);
        // Non-image posts prefer "thumbnail" when it is present. Otherwise "thumb" is used, and
        // optString yields an empty string if that key is also absent. For example, format "video"
        // with a thumbnail key takes thumbnail, while format "image" always takes thumb.
        if (mediaType == 2 && json.has("thumbnail")) {
            post.setThumb(json.getString("thumbnail"));
        } else {
            post.setThumb(json.optString("thumb"));
        }

        // Video metadata is a JSON string nested inside the field and is decoded with Gson only
        // when non-empty; the null default keeps an absent key out.
        String videoMetadata = json.optString("video_metadata", null);
        if (!TextUtils.isEmpty(videoMetadata)) {
            post.setVideoMetadata(getGson().fromJson(videoMetadata, VideoMetadata.class));
        }

        if (json.has("history")) post.setHistory(json.getBoolean("history"));
        if (json.has("back_count")) post.setBackCount(json.getInt("back_count"));

        if (json.has("level")) post.setLevel(json.getString("level"));
        if (json.has("lurah")) post.setLurah(json.getBoolean("lurah"));
        if (json.has("ppsu")) post.setPpsu(json.getBoolean("ppsu"));

        if (json.has("kelurahan")) post.setKelurahan(json.getString("kelurahan"));
        if (json.has("kecamatan")) post.setKecamatan(json.getString("kecamatan"));
        if (json.has("kd_kel")) post.setKdKel(json.getString("kd_kel"));


        if (json.has("view_count")) post.setCountView(json.getInt("view_count"));
        if (json.has("isBlocked")) post.setBlocked(json.getBoolean("isBlocked"));

        // A JSON null for "poi" is skipped; any other value is read as a string and decoded into a
        // Placemark.
        if (json.has("poi") && !json.get("poi").equals(JSONObject.NULL)) {
            post.setPoi(getGson().fromJson(json.getString("poi"), Placemark.class));
        }

        if (json.has("district")) {
            post.setDistrict(json.getString("district"));
        }
        if (json.has("user_id")) {
            post.setUserId(json.getString("user_id"));
        }

        if (json.has("progress")) {
            post.setProgress(json.getString("progress"));
        }

        if (json.has("progress_icon")) {
            post.setProgressIcon(json.getString("progress_icon"));
        }

        if (json.has("progress_icon_2")) {
            post.setProgressIcon2(json.getString("progress_icon_2"));
        }

        if (json.has("description")) {
            post.setDescription(json.getString("description"));
        }

        if (json.has("ribbon")) {
            post.setRibbon(json.getBoolean("ribbon"));
        }


        if (json.has("tags")) {

            JSONArray jsonTags = json.getJSONArray("tags");
            List<String> tags = new ArrayList<>();
            for (int j = 0; j < jsonTags.length(); j++) {

                String t = jsonTags.getString(j);
                // A tag equal to the text "null" in any case is replaced by "misc", so
                // ["road","NULL"] becomes ["road","misc"].
                if (t.equalsIgnoreCase("null")) {
                    t = "misc";
                }

                tags.add(t);
            }

            post.setTags(tags);
        }

        if (json.has("images")) {
            List<String> images = new ArrayList<>();
            JSONArray jsonImages = json.getJSONArray("images");
            for (int j = 0; j < jsonImages.length(); j++) {
                // Each image entry is an object whose "icon" string is kept; its other fields are
                // ignored.
                JSONObject js = jsonImages.getJSONObject(j);
                images.add(js.getString("icon"));
            }

            post.setImages(images);
        }

        // The first two images become icon and icon2 only when at least two exist; with fewer than
        // two, neither is set here.
        if (post.getImages().size() >= 2) {
            post.setIcon(post.getImages().get(0));
            post.setIcon2(post.getImages().get(1));
        }

        if (json.has("comments")) {
            JSONArray jsonComments = json.getJSONArray("comments");
            if (jsonComments != null) {
                List<Comment> comments = new ArrayList<>();
                for (int j = 0; j < jsonComments.length(); j++) {

                    // Each embedded comment is parsed in its own try, so a bad entry is logged and
                    // dropped without failing the post. Mentions below differ: one bad entry there
                    // aborts parsePost2.
                    try {
                        JSONObject jsonComment = jsonComments.getJSONObject(j);
                        comments.add(parseComment(jsonComment));
                    } catch (Exception e) {
                        Logger.logThrowable(e);
                    }

                }
                post.setComments(comments);
            }
        }

        if (json.has("at")) {
            JSONArray jsonAts = json.getJSONArray("at");
            List<Mention> ats = new ArrayList<>();
            for (int j = 0; j < jsonAts.length(); j++) {
                ats.add(parseMention(jsonAts.getJSONObject(j)));
            }
            post.setAt(ats);
        }

        // post_type is required and read last, so its absence fails the parse even after every
        // other field was filled.
        post.setPostType(json.getString("post_type"));
        if(json.has("fundraise")) {
            post.setFundraise(parseFundraise(json.getJSONObject("fundraise")));
        }

        return post;
    }

    /**
     * Round-trips through the JSON string so Gson can map the object onto Mention; the same
     * pattern serves Comment and Fundraise below.
     */
    private static Mention parseMention(JSONObject jsn) throws Exception {
        return getGson().fromJson(jsn.toString(), Mention.class);
    }

    private static Comment parseComment(JSONObject jsn) throws Exception {
        return getGson().fromJson(jsn.toString(), Comment.class);
    }

    private static Fundraise parseFundraise(JSONObject json) throws Exception {
        return getGson().fromJson(json.toString(), Fundraise.class);
    }

    /**
     * Loads one post's detail. Without a stored profile the callback gets null at once,
     * synchronously, and no request is made. The profile's joined kelurahan code is added only
     * when present.
     */
    public void getClusterDetail(long id, final EventHandler<Post2> callback) {
        UserProfile3 profile = AppPrefs.getProfile();
        if (profile == null) {
            callback.onEvent(null);
            return;
        }

        RequestParams params = new RequestParams();
        params.put("id", String.valueOf(id));
        params.put("sort_by", "old");
        if (profile.getKelurahanJoin() != null) {
            params.put("code_kel", profile.getKelurahanJoin());
        }

        HttpHelper.getWithParams(context, "http://api.cityreport.example/api/V2.5/mobile_clusterDetail.php", params,
                new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Logger.log(Log.DEBUG, "Response:" + s);
                try {
                    JSONArray jsonArray = new JSONArray(s);
                    // An empty array yields an empty Post2 instead of null, so an empty result is
                    // distinguishable from a failure, which gives null. Otherwise only the first
                    // element is parsed.
                    if (jsonArray.length() == 0) {
                        callback.onEvent(new Post2());
                    } else {
                        JSONObject postJson = jsonArray.getJSONObject(0);
                        Post2 post = parsePost2(postJson);
                        callback.onEvent(post);
                    }
                } catch (Exception e) {
                    onFailure(i, null, s, e);
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Logger.logThrowable(throwable);
                callback.onEvent(null);
            }
        });
    }

    /**
     *
     * @param isUser true if listing user level report item, false to list post level report item
     * @param postId post id, only sent when isUser is false
     */
    public void listReports(boolean isUser, String postId, final EventHandler<List<Report>> callback) {
        RequestParams params = new RequestParams();
        params.put("bahasa", LanguageUtils.getLanguageCode());
        if(!isUser) params.put("post_id", postId);
        // param chooses the list: "user" or "post". The current language code is sent in both
        // cases.
        params.put("param", isUser ? "user" : "post");

        HttpHelper.getWithParams(context, "http://api.cityreport.example/mobile_list_report.php",
                params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                Logger.logThrowable(throwable);
                callback.onEvent(null);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                Logger.log(Log.DEBUG, "Response:" + s);

                try {
                    Gson gson = getGson();
                    // The body is decoded as a JSON array of Report. Arrays.asList wraps it in a
                    // fixed-size list, so callers cannot add or remove items.
                    Report[] list = gson.fromJson(s, Report[].class);
                    List<Report> listItems = Arrays.asList(list);
                    callback.onEvent(listItems);
                } catch (Exception e) {
                    onFailure(i, null, s, e);
                }

            }
        });
    }

    /**
     * Files a report, sending code as reportId and userId as pid, with param "1" for a user report
     * or "0" for a post report. The callback receives the server's message whether or not
     * "response" says success, and null on failure.
     */
    public void postReport(boolean isUser, String userId, String code, String comment, final EventHandler<String> callback) {
        RequestParams params = new RequestParams();
        params.put("reportId", code);
        params.put("pid", userId);
        params.put("param", isUser ? "1" : "0");
        params.put("comment", comment);

        // No boolean callback is given because both onSuccess and onFailure are overridden to use
        // the String callback instead.
        HttpHelper.post(context, "http://api.cityreport.example/mobile_post_report.php", params, new CallbackJsonResponse(null) {
            @Override
            public void onSuccess(int i, Header[] headers, String s, JSONObject result) {
                try {
                    String stSuccess = result.getString("response");
                    String stMessage = result.getString("message");
                    if (stSuccess.equalsIgnoreCase("success")) {
                        callback.onEvent(stMessage);
                    } else {
                        callback.onEvent(stMessage);
                    }

                } catch (JSONException e) {
                    onFailure(i, null, e, s, null);
                }

            }


            @Override
            public void onFailure(int i, Header[] headers, Throwable throwable, String s, JSONObject o) {
                Logger.logThrowable(throwable);
                callback.onEvent(null);
            }
        });
    }
}
