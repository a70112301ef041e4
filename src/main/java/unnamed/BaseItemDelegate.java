package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One row kind of a delegate list (DelegateListAdapter, e.g. FeedAdapter): says which items it
 * shows, builds their row holder and binds an item into it. The adapter sets itself on each
 * delegate it holds.
 */
public abstract class BaseItemDelegate<T> {
    protected Context context;
    private final int viewType;
    private DelegateListAdapter<T> adapter;

    public BaseItemDelegate(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
    }

    public abstract boolean isForViewType(T item, int position);

    /** A holder for the row; convertView is a recycled row of this kind, or null. */
    public abstract BaseViewHolder onCreateViewHolder(int viewType, View convertView, ViewGroup parent);

    public abstract void onBindViewHolder(BaseViewHolder holder, T item, int position);

    /** False for rows that take no list item clicks. */
    public boolean isEnabled(int position) {
        return true;
    }

    public int getViewType() {
        return viewType;
    }

    public DelegateListAdapter<T> getAdapter() {
        return adapter;
    }

    public void setAdapter(DelegateListAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public LayoutInflater getInflater() {
        return LayoutInflater.from(context);
    }

    public LayoutInflater getLayoutInflater() {
        return getInflater();
    }

    protected View inflate(int layoutResId, ViewGroup parent) {
        return getInflater().inflate(layoutResId, parent, false);
    }
}
