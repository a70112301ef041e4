/*
 * Realm transaction carrying a post id whose execute calls PostUploader.deletePostById, deleting
 * every Post with that id inside the supplied transaction.
 */
package unnamed;

import io.realm.Realm;

final class DeletePostTransaction2 implements Realm.Transaction {
    private final String postId;

    private DeletePostTransaction2(String postId) {
        this.postId = postId;
    }

    public static Realm.Transaction create(String postId) {
        return new DeletePostTransaction2(postId);
    }

    @Override
    public void execute(Realm realm) {
        PostUploader.deletePostById(postId, realm);
    }
}
