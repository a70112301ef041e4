/*
 * Realm transaction carrying a post id whose execute delegates to ProgressApi.deleteForumPost,
 * removing every matching ForumPost within the supplied transaction.
 */
package unnamed;

import io.realm.Realm;

final class DeleteForumPostTransaction implements Realm.Transaction {
    private final String postId;

    private DeleteForumPostTransaction(String postId) {
        this.postId = postId;
    }

    public static Realm.Transaction create(String postId) {
        return new DeleteForumPostTransaction(postId);
    }

    @Override
    public void execute(Realm realm) {
        ProgressApi.deleteForumPost(postId, realm);
    }
}
