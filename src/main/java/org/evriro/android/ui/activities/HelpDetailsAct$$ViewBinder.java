/*
 * Looks up the required toolbar view in the source and stores it in the activity's mToolbar field;
 * unbind sets that field back to null.
 */
package org.evriro.android.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class HelpDetailsAct$$ViewBinder<T extends HelpDetailsAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
