/*
 * Binds the staff ranking row holder's six view fields by id from a source view, and clears them
 * again. bind looks up each id as a required view and casts it to the field's type, failing with
 * the field name when an id is missing. The txtTitle id fills the field mTxtname. unbind nulls all
 * six fields so the holder stops referencing the row.
 */
package org.evriro.android.adapter.ranking;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class RankingStaffAdapter$ViewHolder$$ViewBinder<T extends RankingStaffAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgAvatar, "field 'mImgAvatar'");
    target.mImgAvatar = finder.castView(view, R.id.imgAvatar, "field 'mImgAvatar'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.imgContent, "field 'mImgContent'");
    target.mImgContent = finder.castView(view, R.id.imgContent, "field 'mImgContent'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTxtname'");
    target.mTxtname = finder.castView(view, R.id.txtTitle, "field 'mTxtname'");
    view = finder.findRequiredView(source, R.id.txtContent, "field 'mTxtContent'");
    target.mTxtContent = finder.castView(view, R.id.txtContent, "field 'mTxtContent'");
    view = finder.findRequiredView(source, R.id.txtCaption, "field 'mTxtCaption'");
    target.mTxtCaption = finder.castView(view, R.id.txtCaption, "field 'mTxtCaption'");
  }

  @Override public void unbind(T target) {
    target.mImgAvatar = null;
    target.mIndicator = null;
    target.mImgContent = null;
    target.mTxtname = null;
    target.mTxtContent = null;
    target.mTxtCaption = null;
  }
}
