/*
 * Client calls for progress on reported posts: fetching and submitting reviews, loading a progress
 * detail and posting a progress update. Each method builds RequestParams, sends them through
 * HttpHelper and hands a parsed object, or null on failure, to the given callback. A successful
 * postProgress also removes the matching ForumPost from the application Realm taken at
 * construction, through DeleteForumPostTransaction and the static deleteForumPost.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import io.realm.Realm;
import io.realm.RealmResults;

import org.json.JSONObject;
import org.evriro.android.model.realm.ForumPost;
import org.evriro.android.model.realm.ProgressPost;
import org.evriro.android.ui.activities.QlueApp;

public class ProgressApi extends ApiBase {

    /**
     * Application Realm, used only for the ForumPost deletion after a successful postProgress.
     */
    private Realm realm;

    public ProgressApi(Context context) {
        super(context);
        realm = QlueApp.getInstance().getRealm();
    }

    /**
     * Sends the progress and post ids from state; the callback gets the parsed ReviewProgress, or
     * null on transport or parse failure.
     */
    public void fetchProgressReview(FeedItemState state, final EventHandler<ReviewProgress> callback) {
        RequestParams params = new RequestParams();
        params.put("progress_id", state.getProgressId());
        params.put("post_id", state.getPostId());

        HttpHelper.post(context, "http://api.service.example/V2/mobile_review_progress.php", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String content, Throwable error) {
                callback.onEvent(null);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String content) {
                Logger.log(Log.DEBUG, "Response:" + content);
                try {
                    ReviewProgress response = getGson().fromJson(content, ReviewProgress.class);
                    callback.onEvent(response);
                } catch (Exception e) {
                    callback.onEvent(null);
                }
            }
        });
    }

    /**
     * Submits a rating and text for the same progress and post pair, the rating under the review
     * key. Failures of either kind yield null.
     */
    public void postProgressReview(FeedItemState state, float rating, String message, final EventHandler<RatingResponse> callback) {
        RequestParams params = new RequestParams();
        params.put("progress_id", state.getProgressId());
        params.put("post_id", state.getPostId());
        params.put("review", rating);
        params.put("description", message);
        HttpHelper.post(context, "http://api.service.example/V2/mobile_post_review_progress.php", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String content, Throwable error) {
                callback.onEvent(null);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String content) {
                Logger.log(Log.DEBUG, "Response:" + content);
                try {
                    RatingResponse response = getGson().fromJson(content, RatingResponse.class);
                    callback.onEvent(response);
                } catch (Exception e) {
                    callback.onEvent(null);
                }
            }
        });
    }

    /**
     * The requested type is copied onto the parsed FeedItemState before delivery. If Gson yields
     * null, as for empty content, setType throws and the catch reroutes to onFailure, which logs
     * and delivers null.
     */
    public void fetchProgressDetail(String postId, final String type, final EventHandler<FeedItemState> callback) {
        RequestParams params = new RequestParams();
        params.put("post_id", postId);
        params.put("type", type);

        HttpHelper.getWithParams(context, "http://api.service.example/V2/mobile_detail_progress.php", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String content, Throwable error) {
                Logger.logThrowable(error);
                callback.onEvent(null);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String content) {
                Logger.log(Log.DEBUG, "Reponse:" + content);
                try {
                    FeedItemState response = getGson().fromJson(content, FeedItemState.class);
                    response.setType(type);
                    callback.onEvent(response);
                } catch (Exception e) {
                    onFailure(i, null, content, e);
                }
            }
        });
    }

    /**
     * A null status throws here, before any request is sent.
     */
    public void postProgress(final ProgressPost post, final EventHandler<String> callback) {
        RequestParams params = new RequestParams();
        params.put("pid", post.getId());
        // The file is attached only for status complete, compared without case, so "COMPLETE" also
        // qualifies.
        if (post.getStatus().equalsIgnoreCase("complete")) {
            params.put("file", post.getFile());
        }
        params.put("desc", post.getDesc());
        params.put("status", post.getStatus());
        // uid comes from stored preferences, not from the post.
        params.put("uid", AppPrefs.getUid());
        HttpHelper.post(context, "http://api.service.example/api/V2.5/mobile_post_progress.php", params,
                new BaseJsonHttpResponseHandler<JSONObject>() {
            @Override
            public void onFailure(int i, Header[] headers, Throwable error, String content, JSONObject response) {
                handleFailure(i, headers, error, content, response);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String content, JSONObject response) {
                handleSuccess(i, headers, content, response);
            }

            @Override
            protected JSONObject parseResponse(String s, boolean b) throws Throwable {
                return parseJson(s, b);
            }

            // Needs a success string and a favorite boolean; the message plus a Bundle holding the
            // parsed Post2 under its simple class name and the favorite flag go to the callback.
            // The ForumPost row is deleted only after the callback returns. A missing key or wrong
            // type throws and the exception is passed to onFailure.
            public void handleSuccess(int i, Header[] headers, String content, JSONObject response) {
                try {
                    String message = response.getString("success");
                    Post2 progress = parseProgressResult(response);
                    Bundle data = new Bundle();
                    data.putParcelable(Post2.class.getSimpleName(), progress);
                    data.putBoolean("favorite", response.getBoolean("favorite"));
                    callback.handle(message, data);
                    deleteForumPostAsync(post.getId());
                } catch (Exception e) {
                    onFailure(i, null, content, e);
                }
            }

            // Failure always reports (null, null), so callers test the message for null.
            public void handleFailure(int i, Header[] headers, Throwable throwable, String content, JSONObject response) {
                callback.handle(null, null);
                Logger.logThrowable(throwable);
            }

            protected JSONObject parseJson(String s, boolean b) throws Throwable {
                Logger.log(Log.DEBUG, "Response:" + s);
                return new JSONObject(s);
            }
        });
    }

    /**
     * executeTransaction runs on the calling thread, so the deletion is complete when
     * handleSuccess returns.
     */
    private synchronized void deleteForumPostAsync(String postId) {
        realm.executeTransaction(DeleteForumPostTransaction.create(postId));
    }

    /**
     * Runs inside the transaction; deletes all ForumPost rows with the id, nothing when absent.
     */
    static void deleteForumPost(String postId, Realm realm) {
        RealmResults<ForumPost> posts = realm.where(ForumPost.class).equalTo("id", postId).findAll();
        posts.deleteAllFromRealm();
    }

    /**
     * Both keys are optional: id is read as a long and status as the progress text, and absent
     * keys leave the Post2 defaults. A present but non-numeric id throws.
     */
    private static Post2 parseProgressResult(JSONObject response) throws Exception {
        Post2 progress = new Post2();
        if (response.has("id")) progress.setId(response.getLong("id"));
        if (response.has("status")) progress.setProgress(response.getString("status"));
        return progress;
    }
}
