/*
 * Fills a grid cell holder's image and title fields from the cell view; unbind sets both back to
 * null.
 */
package org.evriro.android.ui.fragments.post;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class PostTopicFragment$TopicViewHolder$$ViewBinder<T extends PostTopicFragment.TopicViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Both ids are required, so the cell layout must contain imgContent and txtTitle or
        // binding throws.
        target.imgContent = (ImageView) finder.castView(finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'"), R.id.imgContent, "field 'imgContent'");
        target.txtTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'"), R.id.txtTitle, "field 'txtTitle'");
    }

    @Override
    public void unbind(T target) {
        target.imgContent = null;
        target.txtTitle = null;
    }
}
