/*
 * Binds a topic cell's image and title fields to the cell's views, and clears them again.
 * TopicViewHolder's constructor reaches this through ButterKnife.bind, passing the cell's root
 * view as the source.
 */
package org.evriro.android.ui.fragments.post.qrowdfunding;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

@SuppressWarnings("ALL")
public class QrowdfundingTopicFragment$TopicViewHolder$$ViewBinder<T extends QrowdfundingTopicFragment.TopicViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Both lookups are required, so a cell layout missing either ID fails here rather than leaving
     * a null field for getView to use.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.imgContent = finder.castView((View) finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'"), R.id.imgContent, "field 'imgContent'");
        target.txtTitle = finder.castView((View) finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'"), R.id.txtTitle, "field 'txtTitle'");
    }

    /**
     * Nulls both view fields; nothing else on the holder is touched.
     */
    @Override public void unbind(final T target) {
        target.imgContent = null;
        target.txtTitle = null;
    }
}
