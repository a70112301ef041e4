/*
 * Binds HelpAct's toolbar and list view by resource id, failing on an absent id, and clears both
 * fields on unbind.
 */
package org.evriro.android.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class HelpAct$$ViewBinder<T extends HelpAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mLvContent'");
    target.mLvContent = finder.castView(view, R.id.lvContent, "field 'mLvContent'");
  }

  @Override public void unbind(T target) {
    // After unbind the activity holds no view references from this binder.
    target.mToolbar = null;
    target.mLvContent = null;
  }
}
