/*
 * Realm.Transaction for one Post. When Realm runs execute inside its write transaction, the post
 * and that transaction's Realm go to PostService.markPosting.
 */
package unnamed;

import io.realm.Realm;

import org.evriro.android.model.realm.Post;
import org.evriro.android.services.PostService;

/**
 * Realm transaction that flags a queued post as being sent.
 */
public final class PostSaveTransaction implements Realm.Transaction {
    private final Post post;

    private PostSaveTransaction(Post post) {
        this.post = post;
    }

    public static PostSaveTransaction create(Post post) {
        return new PostSaveTransaction(post);
    }

    @Override
    public void execute(Realm realm) {
        // Uses the Realm that execute receives, so the change is part of the running transaction.
        PostService.markPosting(post, realm);
    }
}
