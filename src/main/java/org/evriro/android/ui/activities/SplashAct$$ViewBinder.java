/*
 * Binds the splash image view from the imgContent id into the activity's imgContent field, failing
 * with the field description if the view is missing, and clears the field in unbind.
 */
package org.evriro.android.ui.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class SplashAct$$ViewBinder<T extends org.evriro.android.ui.activities.SplashAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.imgContent, "field 'imgContent'");
  }

  @Override public void unbind(T target) {
    target.imgContent = null;
  }
}
