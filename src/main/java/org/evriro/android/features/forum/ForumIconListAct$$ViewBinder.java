/*
 * Binds the icon-list screen's toolbar, progress bar, swipe-refresh layout and list view from the
 * source into the target's fields, and reads one dimension from resources. findRequiredView throws
 * when an id is absent from the source, and castView converts the found view to the field's type.
 * unbind clears only the four view fields.
 */
package org.evriro.android.features.forum;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class ForumIconListAct$$ViewBinder<T extends ForumIconListAct>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lvContent, "field 'mListView'");
    // The padding is resolved through the source's context, so it is in pixels for the current
    // display; being a primitive, it is left alone by unbind.
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    target.mTinyPadding = res.getDimensionPixelSize(R.dimen.view_padding_tiny);
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mProgressBar = null;
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
  }
}
