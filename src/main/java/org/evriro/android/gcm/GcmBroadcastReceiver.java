/*
 * Entry point for incoming GCM broadcasts. It redirects the intent to GcmIntentService under a
 * wake lock, marks the broadcast as handled and posts a string event on the EventBus. The wake
 * lock taken here is released when GcmIntentService calls completeWakefulIntent.
 */
package org.evriro.android.gcm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import android.support.v4.content.WakefulBroadcastReceiver;
import unnamed.Logger;
import unnamed.EventBus;
import unnamed.StringValue;

public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log(Log.DEBUG, "On GCM broadcast receive!");
        Logger.log(Log.INFO, intent.toString());
        Log.d("GCM","tes");

        // Explicitly specify that GcmIntentService will handle the intent.
        ComponentName comp = new ComponentName(context.getPackageName(),
                GcmIntentService.class.getName());
        // Start the service, keeping the device awake while it is launching.
        startWakefulService(context, (intent.setComponent(comp)));
        // Reports success back to the sender of the ordered broadcast.
        setResultCode(Activity.RESULT_OK);

        EventBus.post(new StringValue("push GcmBroadcastReceiver"));

    }


}
