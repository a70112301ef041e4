/*
 * Binds a balance-history row holder. It looks up the title, content and timestamp text views in
 * the row and assigns them to the holder's fields, and binding fails if any id is missing.
 * Unbinding sets all three fields back to null.
 */
package org.evriro.android.features.wallet.adapter;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class BalanceHistoryAdapter$BalanceHistoryViewHolder$$ViewBinder<T extends BalanceHistoryAdapter.BalanceHistoryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txtTitle, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txtContent, "field 'mTxtContent'");
    target.mTxtContent = finder.castView(view, R.id.txtContent, "field 'mTxtContent'");
    // The layout id is txtTimeStamp, while the field it fills is mTxtTimestamp.
    view = finder.findRequiredView(source, R.id.txtTimeStamp, "field 'mTxtTimestamp'");
    target.mTxtTimestamp = finder.castView(view, R.id.txtTimeStamp, "field 'mTxtTimestamp'");
  }

  @Override public void unbind(T target) {
    target.mTxtTitle = null;
    target.mTxtContent = null;
    target.mTxtTimestamp = null;
  }
}
