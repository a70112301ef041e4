/*
 * Binds PostConfirmationDialog's opt-out check box and its two buttons to the views in the dialog
 * layout, and unbind sets those fields back to null.
 */
package org.evriro.android.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class PostConfirmationDialog$$ViewBinder<T extends PostConfirmationDialog> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkBox, "field 'mCheckBox'");
    target.mCheckBox = (CheckBox) finder.castView(view, R.id.checkBox, "field 'mCheckBox'");
    // The btnClear id backs the btnDeny field, so the layout's clear button is the one that
    // dismisses the dialog.
    view = finder.findRequiredView(source, R.id.btnClear, "field 'btnDeny'");
    target.btnDeny = (Button) finder.castView(view, R.id.btnClear, "field 'btnDeny'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
    target.btnSubmit = (Button) finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
  }

  @Override public void unbind(T target) {
    target.mCheckBox = null;
    target.btnDeny = null;
    target.btnSubmit = null;
  }
}
