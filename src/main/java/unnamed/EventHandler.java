/*
 * onEvent forwards to handle with a null Bundle; subclasses override handle to react.
 */
package unnamed;

import android.os.Bundle;

public abstract class EventHandler<T> {
    public void onEvent(T e){
        handle(e, null);
    };
    public void handle(T e, Bundle extra){};
}
