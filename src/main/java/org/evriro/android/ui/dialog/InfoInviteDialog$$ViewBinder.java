/*
 * Binds InfoInviteDialog's title text and close image to views in its layout, and routes taps on
 * the close image to onButtonCloseClick; unbind nulls both fields.
 */
package org.evriro.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class InfoInviteDialog$$ViewBinder<T extends org.evriro.android.ui.dialog.InfoInviteDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txtTitle, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.btnDone, "field 'mBtnClose' and method 'onButtonCloseClick'");
    target.mBtnClose = finder.castView(view, R.id.btnDone, "field 'mBtnClose'");
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onButtonCloseClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTxtTitle = null;
    target.mBtnClose = null;
  }
}
