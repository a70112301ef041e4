/*
 * A Realm transaction that hands its work to the static ForumPostActivity.saveTransactionFor,
 * passing the bound activity and wall id plus the Realm that runs the transaction.
 */
package unnamed;

public final class ForumPostActivityTransaction implements io.realm.Realm.Transaction {
    private final org.evriro.android.features.forum.newpost.ForumPostActivity activity;
    private final java.lang.String wallId;

    private ForumPostActivityTransaction(org.evriro.android.features.forum.newpost.ForumPostActivity activity, java.lang.String wallId) {
        this.activity = activity;
        this.wallId = wallId;
    }

    public static io.realm.Realm.Transaction create(org.evriro.android.features.forum.newpost.ForumPostActivity activity, java.lang.String wallId) {
        return new ForumPostActivityTransaction(activity, wallId);
    }

    @Override
    public void execute(io.realm.Realm realm) {
        // This runs inside the transaction that Realm opened, so writes made by the activity
        // method commit or roll back together.
        org.evriro.android.features.forum.newpost.ForumPostActivity.saveTransactionFor(activity, wallId, realm);
    }
}
