/*
 * Fills PostAct's toolbar and shadow fields and nulls them on unbind. The toolbar is required, but
 * the shadow is found with findOptionalView and stays null when the layout has no such id, which
 * is why PostAct checks mShadow for null every time it uses it.
 */
package org.evriro.android.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class PostAct$$ViewBinder<T extends org.evriro.android.ui.activities.PostAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findOptionalView(source, R.id.shadow, null);
    target.mShadow = view;
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mShadow = null;
  }
}
