/*
 * Adapts BaseItemDelegate's holder hooks to ItemHolder: creating a holder goes straight to
 * createViewHolder, and binding casts the holder back before calling bindViewHolder.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Feed row kind (see BaseItemDelegate) whose rows are ItemHolders, built and bound through
 * createViewHolder and bindViewHolder.
 */
public abstract class AdapterDelegate<T> extends BaseItemDelegate<T> {
    public AdapterDelegate(Context context, int viewType) {
        super(context, viewType);
    }

    public abstract ItemHolder createViewHolder(int viewType, View convertView, ViewGroup parent);

    public abstract void bindViewHolder(ItemHolder holder, T item, int position);

    @Override
    public BaseViewHolder onCreateViewHolder(int viewType, View convertView, ViewGroup parent) {
        return createViewHolder(viewType, convertView, parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, T item, int position) {
        // The cast holds only for holders this delegate's createViewHolder built; any other
        // BaseViewHolder throws ClassCastException.
        bindViewHolder((ItemHolder) holder, item, position);
    }
}
