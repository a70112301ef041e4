/*
 * Removes stored notification records on a background worker thread when
 * NotificationHandlerReceiver forwards a notification's extras. The type extra decides what is
 * deleted. Static helpers offer the same type-based deletion to callers that already hold a Realm.
 */
package org.evriro.android.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import io.realm.Realm;

import org.evriro.android.model.realm.NotificationRealm;
import org.evriro.android.ui.activities.QlueApp;

import unnamed.Logger;
import unnamed.NotificationTransactions;

public class DeleteIntentService extends IntentService {

    public DeleteIntentService(){
        super("DeleteIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        extras.getString("postID");
        String type   = extras.getString("type");

        Logger.log(Log.INFO, "Delete intent service..");
        Logger.log(Log.INFO, "Delete for " + type);


        // The transaction built from the type runs synchronously on the shared Realm, inside this
        // service's worker thread.
        Realm realm = QlueApp.getDataManager().getRealm();
        Realm.Transaction trx = NotificationTransactions.buildDeleteTransaction(type);
        realm.executeTransaction(trx);


    }

    /**
     * Deletes every NotificationRealm row whose type field equals the given type; a type with no
     * matching rows deletes nothing.
     */
    private static void deleteNotificationsByType(String type, Realm realm) {
        realm.where(NotificationRealm.class).equalTo("type", type).findAll().deleteAllFromRealm();
    }

    public static void removeNotifications(final String type, Realm realm) {

        deleteNotificationsByType(type, realm);

    }


}
