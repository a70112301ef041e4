/*
 * Click listener for the location prompt's button: it holds an Application and passes each click
 * to LocationDialogHelper.openLocationSettingsStatic, which opens the system location settings as
 * a new task.
 */
package unnamed;

import android.app.Application;
import android.content.DialogInterface;

final class OpenSettingsListener implements DialogInterface.OnClickListener {
    private final Application application;

    private OpenSettingsListener(Application application) {
        this.application = application;
    }

    public static DialogInterface.OnClickListener create(Application application){
        return new OpenSettingsListener(application);
    }

    @Override
    public void onClick(final DialogInterface dialog, int id) {
        LocationDialogHelper.openLocationSettingsStatic(application, dialog, id);
    }
}
