/*
 * Uploads a locally stored Post report to the server and then settles the post locally. upload
 * resolves the coordinates to an address, sendPost builds the JSON body, records unseen hashtags
 * in Realm and sends it, and the HTTP handler branches to handlePostResult or handlePostFailure.
 * On success the caller gets the result, the post is optionally shared to Facebook and Twitter,
 * the cached profile is updated and the Post row deleted; on failure the post's posting flag is
 * cleared. The Realm instance taken from the application at construction is shared by the
 * synchronized Realm helpers.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.TextHttpResponseHandler;
import com.sromku.simple.fb.entities.Photo;

import cz.msebera.android.httpclient.Header;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.evriro.android.model.realm.HashTag;
import org.evriro.android.model.realm.Post;
import org.evriro.android.ui.activities.QlueApp;

import twitter4j.StatusUpdate;
import twitter4j.Twitter;
import twitter4j.TwitterException;

public class PostUploader extends ApiBase {
    /**
     * Application-wide Realm obtained in the constructor; used for the hashtag writes and for the
     * delete and clear transactions.
     */
    private Realm realm;

    public PostUploader(Context context) {
        super(context);
        realm = QlueApp.getInstance().getRealm();
    }

    /**
     * lat and lng are held as strings, so Double.valueOf throws for null or non-numeric text
     * before any request is made. The callback later receives the server UserProgress, or null
     * when the request or parsing fails.
     */
    public void upload(final Post post, final EventHandler<UserProgress> callback) {
        // resolve address
        double lat = Double.valueOf(post.getLat());
        double lng = Double.valueOf(post.getLng());
        // Geocoding is asynchronous, so the post is sent from this callback with whatever address
        // string it yields.
        final EventHandler<String> geoCallback = new EventHandler<String>() {
            @Override
            public void handle(String response, Bundle data) {
                sendPost(post, callback, response);
            }
        };
        GeocodeHelper.resolveAddress(context, lat, lng, geoCallback);
    }

    private void sendPost(final Post post, final EventHandler<UserProgress> callback, String address) {
        // Each field is copied into the JSON body; an exception here is only logged, so the
        // request still goes out with the keys put before it.
        JSONObject params = new JSONObject();
        try {
            params.put("id", post.getUid());
            params.put("pid", post.getPoiId());
            params.put("type", "0");
            params.put("lat", post.getLat());
            params.put("lng", post.getLng());
            params.put("tags", post.getTags());
            params.put("labels", post.getLabels());
            params.put("desc", post.getDesc());
            params.put("address", address);
            params.put("hashtag", post.getHashTags());
            params.put("accuracy", post.getAccuracy());
            // Media type 2 is sent as video, every other value as image.
            params.put("format", post.getMediaType() == 2 ? "video" : "image");
            params.put("video_metadata", post.getVideoMetadata());
            params.put("file", post.getFile());
            params.put("target_fund", post.getFundation());
            // thumbnail and timestamp are optional: left out when the thumbnail is empty or the
            // timestamp is zero.
            if (!TextUtils.isEmpty(post.getThumbnail())) {
                params.put("thumbnail", post.getThumbnail());
            }

            if (post.getTimestamp() != 0) {
                params.put("timestamp", post.getTimestamp());
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        try {
            // The hashtags value is parsed as a JSON array string; on a parse error it is logged
            // and the hashtag value already put into params is kept.
            if (!StringUtils.isNullOrEmpty(post.getHashTags())) {
                JSONArray hashtags = new JSONArray(post.getHashTags());
                // store hashtags not yet known locally
                for (int i = 0; i < hashtags.length(); i++) {
                    // One transaction per tag, committed before the next lookup, so a tag repeated
                    // in the array, e.g. ["a","a"], finds the row created on the first pass and is
                    // stored once.
                    realm.beginTransaction();
                    RealmResults<HashTag> tags = realm.where(HashTag.class)
                            .equalTo("hashTag", hashtags.getString(i)).findAll();
                    if (tags.size() == 0) {
                        HashTag tag = realm.createObject(HashTag.class);
                        tag.setHashTag(hashtags.getString(i));
                    }
                    realm.commitTransaction();
                }
                // update post hashtag
                params.put("hashtag", hashtags.toString());

            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        Log.d("__TZ__", "params" + params.toString());
        // Sent as a JSON string body; the handler below chooses between the result and failure
        // paths.
        HttpHelper.postJson(context, "http://api.service.example/api/V2.5/mobile_post_report.php", params.toString(),
                new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String content, Throwable error) {
                Logger.logThrowable(error);
                // Transport errors reach the caller as a null UserProgress.
                handlePostFailure(post, null, callback);
            }

            @Override
            public void onSuccess(int i, Header[] headers, String content) {
                Logger.log(Log.DEBUG, "Reponse:" + content);
                try {
                    // A response that parses but reports no success goes to the failure path with
                    // the parsed result so its message can be shown. A parse error, or Gson
                    // returning null for empty content so isSuccess throws, is rerouted to
                    // onFailure with null headers.
                    UserProgress result = getGson().fromJson(content, UserProgress.class);
                    if (result.isSuccess()) {
                        handlePostResult(post, result, callback);
                    } else {
                        handlePostFailure(post, result, callback);
                    }
                } catch (Exception e) {
                    onFailure(i, null, content, e);
                }
            }
        });
    }

    /**
     * The caller is told first, then sharing starts, the profile cache is refreshed, the local
     * Post is deleted and finally a FlagHolder with the share flag is posted. Because this runs
     * inside sendPost's try block, an exception here sends the flow to onFailure after the
     * callback already had the result.
     */
    private void handlePostResult(Post post, UserProgress response, EventHandler<UserProgress> callback) {
        callback.onEvent(response);
        boolean isShare = post.isSocial();
        if (isShare) {
            shareResult(post, response);
        }
        cacheResult(response);
        deletePostAsync(post.getId());
        EventBus.post(new FlagHolder(isShare));
    }

    /**
     * Both shares use the server-assigned id from the response to build the link appended to the
     * text.
     */
    private void shareResult(Post post, UserProgress response) {
        String uid = response.getId();
        if (post.isShareToFacebook()) {
            postToFacebook(post, uid);
        }
        if (post.isShareToTwitter()) {
            postToTwitter(post, uid);
        }
    }

    /**
     * The callback receives the rejection response or null; the Post row is kept, with its posting
     * flag cleared. A toast appears only when the server supplied a non-empty message.
     */
    private void handlePostFailure(Post post, UserProgress response, EventHandler<UserProgress> callback) {
        callback.onEvent(response);
        clearPostingAsync(post.getId());
        if (response != null) {
            if (!StringUtils.isNullOrEmpty(response.getMessage())) {
                ToastHelper.show(response.getMessage());
            }
        }
    }

    /**
     * Copies level and XP fields from the response into the stored profile, saves it as JSON and
     * posts PointEventMessage. Diamond, level and current XP arrive as strings and are parsed only
     * when non-empty; a non-numeric value throws NumberFormatException before anything is saved.
     */
    private synchronized void cacheResult(UserProgress response) {
        UserProfile3 profile = AppPrefs.getProfile();
        profile.setCurrLevel(response.getCurrentLevel());
        profile.setNextLevel(response.getNextLevel());
        profile.setNextXp(response.getNextXp());
        profile.setPointEvent(response.getPointEvent());
        if (!StringUtils.isNullOrEmpty(response.getDiamond())) {
            profile.setDiamond(Integer.valueOf(response.getDiamond()));
        }
        if (!StringUtils.isNullOrEmpty(response.getLevel())) {
            profile.setLevel(Integer.valueOf(response.getLevel()));
        }
        if (!StringUtils.isNullOrEmpty(response.getCurrentXp())) {
            profile.setCurrXp(Integer.valueOf(response.getCurrentXp()));
        }
        AppPrefs.setProfileJson(QlueApp.getInstance().getGson().toJson(profile));
        EventBus.post(new PointEventMessage());
    }

    /**
     * Uses Realm's asynchronous transaction, so the row may still exist when handlePostResult
     * returns.
     */
    private synchronized void deletePostAsync(String postId) {
        realm.executeTransactionAsync(DeletePostTransaction2.create(postId));
    }

    /**
     * Called inside a transaction; deletes every Post whose id matches, nothing when none does.
     */
    static void deletePostById(String postId, Realm realm) {
        RealmResults<Post> posts = realm.where(Post.class).equalTo("id", postId).findAll();
        posts.deleteAllFromRealm();
    }

    /**
     * executeTransaction runs on the calling thread, so the flag is cleared before
     * handlePostFailure shows any toast.
     */
    private synchronized void clearPostingAsync(String postId) {
        realm.executeTransaction(ClearPostingTransaction.create(postId));
    }

    /**
     * Only the first matching Post is updated; an unknown id is a no-op.
     */
    static void clearPosting(String postId, Realm realm) {
        Post post = realm.where(Post.class).equalTo("id", postId).findFirst();
        if (post != null) {
            post.setPosting(false);
        }
    }

    /**
     * Publishes only when a Facebook session is logged in; otherwise nothing is shared. The
     * caption is the title, then " - " and the description when non-empty, then the link from uid,
     * e.g. title T and description D give "T - D" followed by the link.
     */
    private void postToFacebook(Post post, String uid) {
        LoginManager facebook = LoginManager.getInstance();
        if (facebook.isLoggedIn()) {
            StringBuilder sb = new StringBuilder();
            sb.append(post.getTitle());
            if (!TextUtils.isEmpty(post.getDesc())) {
                sb.append(" - ").append(post.getDesc());
            }
            sb.append(TextFormatter.buildLink(uid));
            // The post's file string is decoded to a Bitmap for the photo upload.
            Bitmap bitmap = BitmapUtils.decodeBase64Bitmap(post.getFile());
            facebook.publishPhoto(new Photo.Builder().setImage(bitmap).setName(sb.toString()).build(),
                    false, new FacebookCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            onComplete((String) response);
                        }

                        public void onComplete(String response) {
                            Logger.log(Log.INFO, "Post to facebook complete:" + response);
                        }

                        @Override
                        public void onFailure(String reason) {
                            Logger.log(Log.ERROR, "Post to facebook fail:" + reason);
                        }

                        @Override
                        public void onStart() {
                            Logger.log(Log.DEBUG, "Posting to facebook...");
                        }
                    });
        }
    }

    private void postToTwitter(Post post, String uid) {
        // The bitmap and text are prepared on the calling thread; the blocking twitter4j call runs
        // on the application executor through TwitterPublishTask.
        Bitmap bitmap = BitmapUtils.decodeBase64Bitmap(post.getFile());
        String title = post.getTitle();
        // Unlike the Facebook caption, the text is description plus link, and the title becomes
        // the media name.
        String message = post.getDesc() + TextFormatter.buildLink(uid);

        QlueApp.getInstance().getExecutor().execute(TwitterPublishTask.create(this, bitmap, message, title));
    }

    /**
     * Runs on an executor thread via TwitterPublishTask. The bitmap is re-encoded as PNG, where
     * the quality argument has no effect, and attached as media named by the title. A
     * TwitterException is logged and not rethrown.
     */
    void publishTwitterStatus(Bitmap bitmap, String message, String title) {
        Twitter twitter = TwitterManager.getInstance(context).getTwitter();

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        byte[] bitmapBytes = os.toByteArray();
        StatusUpdate status = new StatusUpdate(message);
        status.setMedia(title, new ByteArrayInputStream(bitmapBytes));
        try {
            Logger.log(Log.DEBUG, "Posting to twitter...");
            twitter.updateStatus(status);
            Logger.log(Log.INFO, "Posting twitter complete");
        } catch (TwitterException e) {
            Logger.logThrowable(e);
        }
    }
}
