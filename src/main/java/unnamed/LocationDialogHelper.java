/*
 * Shows location dialogs for one Context: Play services error dialogs, a non-cancelable prompt to
 * open location settings, and a cancelable suggestion to do the same. getInstance caches one
 * helper per Context in a static map and release drops it. The dialog buttons use small listener
 * classes that call back into openLocationSettingsStatic, openSettingsFromPrompt or
 * openSettingsFromSuggestion, each of which launches the system location settings screen. Each
 * dialog is built once and reused on later calls, and the suggestion is skipped while the prompt
 * is on screen.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.HashMap;

import org.evriro.android.R;

public class LocationDialogHelper {
    
    /**
     * Keyed by the Context given to getInstance; an entry and its Context stay referenced until
     * release is called with that Context.
     */
    private static HashMap<Context, LocationDialogHelper> instances = new HashMap<Context, LocationDialogHelper>();
    
    private Context context;
    
    /**
     * Error code of the last showPlayServicesError call; starts at -1 before any error has been
     * shown.
     */
    private int errorCode = -1;
    private Dialog suggestionDialog;
    private Dialog errorDialog;
    private Dialog locationDialog;
    
    private LocationDialogHelper(Context ctx){
        context = ctx;
        
    }
    
    /**
     * Repeat calls with an equal Context return the same helper; one is created on first use.
     */
    public static LocationDialogHelper getInstance(Context ctx){
        if(!instances.containsKey(ctx)){
            instances.put(ctx, new LocationDialogHelper(ctx));
            
        }
        return instances.get(ctx);
    }
    
    /**
     * Removes the cached entry for ctx and clears this helper's context; showLocationSuggestion on
     * this instance then shows nothing.
     */
    public void release(Context ctx){
        if(instances.containsKey(ctx)){
            instances.remove(ctx);
        }
        context = null;
    }
    
    /**
     * Null until showPlayServicesError has built a dialog.
     */
    public Dialog getErrorDialog(){
        return errorDialog;
    }

    /** Show GooglePlayServices Error Dialog*/
    public void showPlayServicesError(int errorCode){
        
        // A dialog is built and shown only when none exists or the code differs from the last one;
        // repeating the same code neither rebuilds nor shows the dialog.
        if(errorDialog == null || errorCode != this.errorCode){
            // Get the error dialog from Google Play services
            errorDialog = GooglePlayServicesUtil
                    .getErrorDialog(errorCode, (Activity) context, 9000);
            
            try{
                // A failure while showing is logged through Logger instead of propagating.
                errorDialog.show();
            }catch(Exception ex){
                Logger.logThrowable(ex);
            }
        }
        this.errorCode =  errorCode;
    }

    /**
     * Same dialog text as showLocationPrompt, but its button opens settings through the given
     * Application as a new task, so it does not use the helper's context for that.
     */
    public void showLocationSettingsPrompt(final Application application){
        // locationDialog is shared with showLocationPrompt, so whichever of the two methods builds
        // it first fixes which button listener it carries.
        if(locationDialog == null ){
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(AppContext.getAppContext().getString(R.string.locaiton_setting_prompt));
                builder.setPositiveButton("Go To Setting", OpenSettingsListener.create(application));
                builder.setCancelable(false);
                locationDialog = builder.create();
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
        try{
            // Any exception here, including one from a dialog that could not be built above, is
            // logged.
            if(!locationDialog.isShowing()){
                locationDialog.show();
            }
        }catch (Exception e){
            Logger.logThrowable(e);
        }

    }

    /**
     * Started from the Application, so FLAG_ACTIVITY_NEW_TASK is required; a non-Activity Context
     * needs it to start an activity.
     */
    static void openLocationSettingsStatic(Application application, final DialogInterface dialog, int id) {
        Intent gpsOptionsIntent = new Intent(
                android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        gpsOptionsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(gpsOptionsIntent);
    }
    
    /**
     * Show location setting dialog.
     * It will prompt user to navigate to SETTINGS > LOCATION SETTINGS
     */
    public void showLocationPrompt(){
        if(locationDialog == null ){
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(AppContext.getAppContext().getString(R.string.locaiton_setting_prompt));
                builder.setPositiveButton("Go To Setting", OpenSettingsPromptListener.create(this));
                builder.setCancelable(false);
                locationDialog = builder.create();
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }
        try{
            if(!locationDialog.isShowing()){
                locationDialog.show();
            }
        }catch (Exception e){
            Logger.logThrowable(e);
        }
        
    }

    final void openSettingsFromPrompt(final DialogInterface dialog, int id) {
        Intent gpsOptionsIntent = new Intent(
                android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(gpsOptionsIntent);
    }
    
    /**
     * Show dialog suggesting the user to open location settings
     */
    public void showLocationSuggestion(){
        
        // do not show suggestion dialog while the location prompt is showing
        if(locationDialog != null && locationDialog.isShowing()){
            return;
        }
        
        // A released helper has a null context and shows nothing.
        if(context != null){
            // Built once; later calls reuse the same dialog and only show it when it is not
            // already visible.
            if(suggestionDialog == null){
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(R.string.location_suggestion);
                builder.setPositiveButton("Go To Setting", SuggestionClickListener.create(this));
                // The OK button has no listener, so it only dismisses the dialog.
                builder.setNegativeButton("OK", null);
                builder.setCancelable(true);
                suggestionDialog = builder.create();
            }
            try{
                if(!suggestionDialog.isShowing()){
                    suggestionDialog.show();
                }
            }catch (Exception e){
                Logger.logThrowable(e);
            }

        }
     
    }

    final void openSettingsFromSuggestion(final DialogInterface dialog, int id) {
        Intent gpsOptionsIntent = new Intent(
                android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(gpsOptionsIntent);
    }
    
    /**
     * Resolve the connection result or show Play Services Error Dialog.
     */
    public void handleConnectionResult(ConnectionResult connectionResult){
        
        // Google Play services can resolve some errors it detects.
        // If the error has a resolution, try sending an Intent to
        // start a Google Play services activity that can resolve
        // error.
        if (connectionResult.hasResolution()) {
            // startResolutionForResult needs context to be an Activity; the result comes back to
            // that Activity with request code 9000.
            try {
                // Start an Activity that tries to resolve the error
                connectionResult.startResolutionForResult((Activity) context,
                        9000);
                
                /*
                 * Thrown if Google Play services canceled the original
                 * PendingIntent
                 */
                
            } catch (IntentSender.SendIntentException e) {
                // Log the error
                
                Logger.logThrowable(e);
            }
        } else {
            // If no resolution is available, display a dialog to the
            // user with the error.
            showPlayServicesError(connectionResult.getErrorCode());
        }
        
    }

    /**
     * Null before either prompt method has built the dialog.
     */
    public Dialog getLocationDialog() {
        return locationDialog;
    }

}
