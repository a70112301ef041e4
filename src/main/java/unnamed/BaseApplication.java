package unnamed;

import android.app.Application;

/**
 * Base of the app's Application: makes the application context readable through AppContext from
 * the first line of onCreate on, and keeps the running instance.
 */
public class BaseApplication extends Application {

    protected static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.init(this);
    }
}
