/*
 * Creates Post records in the app's Realm from a media file, a location and text. The three public
 * create methods differ only in fundation type and sharing flags, and all pass a created time of
 * 0, so the timestamp is the current time. Each funnels into buildPost, which fills one Post
 * inside a single write transaction and cancels it on any RuntimeException. Videos get a thumbnail
 * and a JSON size record. Other media are copied to the gallery on a separate thread when the user
 * setting allows it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import org.json.JSONObject;
import org.evriro.android.model.realm.Post;
import org.evriro.android.ui.activities.QlueApp;

public class PostFactory {

    /**
     * Latitude, longitude and accuracy are stored as their String.valueOf text.
     */
    public static Post createPost(Context context, String title, String comment, Location location, List<String> labels, List<String> tags, File media, int dataType) {
        return buildPost(context, title, comment, 0, String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), String.valueOf(location.getAccuracy()), labels, tags, media, 0, false, false, false, null, dataType);
    }

    public static Post createPostWithShare(Context context, String title, String comment, Location location, List<String> labels, List<String> tags, File media, boolean isSocial, boolean shareFacebook, boolean shareTwitter, String id, int dataType) {
        return buildPost(context, title, comment, 0, String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), String.valueOf(location.getAccuracy()), labels, tags, media, 0, isSocial, shareFacebook, shareTwitter, id, dataType);
    }

    public static Post createPostWithType(Context context, String title, String comment, int fundationType, Location location, List<String> labels, List<String> tags, File media, int dataType) {
        return buildPost(context, title, comment, fundationType, String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), String.valueOf(location.getAccuracy()), labels, tags, media, 0, false, false, false, null, dataType);
    }

    /**
     * Returns the managed Post after commit. A null mediaPath throws at getPath, which reaches the
     * catch and cancels the transaction before rethrowing.
     */
    private static Post buildPost(Context context, String title, String comment, int fundation, String lat, String lng, String accuracy, List<String> labels, List<String> tags, File mediaPath, long createdTime, boolean isSocial, boolean shareFacebook, boolean shareTwitter, String poiId, int mediaType) {
        Realm realm = QlueApp.getInstance().getRealm();
        realm.beginTransaction();
        try {
        Post post = realm.createObject(Post.class);
        // The id is the current time in milliseconds as text, while the timestamp set below is in
        // seconds.
        post.setId(String.valueOf(System.currentTimeMillis()));
        post.setUid(AppPrefs.getUid());
        post.setLat(lat);
        post.setLng(lng);
        post.setSocial(isSocial);
        post.setShareToFacebook(shareFacebook);
        post.setShareToTwitter(shareTwitter);
        post.setTitle(title);
        post.setAccuracy(accuracy);
        post.setMediaType(mediaType);
        post.setFile(FileUtils.encodeFile(mediaPath.getPath()));
        post.setFundation(fundation);

        if(!TextUtils.isEmpty(poiId)){
            post.setPoiId(poiId);
        }

        // Hashtags are derived only from non-empty comments, but an empty, non-null comment is
        // still stored as the description.
        if(!TextUtils.isEmpty(comment)){
            post.setHashTags(CommentTextBuilder.buildHashTags(comment));
        }

        if(comment != null){
            post.setDesc(comment);
        }

        if(createdTime != 0){
            post.setTimestamp(createdTime);
        }else{
            post.setTimestamp(System.currentTimeMillis() / 1000);
        }

        // Both lists are required; if either one is null, neither labels nor tags is set.
        if(labels != null && tags != null){
            Pair<String, String> labelAndTag = joinLabelsAndTags(tags, labels);
            post.setLabels(labelAndTag.first);
            post.setTags(labelAndTag.second);
        }

        // media type 2 is a video: store a thumbnail and its size instead of copying it to the gallery
        boolean isVideo = mediaType == 2;
        if(isVideo) {
            post.setThumbnail(createThumbnail(mediaPath));
            post.setVideoMetadata(getVideoMetadata(mediaPath));
        }else{
            // The copy thread starts before the commit and runs independently, so cancelling the
            // transaction later does not stop it.
            startCopyThread(context, mediaPath);
        }

        realm.commitTransaction();

        return post;
        } catch (RuntimeException e) {
            // Discards the half-filled Post so the Realm is not left inside an open transaction
            // when the exception propagates.
            realm.cancelTransaction();
            throw e;
        }
    }

    /**
     * Returns JSON such as {"width":"640","height":"480"}: the sizes are strings, so the values
     * are quoted. On any exception the result is null.
     */
    private static String getVideoMetadata(File mediaPath){
        Pair<String, String> sizes = ImageSaver.getImageSize(mediaPath);
        Logger.log(Log.INFO, "width:" + sizes.first);
        Logger.log(Log.INFO, "height:" + sizes.second);

        String json = null;
        JSONObject size = new JSONObject();
        try {
            size.put("width", sizes.first);
            size.put("height", sizes.second);
            json = size.toString();
        }catch (Exception e){
            Logger.logThrowable(e);
        }

        return json;
    }


    /**
     * Each entry is followed by a space, so ["a","b"] becomes "a b ". tags must have at least as
     * many entries as labels, or get throws IndexOutOfBoundsException; extra tags are ignored.
     */
    private static Pair<String, String> joinLabelsAndTags(final List<String> tags, final List<String> labels){
        StringBuilder labelBuilder = new StringBuilder();
        StringBuilder tagBuilder = new StringBuilder();

        // both lists are walked together, by the size of labels
        for(int i = 0; i < labels.size(); i++){
            String m = labels.get(i);
            labelBuilder.append(m).append(" ");
            String v = tags.get(i);
            tagBuilder.append(v).append(" ");
        }

        return new Pair<>(tagBuilder.toString(), labelBuilder.toString());
    }

    private static void startCopyThread(Context context, File path){
        Thread copyThread = new Thread(GalleryCopyTask.create(context, path));
        copyThread.start();
    }

    /**
     * Does nothing unless the save-image-posting setting is on. The copy goes to a new "Snap_"
     * file named by the current milliseconds and is then registered with MediaStoreQuery. Any
     * failure is logged, not thrown.
     */
    static void copyToGallery(Context appContext, File path){
        try {
            SettingHelper settings = SettingHelper.getInstance();
            if (settings.isSaveImagePosting()){
                File destFile = FileUtils.createGalleryFile(appContext, "Snap_" + System.currentTimeMillis());
                InputStream in = new FileInputStream(path);
                OutputStream out = new FileOutputStream(destFile);
                StreamUtils.copyStream(in, out, null);
                MediaStoreQuery.insertImage(destFile.getPath(), appContext);
            }
        }catch (Exception e){
            Logger.logThrowable(e);
        }
    }

    /**
     * Takes a frame at the platform's mini thumbnail size and stores it as text from
     * BitmapUtils.encodeBase64Jpeg.
     */
    private static String createThumbnail(File path) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path.getPath(),
                MediaStore.Images.Thumbnails.MINI_KIND);
        return BitmapUtils.encodeBase64Jpeg(bitmap, 80);
    }
}
