package org.evriro.android.ui.activities;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import unnamed.AppPrefs;
import unnamed.Logger;
import unnamed.QlueAppMessageRunnable;
import unnamed.QlueAppStatusRunnable;

/**
 * Background task of QlueApp.registerGcm: reuses the saved GCM registration id or requests a new
 * one, and posts the PushRegistrar call for it to the data manager's handler.
 */
public class QlueApp$1 extends AsyncTask<Void, Void, Void> {

    final QlueApp this$0;
    final boolean val$show;

    QlueApp$1(QlueApp app, boolean show) {
        this$0 = app;
        val$show = show;
    }

    @Override
    protected Void doInBackground(Void... params) {
        this$0.gcm = GoogleCloudMessaging.getInstance(this$0.getApplicationContext());
        String regid = AppPrefs.getGcmRegistrationId();

        if(regid != null) {
            // A saved id goes through registerAndShow with the caller's flag. A newly
            // obtained id goes through register, which takes no flag.
            QlueApp.getDataManager().getHandler().post(QlueAppStatusRunnable.create(this, regid, val$show));
        }
        else {
            try {
                // Request a registration id and store it in AppPrefs
                String newRegid = this$0.gcm.register("YOUR_GCM_SENDER_ID");
                AppPrefs.setGcmRegistrationId(newRegid);
                Logger.log(Log.WARN, "Device registered");
                QlueApp.getDataManager().getHandler().post(QlueAppMessageRunnable.create(this, newRegid));

            } catch (Exception ex) {
                // Failures are only logged. No id is saved, so the next call requests
                // one again.
                Logger.logThrowable(ex);
            }
        }
        return null;
    }

    /** Registers a newly obtained id; run on the handler by QlueAppMessageRunnable. */
    public static void showMessage(QlueApp$1 task, String registrationId) {
        task.this$0.register(registrationId);
    }

    /** Registers a saved id with the caller's flag; run on the handler by QlueAppStatusRunnable. */
    public static void showStatus(QlueApp$1 task, String registrationId, boolean show) {
        task.this$0.registerAndShow(registrationId, show);
    }
}
