package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter whose rows are built by delegates (BaseItemDelegate), one per row kind: the
 * delegate that claims an item gives its view type, builds its holder and binds it. An
 * adapter built with autoNotify false leaves refreshing after updateItems, removeItem and clear
 * to its owner.
 */
public abstract class DelegateListAdapter<T> extends BaseAdapter {

    protected final Context context;
    protected final Delegates delegatesManager = new Delegates();
    private final boolean autoNotify;
    private List<T> items = new ArrayList<>();
    private ViewGroup listView;

    public DelegateListAdapter(Context context, boolean autoNotify) {
        this.context = context;
        this.autoNotify = autoNotify;
    }

    /** The row kinds of this adapter; each delegate added is told its adapter. */
    public class Delegates {
        private final List<BaseItemDelegate<T>> delegates = new ArrayList<>();

        public void addDelegate(BaseItemDelegate<T> delegate) {
            delegate.setAdapter(DelegateListAdapter.this);
            delegates.add(delegate);
        }

        /** The kind of view type 0, the plain row, takes each item that no other kind claims. */
        BaseItemDelegate<T> forPosition(int position) {
            BaseItemDelegate<T> plain = null;
            for (BaseItemDelegate<T> delegate : delegates) {
                if (delegate.getViewType() == 0) plain = delegate;
                else if (delegate.isForViewType(items.get(position), position)) return delegate;
            }
            if (plain != null) return plain;
            throw new IllegalStateException("No delegate for the item at position " + position);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        int count = 1;
        for (BaseItemDelegate<T> delegate : delegatesManager.delegates) count = Math.max(count, delegate.getViewType() + 1);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.forPosition(position).getViewType();
    }

    @Override
    public boolean isEnabled(int position) {
        return delegatesManager.forPosition(position).isEnabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        listView = parent;
        BaseItemDelegate<T> delegate = delegatesManager.forPosition(position);
        BaseViewHolder holder = delegate.onCreateViewHolder(delegate.getViewType(), convertView, parent);
        delegate.onBindViewHolder(holder, items.get(position), position);
        return holder.itemView;
    }

    /** The list this adapter last built rows for (null before the first row). */
    public ViewGroup getListView() {
        return listView;
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Puts a loaded page in: no extras, page 0 ("BaseListAdapter.Page") or a page read from cache
     * replaces the items, a later page is appended. A null page changes nothing.
     */
    public void updateItems(List<T> page, Bundle extras) {
        if (page == null) return;
        boolean laterPage = extras != null && extras.getInt("BaseListAdapter.Page") != 0
                && !extras.containsKey("ServiceCons.LoadFromCache");
        if (!laterPage) items = new ArrayList<>();
        items.addAll(page);
        if (autoNotify) notifyDataSetChanged();
    }

    /** Like updateItems, and then always refreshes the list. */
    public void setItems(List<T> page, Bundle extras) {
        updateItems(page, extras);
        notifyDataSetChanged();
    }

    /** Replaces the item at position; call refresh on the result to redraw. */
    public DelegateListAdapter<T> update(int position, T item) {
        items.set(position, item);
        return this;
    }

    /**
     * Redraws the list. With rebuild true this goes through notifyDataSetChanged, which a subclass
     * may override to rebuild its items; with false the rows are only redrawn from the items.
     */
    public void refresh(boolean rebuild) {
        if (rebuild) notifyDataSetChanged();
        else super.notifyDataSetChanged();
    }

    public void removeItem(int position) {
        items.remove(position);
        if (autoNotify) notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        if (autoNotify) notifyDataSetChanged();
    }
}
