/*
 * Finds the required toolbar view in the source, casts it into the target's toolbar field, and
 * clears that field on unbind.
 */
package org.evriro.android.features.forum;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class ForumListAct$$ViewBinder<T extends ForumListAct>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
