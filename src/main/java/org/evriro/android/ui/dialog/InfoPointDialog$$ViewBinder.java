/*
 * Binds InfoPointDialog's title and caption TextViews from the layout, failing if either id is
 * missing, and nulls both on unbind.
 */
package org.evriro.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class InfoPointDialog$$ViewBinder<T extends org.evriro.android.ui.dialog.InfoPointDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted description appears in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtCaption, "field 'txtCaption'");
    target.txtCaption = finder.castView(view, R.id.txtCaption, "field 'txtCaption'");
  }

  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.txtCaption = null;
  }
}
