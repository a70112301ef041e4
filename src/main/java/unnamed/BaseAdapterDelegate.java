package unnamed;

import android.content.Context;

/**
 * Feed row kind (see BaseItemDelegate) under the name the forum rows of the feed use.
 */
public abstract class BaseAdapterDelegate<T> extends BaseItemDelegate<T> {
    public BaseAdapterDelegate(Context context, int viewType) {
        super(context, viewType);
    }
}
