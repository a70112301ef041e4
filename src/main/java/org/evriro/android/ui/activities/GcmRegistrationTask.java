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
public class GcmRegistrationTask extends AsyncTask<Void, Void, Void> {

    final QlueApp app;
    final boolean show;

    GcmRegistrationTask(QlueApp app, boolean show) {
        this.app = app;
        this.show = show;
    }

    @Override
    protected Void doInBackground(Void... params) {
        app.gcm = GoogleCloudMessaging.getInstance(app.getApplicationContext());
        String regid = AppPrefs.getGcmRegistrationId();

        if(regid != null) {
            // A saved id goes through registerAndShow with the caller's flag. A newly
            // obtained id goes through register, which takes no flag.
            QlueApp.getDataManager().getHandler().post(QlueAppStatusRunnable.create(this, regid, show));
        }
        else {
            try {
                // Request a registration id and store it in AppPrefs
                String newRegid = app.gcm.register("YOUR_GCM_SENDER_ID");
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
    public static void register(GcmRegistrationTask task, String registrationId) {
        task.app.register(registrationId);
    }

    /** Registers a saved id with the caller's flag; run on the handler by QlueAppStatusRunnable. */
    public static void registerAndShow(GcmRegistrationTask task, String registrationId, boolean show) {
        task.app.registerAndShow(registrationId, show);
    }
}
