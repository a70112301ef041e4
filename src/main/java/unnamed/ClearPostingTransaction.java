/*
 * Realm transaction that, when Realm executes it, calls PostUploader.clearPosting for the captured
 * post id, resetting that post's posting flag.
 */
package unnamed;

import io.realm.Realm;

final class ClearPostingTransaction implements Realm.Transaction {
    private final String postId;

    private ClearPostingTransaction(String postId) {
        this.postId = postId;
    }

    public static Realm.Transaction create(String postId) {
        return new ClearPostingTransaction(postId);
    }

    @Override
    public void execute(Realm realm) {
        PostUploader.clearPosting(postId, realm);
    }
}
