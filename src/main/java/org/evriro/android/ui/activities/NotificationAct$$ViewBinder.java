/*
 * Fills NotificationAct's toolbar and shadow fields from its layout and nulls them on unbind. Both
 * views are required, and the shadow is kept as a plain View, so only the toolbar is cast.
 */
package org.evriro.android.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class NotificationAct$$ViewBinder<T extends org.evriro.android.ui.activities.NotificationAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.shadow, "field 'shadow'");
    target.shadow = view;
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.shadow = null;
  }
}
