/*
 * Connects a SeenListDialog's title, list, progress bar and error view fields to the views with
 * matching ids in the inflated layout. It also sends taps on the submit button to onOKClick
 * through a debouncing click listener. bind must run before any of these fields are read. unbind
 * clears the fields but leaves the listener on the button.
 */
package org.evriro.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class SeenListDialog$$ViewBinder<T extends SeenListDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txtTitle, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mLvContent'");
    target.mLvContent = finder.castView(view, R.id.lvContent, "field 'mLvContent'");
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.errorView, "field 'mErrorView'");
    target.mErrorView = finder.castView(view, R.id.errorView, "field 'mErrorView'");
    // No field holds the submit button; it is looked up only to attach the listener, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onOKClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onOKClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTxtTitle = null;
    target.mLvContent = null;
    target.mProgressBar = null;
    target.mErrorView = null;
  }
}
