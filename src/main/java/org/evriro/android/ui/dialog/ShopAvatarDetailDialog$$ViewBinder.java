/*
 * Binds a ShopAvatarDetailDialog's title, gem, image, caption and submit button fields to the
 * views with the same ids. It sends taps on the submit button to onButtonBuyClick through a
 * debouncing listener. bind must run before these fields are used. unbind sets all five fields to
 * null but leaves the listener on the button.
 */
package org.evriro.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class ShopAvatarDetailDialog$$ViewBinder<T extends ShopAvatarDetailDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txtTitle, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txtGem, "field 'mTxtGem'");
    target.mTxtGem = finder.castView(view, R.id.txtGem, "field 'mTxtGem'");
    view = finder.findRequiredView(source, R.id.imgContent, "field 'mImgContent'");
    target.mImgContent = finder.castView(view, R.id.imgContent, "field 'mImgContent'");
    view = finder.findRequiredView(source, R.id.txtCaption, "field 'mTxtCaption'");
    target.mTxtCaption = finder.castView(view, R.id.txtCaption, "field 'mTxtCaption'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'onButtonBuyClick'");
    // The button view found above is both stored as a field and given the click listener, so one
    // lookup serves both.
    target.mBtnSubmit = finder.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onButtonBuyClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTxtTitle = null;
    target.mTxtGem = null;
    target.mImgContent = null;
    target.mTxtCaption = null;
    target.mBtnSubmit = null;
  }
}
