/*
 * Binds the topic fragment's grid and progress bar fields to views in its inflated layout, and
 * clears them again. Both lookups are required, so ButterKnife fails at bind time if the layout
 * lacks either ID.
 */
package org.evriro.android.ui.fragments.post.qrowdfunding;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

@SuppressWarnings("ALL")
public class QrowdfundingTopicFragment$$ViewBinder<T extends QrowdfundingTopicFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mGridView = finder.castView((View) finder.findRequiredView(source, R.id.lvContent, "field 'mGridView'"), R.id.lvContent, "field 'mGridView'");
        target.mProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'"), R.id.pbLoad, "field 'mProgressBar'");
    }

    /**
     * Nulls both fields so the fragment holds no view references after an unbind.
     */
    @Override public void unbind(final T target) {
        target.mGridView = null;
        target.mProgressBar = null;
    }
}
