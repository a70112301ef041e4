/*
 * Binds the views of a ForgotPasswordDialog's layout to its fields and sends clicks on its two
 * buttons to its handler methods. unbind clears the same fields.
 */
package org.evriro.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class ForgotPasswordDialog$$ViewBinder<T extends ForgotPasswordDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id in source, and findRequiredView throws if it is absent. The
   * quoted text names the field, or the field and method, for that error message. castView casts
   * the view to the field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txtTitle, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txtCaption, "field 'txtCaption'");
    target.txtCaption = finder.castView(view, R.id.txtCaption, "field 'txtCaption'");
    // The layout id username_input is stored in the field inpEmail.
    view = finder.findRequiredView(source, R.id.username_input, "field 'inpEmail'");
    target.inpEmail = finder.castView(view, R.id.username_input, "field 'inpEmail'");
    // The one lookup both fills btnCancel and gets the click listener, so its description names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClickCancel'");
    target.btnCancel = finder.castView(view, R.id.btnCancel, "field 'btnCancel'");
    // The debouncing listener suppresses rapid repeat clicks. target is final so this anonymous
    // class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.btnPost, "field 'btnPost' and method 'onClickDone'");
    target.btnPost = finder.castView(view, R.id.btnPost, "field 'btnPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickDone();
      }
    });
  }

  /**
   * Nulls every field that bind set, so the target holds no views once its view is gone.
   */
  @Override public void unbind(T target) {
    target.mTxtTitle = null;
    target.txtCaption = null;
    target.inpEmail = null;
    target.btnCancel = null;
    target.btnPost = null;
  }
}
