/*
 * Concrete ApiBase that only passes the given Context to its superclass.
 */
package unnamed;

import android.content.Context;

public class ContextApi extends ApiBase {

    public ContextApi(Context context) {
        super(context);
    }
}
