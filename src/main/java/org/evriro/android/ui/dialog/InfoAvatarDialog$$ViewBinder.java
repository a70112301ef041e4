/*
 * Binds the submit button, close button, divider view and content layout of an InfoAvatarDialog.
 * It sends submit clicks to onButtonBuyClick and close clicks to onButtonCloseClick, both through
 * debounced listeners. unbind nulls all four fields.
 */
package org.evriro.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class InfoAvatarDialog$$ViewBinder<T extends InfoAvatarDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws, naming the field, if the id is missing from source.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'onButtonBuyClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButtonBuyClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnDone, "field 'mBtnClose' and method 'onButtonCloseClick'");
    target.mBtnClose = finder.castView(view, R.id.btnDone, "field 'mBtnClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButtonCloseClick();
      }
    });
    // viewLine is a plain View, so it is stored without a castView step.
    target.viewLine = finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    view = finder.findRequiredView(source, R.id.lyContent, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.lyContent, "field 'mContent'");
  }

  /**
   * Releases each bound view so the dialog holds none after its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.mBtnSubmit = null;
    target.mBtnClose = null;
    target.viewLine = null;
    target.mContent = null;
  }
}
