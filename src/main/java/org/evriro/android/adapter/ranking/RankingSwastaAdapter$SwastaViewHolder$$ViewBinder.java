/*
 * Binds the six views of one ranking row to the holder's fields by resource id and clears them
 * again on unbind. bind fetches each view with findRequiredView and then castView, so a missing id
 * or a view of the wrong type fails during bind, with the quoted field name in the error text.
 * unbind nulls the same six fields.
 */
package org.evriro.android.adapter.ranking;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class RankingSwastaAdapter$SwastaViewHolder$$ViewBinder<T extends RankingSwastaAdapter.SwastaViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txtTitle, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txtCaption, "field 'mTxtCaption'");
    target.mTxtCaption = finder.castView(view, R.id.txtCaption, "field 'mTxtCaption'");
    view = finder.findRequiredView(source, R.id.txtWaitCount, "field 'txtWaitCount'");
    target.txtWaitCount = finder.castView(view, R.id.txtWaitCount, "field 'txtWaitCount'");
    view = finder.findRequiredView(source, R.id.txtProcessCount, "field 'txtProcessCount'");
    target.txtProcessCount = finder.castView(view, R.id.txtProcessCount, "field 'txtProcessCount'");
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.imgContent, "field 'imgContent'");
  }

  /**
   * Pairs with bind. After this runs, every view field of the holder reads null until bind is
   * called again.
   */
  @Override public void unbind(T target) {
    target.mIndicator = null;
    target.mTxtTitle = null;
    target.mTxtCaption = null;
    target.txtWaitCount = null;
    target.txtProcessCount = null;
    target.imgContent = null;
  }
}
