/*
 * Single shared ResultCallback that casts each result to Status and passes it to
 * LocationHelper.checkStatus; a result that is not a Status throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

final class StatusResultCallback implements ResultCallback {

    private static final StatusResultCallback instance = new StatusResultCallback();

    private StatusResultCallback() {
    }

    public static ResultCallback getInstance() {
        return instance;
    }

    @Override
    public void onResult(Result result) {
        LocationHelper.checkStatus((Status) result);
    }
}
