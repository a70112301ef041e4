/*
 * Sets up the three-button home-screen widget. Each button opens MainActivity with a different
 * boolean extra (report, review or chat), placed on top of MainActivity's parent stack. onUpdate
 * ignores the ids it is passed. It looks up every placed instance of this provider, builds fresh
 * RemoteViews for each one, attaches the three click PendingIntents and pushes the result with
 * updateAppWidget.
 */
package org.evriro.android.appwidget.threebutton;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.TaskStackBuilder;
import android.widget.RemoteViews;

import org.evriro.android.R;
import org.evriro.android.ui.activities.MainActivity;

import unnamed.UpNavigationHelper;

public class ThreeButtonWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Querying by ComponentName refreshes every placed instance, not just the ones named in
        // appWidgetIds.
        final int[] allWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, ThreeButtonWidgetProvider.class));
        for (int widgetId : allWidgetIds) {
            final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_three_button_layout);

            final Intent reportIntent = new Intent(context, MainActivity.class);
            reportIntent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            reportIntent.putExtra("MainActivity.ARG_REPORT", true);
            // Only the report intent carries UpNavigationHelper.UP_KEY. The review and chat
            // intents do not.
            reportIntent.putExtra(UpNavigationHelper.UP_KEY, true);

            final TaskStackBuilder reportStackBuilder = TaskStackBuilder.create(context);
            // addParentStack adds MainActivity's declared parent activities beneath it, so Back
            // from the opened screen goes through that stack.
            reportStackBuilder.addParentStack(MainActivity.class);
            reportStackBuilder.addNextIntent(reportIntent);

            // The three intents differ only in extras, which PendingIntent matching ignores.
            // Distinct request codes (widgetId * 3 + 1, + 2, + 3) keep them separate instead of letting
            // FLAG_UPDATE_CURRENT overwrite one with another.
            final PendingIntent pendingReportIntent = reportStackBuilder.getPendingIntent(widgetId * 3 + 1, PendingIntent.FLAG_UPDATE_CURRENT);

            remoteViews.setOnClickPendingIntent(R.id.img_report, pendingReportIntent);

            final Intent reviewIntent = new Intent(context, MainActivity.class);
            reviewIntent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            reviewIntent.putExtra("MainActivity.ARG_REVIEW", true);

            final TaskStackBuilder reviewStackBuilder = TaskStackBuilder.create(context);
            reviewStackBuilder.addParentStack(MainActivity.class);
            reviewStackBuilder.addNextIntent(reviewIntent);

            // For widget id 5 the request codes are 16, 17 and 18. Widget id 6 starts at 19, so
            // codes never collide between widgets either.
            final PendingIntent pendingReviewIntent = reviewStackBuilder.getPendingIntent(widgetId * 3 + 2, PendingIntent.FLAG_UPDATE_CURRENT);

            remoteViews.setOnClickPendingIntent(R.id.img_review, pendingReviewIntent);

            final Intent chatIntent = new Intent(context, MainActivity.class);
            chatIntent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            chatIntent.putExtra("MainActivity.ARG_CHAT", true);

            final TaskStackBuilder chatStackBuilder = TaskStackBuilder.create(context);
            chatStackBuilder.addParentStack(MainActivity.class);
            chatStackBuilder.addNextIntent(chatIntent);

            final PendingIntent pendingChatIntent = chatStackBuilder.getPendingIntent(widgetId * 3 + 3, PendingIntent.FLAG_UPDATE_CURRENT);

            remoteViews.setOnClickPendingIntent(R.id.img_chat, pendingChatIntent);

            // Replaces the whole widget layout for this instance with the newly built views and
            // click targets.
            appWidgetManager.updateAppWidget(widgetId, remoteViews);
        }
    }
}
