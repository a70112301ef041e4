package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Ad row kind of a delegate list (e.g. the forum list's native ads): rows are built and bound
 * through createViewHolder and bindViewHolder, and loadAds fetches the ads for the list's size.
 */
public abstract class ListAdapterDelegate<T> extends BaseItemDelegate<T> {
    public ListAdapterDelegate(Context context, int viewType) {
        super(context, viewType);
    }

    public abstract BaseViewHolder createViewHolder(int viewType, View convertView, ViewGroup parent);

    public abstract void bindViewHolder(BaseViewHolder holder, T item, int position);

    public abstract void loadAds();

    @Override
    public BaseViewHolder onCreateViewHolder(int viewType, View convertView, ViewGroup parent) {
        return createViewHolder(viewType, convertView, parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, T item, int position) {
        bindViewHolder(holder, item, position);
    }
}
