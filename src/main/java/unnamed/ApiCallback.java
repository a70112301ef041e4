/*
 * View callbacks that report loading state, a result or an error.
 */
package unnamed;

import android.os.Bundle;

public interface ApiCallback<T> extends BaseView{
    void onStatusChanged(boolean loading, int indicator);
    void onResult(T result, Bundle bundle);
    void onError(Exception e, String message);
}
