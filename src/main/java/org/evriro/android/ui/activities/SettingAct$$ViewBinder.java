/*
 * Binds the settings activity's single toolbar field from the toolbar id in bind, failing with the
 * field description if that view is missing, and sets it back to null in unbind.
 */
package org.evriro.android.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class SettingAct$$ViewBinder<T extends org.evriro.android.ui.activities.SettingAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
