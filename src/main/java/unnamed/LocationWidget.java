/*
 * Home-screen widget that shows the logged-in user's current neighborhood with its wait, process
 * and complete counts. Each widget update starts LocationWidgetService. The service first draws a
 * placeholder. If a session is active, it then asks LocationFinder for a fix, posts the address
 * lookup to the app Handler, and redraws with the returned Community. updateViews chooses one of
 * three layouts: logged out, located, or still searching. Only the located layout wires click
 * targets for posting, profile, the main screen, neighborhood detail and manual refresh. Every
 * redraw replaces the views of all instances of this widget at once.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.AppWidgetTarget;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.TaskStackBuilder;
import android.widget.RemoteViews;

import org.evriro.android.R;
import org.evriro.android.features.kelurahan.KelurahanAct;
import org.evriro.android.ui.activities.MainActivity;
import org.evriro.android.ui.activities.PostAct;
import org.evriro.android.ui.activities.ProfileAct;
import org.evriro.android.ui.activities.QlueApp;

public class LocationWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Ignores the given ids, because the service redraws every instance, so one start covers
        // them all.
        context.startService(new Intent(context, LocationWidgetService.class));
    }

    /**
     * Started on every widget update; all its work happens in onStartCommand, and it does not
     * support binding.
     */
    public static class LocationWidgetService extends Service {

        /**
         * Read from the application component when the service is constructed, so QlueApp's
         * component must already exist by then.
         */
        Handler handler = QlueApp.getAppComponent().getHandler();

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            updateWidget(this);
            // START_STICKY asks the system to recreate the service after it is killed; the
            // incoming intent is not used.
            return START_STICKY;
        }

        @Override
        public IBinder onBind(Intent intent) {
            // Returning null means no client can bind to this service.
            return null;
        }

        public void updateWidget(final Context context) {
            // The profile is captured once here and reused by the later async redraw, while
            // updateViews re-checks the live session each time.
            final FollowResult profile = Session.getProfile();
            try {
                // Redraws right away with no community: "Searching Location" when logged in,
                // otherwise the logged-out state.
                updateViews(this, profile, null);
            } catch (Exception e) {
                Logger.logThrowable(e);
            }

            try {
                // A location is looked up only for an active, unexpired session; otherwise the
                // first redraw stands.
                if (Session.getProfile() != null && !Session.isSessionExpired()) {
                    // The boolean from start is not checked, so if no provider is enabled the
                    // widget stays in the searching state.
                    new LocationFinder().start(this, new LocationFinder.LocationCallback() {
                        @Override public void onLocation(Location location) {
                            // A null location, which comes from a timeout with no cached fix,
                            // leaves the searching state in place. A real fix is posted to the
                            // Handler, so the lookup runs on that Handler's looper rather than on
                            // the thread that reported the fix.
                            if (location != null)
                                handler.post(() -> fetchAddress(context, location, profile));
                        }

                        void fetchAddress(final Context context, final Location location,
                                              final FollowResult profile) {
                            // Skips the lookup if the user logged out between the fix and this
                            // posted task.
                            if (Session.getProfile() == null) return;

                            // Latitude and longitude are sent as decimal strings from
                            // String.valueOf; for example, -6.2 becomes "-6.2".
                            new KelurahanApi(context).searchKelurahanByLocation(
                                String.valueOf(location.getLatitude()),
                                String.valueOf(location.getLongitude()),
                                new Callback<Community>() {
                                    @Override public void onEvent(Community r) {
                                        // On success, the community's string form is stored in the
                                        // session before the redraw. A null result redraws the
                                        // searching or logged-out state instead.
                                        if (r != null) {
                                            Session.setKelurahan(r.toString());
                                            updateViews(LocationWidgetService.this, profile, r);
                                        } else {
                                            updateViews(LocationWidgetService.this, profile, null);
                                        }
                                    }
                                });
                        }
                    });
                }
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }

        /**
         * Rebuilds the whole widget from a new RemoteViews. The logged-out branch wins whenever
         * the captured profile or the live session is missing or expired, so a stale captured
         * profile cannot show located data.
         */
        final void updateViews(Context context, FollowResult profile, Community local) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);

            if (profile == null || Session.getProfile() == null || Session.isSessionExpired()) {
                remoteViews.setTextViewText(R.id.title, "You're not logged in");
                remoteViews.setTextViewText(R.id.txtDescription, "");
                remoteViews.setTextViewText(R.id.txtWaitCount, "0");
                remoteViews.setTextViewText(R.id.txtProcessCount, "0");
                remoteViews.setTextViewText(R.id.txtCompleteCount, "0");
                // Resource id 0 shows no avatar image.
                remoteViews.setImageViewResource(R.id.imgAvatar, 0);
                remoteViews.setOnClickPendingIntent(R.id.sync_button, null);
                remoteViews.setOnClickPendingIntent(R.id.btnComment, null);
                remoteViews.setOnClickPendingIntent(R.id.btnSubmit, null);
                remoteViews.setOnClickPendingIntent(R.id.imgAvatar, null);
                remoteViews.setOnClickPendingIntent(R.id.btnBookmark, null);
                remoteViews.setOnClickPendingIntent(R.id.lyTop, null);
                remoteViews.setOnClickPendingIntent(R.id.lyRight, null);
            } else if (local != null) {
                remoteViews.setTextViewText(R.id.title, "Current Location");
                remoteViews.setTextViewText(R.id.txtDescription, local.getName());
                // The counts are passed straight to setTextViewText, so they appear exactly as
                // Community returns them.
                remoteViews.setTextViewText(R.id.txtWaitCount, local.getWait());
                remoteViews.setTextViewText(R.id.txtProcessCount, local.getProcess());
                remoteViews.setTextViewText(R.id.txtCompleteCount, local.getComplete());
                // The avatar loads asynchronously. AppWidgetTarget pushes the bitmap into these
                // views for this widget's component once Glide finishes.
                Glide.with(context)
                            .load(profile.getAvatar())
                            .asBitmap()
                        .into(new AppWidgetTarget(
                                    context,
                                    remoteViews,
                                    R.id.imgAvatar,
                                    new ComponentName(context.getPackageName(), LocationWidget.class.getName())
                        ));

                remoteViews.setOnClickPendingIntent(R.id.sync_button, buildSyncIntent(context));

                Intent postIntent = new Intent(context, PostAct.class);
                postIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // TaskStackBuilder adds the activity's declared parents, so going back from the
                // opened screen moves up through the app.
                TaskStackBuilder stack = TaskStackBuilder.create(context);
                stack.addParentStack(PostAct.class);
                stack.addNextIntent(postIntent);
                remoteViews.setOnClickPendingIntent(R.id.btnSubmit,
                        stack.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT));

                Intent profileIntent = new Intent(context, ProfileAct.class);
                profileIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                profileIntent.putExtra(UpNavigationHelper.UP_KEY, true);
                stack = TaskStackBuilder.create(context);
                stack.addParentStack(ProfileAct.class);
                stack.addNextIntent(profileIntent);
                remoteViews.setOnClickPendingIntent(R.id.imgAvatar,
                        stack.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT));

                Intent mainIntent = new Intent(context, MainActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                stack = TaskStackBuilder.create(context);
                stack.addParentStack(MainActivity.class);
                stack.addNextIntent(mainIntent);
                // addNextIntent keeps a reference to this intent object, so the extra put here
                // afterwards is still part of what gets launched.
                mainIntent.putExtra("MainActivity.FromAppWidget", true);
                remoteViews.setOnClickPendingIntent(R.id.btnBookmark,
                        stack.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT));

                Intent kelurahanIntent = new Intent(context, KelurahanAct.class);
                // Passes the community itself as an extra keyed by its simple class name; this
                // compiles only if Community is Parcelable or Serializable.
                kelurahanIntent.putExtra(Community.class.getSimpleName(), local);
                kelurahanIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                kelurahanIntent.putExtra(UpNavigationHelper.UP_KEY, true);
                stack = TaskStackBuilder.create(context);
                stack.addParentStack(KelurahanAct.class);
                stack.addNextIntent(kelurahanIntent);
                // One PendingIntent serves both the top area and the right panel, so tapping
                // either opens the neighborhood screen.
                PendingIntent pendingIntent = stack.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
                remoteViews.setOnClickPendingIntent(R.id.lyTop, pendingIntent);
                remoteViews.setOnClickPendingIntent(R.id.lyRight, pendingIntent);
            } else {
                remoteViews.setTextViewText(R.id.title, "Searching Location");
                remoteViews.setTextViewText(R.id.txtDescription, "");
                remoteViews.setTextViewText(R.id.txtWaitCount, "0");
                remoteViews.setTextViewText(R.id.txtProcessCount, "0");
                remoteViews.setTextViewText(R.id.txtCompleteCount, "0");
                remoteViews.setImageViewResource(R.id.imgAvatar, 0);
                remoteViews.setOnClickPendingIntent(R.id.sync_button, null);
                remoteViews.setOnClickPendingIntent(R.id.btnSubmit, null);
                remoteViews.setOnClickPendingIntent(R.id.btnComment, null);
                remoteViews.setOnClickPendingIntent(R.id.imgAvatar, null);
                remoteViews.setOnClickPendingIntent(R.id.btnBookmark, null);
                remoteViews.setOnClickPendingIntent(R.id.lyTop, null);
                remoteViews.setOnClickPendingIntent(R.id.lyRight, null);
            }

            // Uses the service as the context, not the context argument. The update applies to
            // every placed instance of LocationWidget.
            ComponentName componentName = new ComponentName(this, LocationWidget.class);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
            appWidgetManager.updateAppWidget(componentName, remoteViews);
        }

        /**
         * With a profile, it returns a broadcast back to LocationWidget that carries all the
         * widget's ids, so a tap runs onUpdate and restarts the service. Without a profile, it
         * first redraws the logged-out state and then returns a broadcast with no target
         * component.
         */
        private PendingIntent buildSyncIntent(Context context) {
            PendingIntent pendingIntent;
            if (Session.getProfile() != null) {
                Intent intent = new Intent(context, LocationWidget.class);
                intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(context)
                        .getAppWidgetIds(new ComponentName(context, LocationWidget.class)));
                pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                updateViews(context, null, null);
                Intent intent = new Intent();
                intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent that matches this intent
                // before creating the new one.
                pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            }
            return pendingIntent;
        }

    }

}
