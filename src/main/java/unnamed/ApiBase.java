package unnamed;

import android.content.Context;

/**
 * Base of the loopj-based API classes: ApiClient's context and shared Gson under the name these
 * classes extend.
 */
public abstract class ApiBase extends ApiClient {

    public ApiBase(Context context) {
        super(context);
    }
}
