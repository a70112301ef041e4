package unnamed;

import android.content.Context;

/**
 * Keeps the context of the More screen; the screen builds one each time its view is created and
 * calls nothing on it.
 */
public class ContextHelper {
    private final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }
}
