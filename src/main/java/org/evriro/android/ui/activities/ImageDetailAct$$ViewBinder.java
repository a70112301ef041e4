/*
 * Stores the required image view in imgContent and attaches click listeners so the back and more
 * views call back(v) and more(v). If a view is missing from the layout, findRequiredView fails.
 * unbind only nulls imgContent, so the click listeners stay on their views.
 */
package org.evriro.android.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class ImageDetailAct$$ViewBinder<T extends ImageDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.imgContent, "field 'imgContent'");
    view = finder.findRequiredView(source, R.id.imageBack, "method 'back'");
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.back(
            v
          );
        }
      });
    view = finder.findRequiredView(source, R.id.imageMore, "method 'more'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.more(
            v
          );
        }
      });
  }

  @Override public void unbind(T target) {
    target.imgContent = null;
  }
}
