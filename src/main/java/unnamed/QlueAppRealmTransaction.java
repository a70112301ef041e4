/*
 * Shared, stateless Realm transaction whose execute passes the Realm it receives to
 * QlueApp.applyRealm, so that work runs inside the transaction Realm opens for it.
 */
package unnamed;

import io.realm.Realm;


import org.evriro.android.ui.activities.QlueApp;

public final class QlueAppRealmTransaction implements Realm.Transaction {
  private static final QlueAppRealmTransaction instance = new QlueAppRealmTransaction();

  private QlueAppRealmTransaction() {
  }

  public static Realm.Transaction getInstance() {
    return instance;
  }

  @Override
  public void execute(Realm realm) {
    QlueApp.applyRealm(realm);
  }
}
