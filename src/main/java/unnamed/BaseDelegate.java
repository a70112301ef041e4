package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row kind of a sectioned delegate list (e.g. ForumListAdapter): it shows the rows it calls header
 * items; the kind of view type 0, the plain row, takes every row the kinds added before it left,
 * so it is added last. Rows are built and bound through createViewHolder and bindViewHolder.
 */
public abstract class BaseDelegate<T> extends BaseItemDelegate<T> {
    public BaseDelegate(Context context, int viewType) {
        super(context, viewType);
    }

    public abstract boolean isHeaderItem(T item, int position);

    public abstract BaseViewHolder createViewHolder(int viewType, View convertView, ViewGroup parent);

    public abstract void bindViewHolder(BaseViewHolder holder, T item, int position);

    /** Whether the row at position stays pinned at the top while the list scrolls: header rows do. */
    public boolean isSticky(int position) {
        return isHeaderItem(getAdapter().getItem(position), position);
    }

    @Override
    public boolean isForViewType(T item, int position) {
        return getViewType() == 0 || isHeaderItem(item, position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(int viewType, View convertView, ViewGroup parent) {
        return createViewHolder(viewType, convertView, parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, T item, int position) {
        bindViewHolder(holder, item, position);
    }
}
