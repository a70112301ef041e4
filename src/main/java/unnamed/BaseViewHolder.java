package unnamed;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the list-row holders: binds the subclass's @Bind views in the row and stores itself as
 * the row's tag, so a recycled row gives its holder back through getTag().
 */
public abstract class BaseViewHolder {

    public final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }
}
