package unnamed;

import io.realm.Realm;

import java.util.List;

import org.evriro.android.model.realm.ForumPost;

/**
 * Queues a comment on a forum thread in Realm as a ForumPost (title = thread id, desc = text,
 * file = the first attached image as Base64), for ForumRepository.postComment to send.
 */
public class PostSaver {
    public static ForumPost save(Realm realm, List<String> imagePaths, String forumId, String message) {
        ForumPost post = realm.createObject(ForumPost.class);
        post.setId(String.valueOf(System.currentTimeMillis()));
        post.setTitle(forumId);
        post.setDesc(message);
        post.setFile(imagePaths.isEmpty() ? "" : FileUtils.encodeFile(imagePaths.get(0)));
        post.setForumComment(true);
        return post;
    }
}
