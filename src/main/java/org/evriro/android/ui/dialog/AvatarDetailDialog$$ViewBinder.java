/*
 * Attaches the avatar dialog's title, image, caption and lock icon from its inflated view to an
 * AvatarDetailDialog. Each lookup fails with the quoted field name if its id is absent. The lock
 * icon field is bound from the imgLabel id.
 */
package org.evriro.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class AvatarDetailDialog$$ViewBinder<T extends AvatarDetailDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txtTitle, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.imgContent, "field 'mImgContent'");
    target.mImgContent = finder.castView(view, R.id.imgContent, "field 'mImgContent'");
    view = finder.findRequiredView(source, R.id.txtCaption, "field 'mTxtCaption'");
    target.mTxtCaption = finder.castView(view, R.id.txtCaption, "field 'mTxtCaption'");
    view = finder.findRequiredView(source, R.id.imgLabel, "field 'mImgLock'");
    target.mImgLock = finder.castView(view, R.id.imgLabel, "field 'mImgLock'");
  }

  /**
   * Reached through ButterKnife.unbind in the dialog's onDestroyView; it nulls all four view
   * references.
   */
  @Override
  public void unbind(T target) {
    target.mTxtTitle = null;
    target.mImgContent = null;
    target.mTxtCaption = null;
    target.mImgLock = null;
  }
}
