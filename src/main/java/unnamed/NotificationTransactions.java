package unnamed;

import io.realm.Realm;

import org.evriro.android.gcm.DeleteIntentService;

/**
 * The Realm transaction DeleteIntentService runs: removes every stored notification of one type.
 */
public final class NotificationTransactions implements Realm.Transaction {
    private final String type;

    private NotificationTransactions(String type) {
        this.type = type;
    }

    public static Realm.Transaction buildDeleteTransaction(String type) {
        return new NotificationTransactions(type);
    }

    @Override
    public void execute(Realm realm) {
        DeleteIntentService.removeNotifications(type, realm);
    }
}
