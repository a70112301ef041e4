/*
 * Captures the typed message and the comment screen, so that when Realm runs this transaction the
 * static CommentAct save method writes through the realm it is given.
 */
package unnamed;

import io.realm.Realm;

import org.evriro.android.ui.activities.CommentAct;

/**
 * Realm transaction that queues the typed comment on the open forum thread.
 */
public final class CommentTransaction implements Realm.Transaction {
    private final CommentAct activity;
    private final String message;

    private CommentTransaction(CommentAct activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public static Realm.Transaction create(CommentAct activity, String message) {
        return new CommentTransaction(activity, message);
    }

    @Override
    public void execute(Realm realm) {
        // Realm runs execute inside its write transaction and commits after it returns, so writes
        // made through this realm are committed together.
        CommentAct.saveForumPostOf(activity, message, realm);
    }
}
