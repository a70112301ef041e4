/*
 * Looks up the required R.id.toolbar view in the source, casts it into the activity's mToolbar
 * field, and unbind later clears that field so the activity no longer holds the view.
 */
package org.evriro.android.features.camera;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class CameraActivity$$ViewBinder<T extends CameraActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
