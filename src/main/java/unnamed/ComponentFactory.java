/*
 * Static entry points that assemble the three component types with their modules.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import org.evriro.android.ui.activities.QlueApp;

public class ComponentFactory {

    public static AppComponent buildAppComponent(Application app) {
        return AppComponentImpl.builder()
                .appModule(new AppModule(app))
                .build();
    }

    /**
     * Requires an AppComponent that is already built; the activity is wrapped in a DataModule.
     */
    public static MainActivityComponent buildMainActivityComponent(BaseActivity2 activity, AppComponent component) {
        return MainActivityComponentImpl.builder()
                .appComponent(component)
                .dataModule(new DataModule(activity))
                .build();
    }


    /**
     * Takes the AppComponent from QlueApp rather than from a parameter, so the application
     * component must already be available there. The network module is built from false and the
     * given context.
     */
    public static ActivityComponent buildActivityComponent(Context context) {
        return ActivityComponentImpl.builder()
                .appComponent(QlueApp.getAppComponent())
                .activityModule(new NetworkModule(false, context))
                .build();
    }
}
