/*
 * Wraps one search keyword as a Realm transaction. When Realm runs it, the keyword goes to
 * SearchHistoryRepositoryImpl.insertHistory along with the transaction's own Realm.
 */
package unnamed;

import io.realm.Realm;

final class AddHistoryTransaction implements Realm.Transaction {
    private final String query;

    private AddHistoryTransaction(String query) {
        this.query = query;
    }

    public static Realm.Transaction create(String query) {
        return new AddHistoryTransaction(query);
    }

    @Override
    public void execute(Realm realm) {
        SearchHistoryRepositoryImpl.insertHistory(query, realm);
    }
}
