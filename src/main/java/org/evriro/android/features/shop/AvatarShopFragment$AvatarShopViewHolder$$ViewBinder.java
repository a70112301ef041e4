/*
 * Binds the nine views of one shop list row onto an AvatarShopViewHolder. bind finds each required
 * view by id inside the row view and casts it onto the holder field, and unbind nulls them all.
 * The holder constructor reaches this through ButterKnife.bind, so every row layout must contain
 * all nine ids or binding throws.
 */
package org.evriro.android.features.shop;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class AvatarShopFragment$AvatarShopViewHolder$$ViewBinder<T extends org.evriro.android.features.shop.AvatarShopFragment.AvatarShopViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgContent, "field 'mImgContent'");
    target.mImgContent = finder.castView(view, R.id.imgContent, "field 'mImgContent'");
    view = finder.findRequiredView(source, R.id.imgLabel, "field 'mImgLabel'");
    target.mImgLabel = finder.castView(view, R.id.imgLabel, "field 'mImgLabel'");
    view = finder.findRequiredView(source, R.id.lyTop, "field 'mLyTop'");
    target.mLyTop = finder.castView(view, R.id.lyTop, "field 'mLyTop'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txtTitle, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txtCaption, "field 'mTxtCaption'");
    target.mTxtCaption = finder.castView(view, R.id.txtCaption, "field 'mTxtCaption'");
    view = finder.findRequiredView(source, R.id.txtGem, "field 'mTxtGem'");
    target.mTxtGem = finder.castView(view, R.id.txtGem, "field 'mTxtGem'");
    view = finder.findRequiredView(source, R.id.lyContent, "field 'mLyContent'");
    target.mLyContent = finder.castView(view, R.id.lyContent, "field 'mLyContent'");
    // The layout id and the field name differ here: the txtDescription view is stored in
    // txtOverlay, which getView uses as the level-lock notice.
    view = finder.findRequiredView(source, R.id.txtDescription, "field 'txtOverlay'");
    target.txtOverlay = finder.castView(view, R.id.txtDescription, "field 'txtOverlay'");
    // Likewise the btnSubmit view becomes mBtnSelect, the select button shown for bought avatars.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSelect'");
    target.mBtnSelect = finder.castView(view, R.id.btnSubmit, "field 'mBtnSelect'");
  }

  /**
   * Nulls the same nine fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mImgContent = null;
    target.mImgLabel = null;
    target.mLyTop = null;
    target.mTxtTitle = null;
    target.mTxtCaption = null;
    target.mTxtGem = null;
    target.mLyContent = null;
    target.txtOverlay = null;
    target.mBtnSelect = null;
  }
}
