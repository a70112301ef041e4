package unnamed;

import android.view.View;

import org.evriro.android.features.social.SocialCategoryChooserAct;

/**
 * Tap on one place category icon of the category chooser: the chooser opens the image step with
 * the category's group and the category.
 */
public final class ItemClickListenerFactory implements View.OnClickListener {
    private final SocialCategoryChooserAct.IconAdapter adapter;
    private final Region region;
    private final Place item;

    private ItemClickListenerFactory(SocialCategoryChooserAct.IconAdapter adapter, Region region, Place item) {
        this.adapter = adapter;
        this.region = region;
        this.item = item;
    }

    public static View.OnClickListener create(SocialCategoryChooserAct.IconAdapter adapter, Region region, Place item) {
        return new ItemClickListenerFactory(adapter, region, item);
    }

    @Override
    public void onClick(View view) {
        SocialCategoryChooserAct.IconAdapter.callOpenImageChooser(adapter, region, item, view);
    }
}
