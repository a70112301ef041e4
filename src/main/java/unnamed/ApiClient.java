/*
 * Base class for the services: it holds the Context used for requests and hands out the app-wide
 * Gson.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import org.evriro.android.ui.activities.QlueApp;

public abstract class ApiClient {

    protected Context context;

    public ApiClient(Context context) {
        this.context = context;
    }

    protected static Gson getGson() {
        return QlueApp.getInstance().getGson();
    }


}
