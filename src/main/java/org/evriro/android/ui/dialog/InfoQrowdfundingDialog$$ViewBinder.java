/*
 * Binds InfoQrowdfundingDialog's submit button, close image and checkbox, wiring the submit and
 * close views to their click handlers, and nulls all three fields on unbind.
 */
package org.evriro.android.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class InfoQrowdfundingDialog$$ViewBinder<T extends org.evriro.android.ui.dialog.InfoQrowdfundingDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'onButtonClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'");
    // Debouncing collapses rapid repeat taps into one call to onButtonClick, so the preference is
    // written once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnDone, "field 'mBtnClose' and method 'onButtonCloseClick'");
    target.mBtnClose = finder.castView(view, R.id.btnDone, "field 'mBtnClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onButtonCloseClick();
      }
    });
    // The checkbox gets no listener here; its state is read only when submit is tapped.
    view = finder.findRequiredView(source, R.id.checkBox, "field 'mCheckBoxDontShowAgain'");
    target.mCheckBoxDontShowAgain = finder.castView(view, R.id.checkBox, "field 'mCheckBoxDontShowAgain'");
  }

  @Override public void unbind(T target) {
    target.mBtnSubmit = null;
    target.mBtnClose = null;
    target.mCheckBoxDontShowAgain = null;
  }
}
