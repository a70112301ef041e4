/*
 * Finds the grid and the progress bar by id in the source and assigns them to the fragment's
 * fields; unbind sets both fields back to null.
 */
package org.evriro.android.ui.fragments.post;

import android.widget.GridView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class PostTopicFragment$$ViewBinder<T extends org.evriro.android.ui.fragments.post.PostTopicFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is missing, so the bound layout must contain both
        // lvContent and pbLoad.
        target.mGridView = (GridView) finder.castView(finder.findRequiredView(source, R.id.lvContent, "field 'mGridView'"), R.id.lvContent, "field 'mGridView'");
        target.mProgressBar = (ProgressBar) finder.castView(finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'"), R.id.pbLoad, "field 'mProgressBar'");
    }

    @Override
    public void unbind(T target) {
        target.mGridView = null;
        target.mProgressBar = null;
    }
}
