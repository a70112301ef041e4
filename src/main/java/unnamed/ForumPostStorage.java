package unnamed;

import android.graphics.Bitmap;
import android.location.Location;
import android.text.TextUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.model.realm.ForumPost;
import org.json.JSONArray;

/**
 * Queues a forum thread or comment in Realm for ForumPostService. Images are stored as
 * comma-separated base64 JPEGs; the filled-in vote choices as a JSON array (empty text for no
 * poll). A comment keeps its wall id as title, which postComment sends as wid.
 */
public final class ForumPostStorage {

    private ForumPostStorage() {
    }

    public static ForumPost saveForumPost(Realm realm, String title, List<Bitmap> images, String text, Location location,
                                          String categoryId, List<String> votes, boolean fromMain) {
        ForumPost post = create(realm, images, text);
        post.setTitle(title);
        post.setCategoryId(categoryId);
        post.setLat(location != null ? String.valueOf(location.getLatitude()) : "");
        post.setLng(location != null ? String.valueOf(location.getLongitude()) : "");
        List<String> choices = new ArrayList<>();
        if (votes != null) for (String vote : votes) if (!TextUtils.isEmpty(vote)) choices.add(vote);
        post.setVotes(choices.isEmpty() ? "" : new JSONArray(choices).toString());
        post.setFromMain(fromMain);
        return post;
    }

    public static ForumPost saveForumComment(Realm realm, List<Bitmap> images, String wallId, String text) {
        ForumPost post = create(realm, images, text);
        post.setTitle(wallId);
        post.setForumComment(true);
        return post;
    }

    private static ForumPost create(Realm realm, List<Bitmap> images, String text) {
        ForumPost post = realm.createObject(ForumPost.class);
        post.setId(String.valueOf(System.currentTimeMillis()));
        post.setDesc(text);
        List<String> files = new ArrayList<>();
        for (Bitmap image : images) {
            files.add(BitmapUtils.encodeBase64Jpeg(image, 80));
        }
        post.setFile(TextUtils.join(",", files));
        return post;
    }
}
