package unnamed;

import android.view.View;

/**
 * Row holder of an AdapterDelegate: binds the subclass's views in the row (see BaseViewHolder).
 */
public abstract class ItemHolder extends BaseViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
