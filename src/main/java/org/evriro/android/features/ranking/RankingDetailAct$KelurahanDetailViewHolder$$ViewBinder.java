/*
 * Finds the four views of one ranking list row in the source and stores them in a
 * KelurahanDetailViewHolder; unbind sets those fields to null again. Each lookup is required, so a
 * row layout lacking one of these ids makes bind fail with the quoted field name.
 */
package org.evriro.android.features.ranking;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class RankingDetailAct$KelurahanDetailViewHolder$$ViewBinder<T extends RankingDetailAct.KelurahanDetailViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgContent, "field 'mImgContent'");
    target.mImgContent = finder.castView(view, R.id.imgContent, "field 'mImgContent'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txtTitle, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txtTimeStamp, "field 'mTxtTimeStamp'");
    target.mTxtTimeStamp = finder.castView(view, R.id.txtTimeStamp, "field 'mTxtTimeStamp'");
    view = finder.findRequiredView(source, R.id.txtCaption, "field 'mTxtCaption'");
    target.mTxtCaption = finder.castView(view, R.id.txtCaption, "field 'mTxtCaption'");
  }

  /**
   * Only the holder's references are cleared; the row views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.mImgContent = null;
    target.mTxtTitle = null;
    target.mTxtTimeStamp = null;
    target.mTxtCaption = null;
  }
}
