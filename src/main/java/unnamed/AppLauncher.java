/*
 * Opens an app by package name, falling back to its store details page when the package has no
 * launch intent, and checks whether a package is installed, telling the user with a toast when it
 * is not.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class AppLauncher {
	public static void launchApp(String packageName) { 
		PackageManager pm = AppContext.getAppContext().getPackageManager();
		Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
		if (launchIntent != null) {
			launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		} else {
			launchIntent = new Intent(Intent.ACTION_VIEW);
			launchIntent.setData(Uri.parse("market://details?id=" + packageName));
		}
		// This flag is needed because the activity is started from the application context rather
		// than from an activity.
		launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AppContext.getAppContext().startActivity(launchIntent);
	}
	
	public static boolean isPackageInstalled(String packagename, PackageManager pm) {
	    boolean installed = false;
	    try {
	       pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
	       installed = true;
	    }
	    catch (PackageManager.NameNotFoundException e) {
	       installed = false;
	       ToastHelper.show("Can't Find Application");
	    }
	    return installed;
	}
}
