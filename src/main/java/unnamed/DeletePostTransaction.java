/*
 * Realm transaction that deletes every stored ForumPost with the given id by calling
 * ForumRepository.deleteForumPost with the Realm it is run in.
 */
package unnamed;

import io.realm.Realm;

final class DeletePostTransaction implements Realm.Transaction {
    private final String postId;

    private DeletePostTransaction(String postId) {
        this.postId = postId;
    }

    public static Realm.Transaction create(String key) {
        return new DeletePostTransaction(key);
    }

    @Override
    public void execute(Realm realm) {
        ForumRepository.deleteForumPost(postId, realm);
    }
}
