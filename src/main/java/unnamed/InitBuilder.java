/*
 * Collects startup options for an Application and applies them in one initialize call: the shared
 * context is set first, then logging, then optional debug mode and foreground tracking. Setters
 * return the builder for chaining and take effect only when initialize runs.
 */
package unnamed;

import android.app.Application;

public class InitBuilder {
    private Application application;
    private boolean logEnabled;
    private boolean debugEnabled;
    private boolean foregroundEnabled;
    private String logTag;

    private InitBuilder(Application application) {
        this.application = application;
    }

    public static InitBuilder newBuilder(Application application) {
        return new InitBuilder(application);
    }

    public InitBuilder setLogEnabled(boolean enabled) {
        this.logEnabled = enabled;
        return this;
    }

    public InitBuilder setLogTag(String tag) {
        this.logTag = tag;
        return this;
    }

    public InitBuilder setDebugEnabled(boolean enabled) {
        this.debugEnabled = enabled;
        return this;
    }

    public InitBuilder setForegroundEnabled(boolean enabled) {
        this.foregroundEnabled = enabled;
        return this;
    }

    public void initialize() {
        // Runs first so any later step that reads AppContext finds it already set.
        AppContext.init(application);
        // A null or empty tag falls back to the package name; e.g. setLogTag("") logs under the
        // application's package name.
        String tag = StringUtils.isNullOrEmpty(logTag) ? application.getPackageName() : logTag;
        Logger.init(tag, logEnabled);
        if (debugEnabled) {
            SystemServices.enableDebugMode();
        }

        if (foregroundEnabled) {
            ForegroundTracker.init(application);
        }
    }
}
