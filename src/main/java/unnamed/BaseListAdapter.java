package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's ListView adapters: holds the context, an inflater and the item list that
 * subclasses bind in getView. By default every change to the list refreshes the views; an
 * adapter built with autoNotify false leaves that to its owner.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> items = new ArrayList<>();
    private final boolean autoNotify;

    public BaseListAdapter(Context context) {
        this(context, true);
    }

    /** The context may be null for adapters that build their rows without inflating. */
    public BaseListAdapter(Context context, boolean autoNotify) {
        this.context = context;
        this.inflater = context != null ? LayoutInflater.from(context) : null;
        this.autoNotify = autoNotify;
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

    /** The row as the subclass bound it: subclasses bind convertView and hand it back through here. */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }

    public List<T> getItems() {
        return items;
    }

    /** Replaces the items with the given list (null empties it). */
    public void setItems(List<T> newItems) {
        items = newItems != null ? newItems : new ArrayList<T>();
        changed();
    }

    public void addItems(List<T> more) {
        if (more != null) items.addAll(more);
        changed();
    }

    /**
     * Puts a loaded page in: page 0 (or a page read from cache) replaces the items, a later page
     * ("BaseListAdapter.Page" in the extras) is appended. A null page changes nothing.
     */
    public void replaceItems(List<T> page, Bundle extras) {
        if (page == null) return;
        boolean laterPage = extras != null && extras.getInt("BaseListAdapter.Page") != 0
                && !extras.containsKey("ServiceCons.LoadFromCache");
        if (!laterPage) items.clear();
        items.addAll(page);
        notifyDataSetChanged();
    }

    public void addItems(List<T> page, Bundle extras) {
        replaceItems(page, extras);
    }

    public void add(T item) {
        items.add(item);
        changed();
    }

    public void removeItem(int position) {
        items.remove(position);
        changed();
    }

    public void clear() {
        items.clear();
        changed();
    }

    public void clearItems() {
        clear();
    }

    private void changed() {
        if (autoNotify) notifyDataSetChanged();
    }
}
