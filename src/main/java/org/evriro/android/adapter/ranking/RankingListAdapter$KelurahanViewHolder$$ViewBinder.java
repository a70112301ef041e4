/*
 * Binds the ranking row holder's five view fields by id from a source view, and clears them again.
 * bind looks up each id as a required view and casts it to the field's type, and a missing id
 * fails with the field name in the message. unbind nulls the same fields in the same order,
 * releasing the holder's hold on the row's views.
 */
package org.evriro.android.adapter.ranking;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class RankingListAdapter$KelurahanViewHolder$$ViewBinder<T extends RankingListAdapter.KelurahanViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txtTitle, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txtCaption, "field 'mTxtCaption'");
    target.mTxtCaption = finder.castView(view, R.id.txtCaption, "field 'mTxtCaption'");
    view = finder.findRequiredView(source, R.id.txtDesc, "field 'mTxtDesc'");
    target.mTxtDesc = finder.castView(view, R.id.txtDesc, "field 'mTxtDesc'");
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.imgContent, "field 'imgContent'");
  }

  @Override public void unbind(T target) {
    target.mIndicator = null;
    target.mTxtTitle = null;
    target.mTxtCaption = null;
    target.mTxtDesc = null;
    target.imgContent = null;
  }
}
