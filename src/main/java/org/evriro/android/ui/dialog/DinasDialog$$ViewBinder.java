/*
 * Looks up DinasDialog's list, progress bar and error view by id in the source view, assigns them
 * to its fields, and clears them again in unbind.
 */
package org.evriro.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class DinasDialog$$ViewBinder<T extends org.evriro.android.ui.dialog.DinasDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted field name goes
    // into that failure message; castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mLvContent'");
    target.mLvContent = finder.castView(view, R.id.lvContent, "field 'mLvContent'");
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.errorView, "field 'mErrorView'");
    target.mErrorView = finder.castView(view, R.id.errorView, "field 'mErrorView'");
  }

  /**
   * Nulling the fields drops the fragment's hold on views that belong to a layout no longer in
   * use.
   */
  @Override public void unbind(T target) {
    target.mLvContent = null;
    target.mProgressBar = null;
    target.mErrorView = null;
  }
}
