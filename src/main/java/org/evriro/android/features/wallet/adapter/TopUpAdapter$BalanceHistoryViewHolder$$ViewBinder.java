/*
 * Binds a bank row holder. It looks up the name text view and the imgContent image view, assigns
 * them to the holder's fields, and fails if either id is missing. Unbinding sets both fields back
 * to null.
 */
package org.evriro.android.features.wallet.adapter;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class TopUpAdapter$BalanceHistoryViewHolder$$ViewBinder<T extends TopUpAdapter.BalanceHistoryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtName, "field 'mTxtName'");
    target.mTxtName = finder.castView(view, R.id.txtName, "field 'mTxtName'");
    // The view with id imgContent fills the field mImgBank.
    view = finder.findRequiredView(source, R.id.imgContent, "field 'mImgBank'");
    target.mImgBank = finder.castView(view, R.id.imgContent, "field 'mImgBank'");
  }

  @Override public void unbind(T target) {
    target.mTxtName = null;
    target.mImgBank = null;
  }
}
