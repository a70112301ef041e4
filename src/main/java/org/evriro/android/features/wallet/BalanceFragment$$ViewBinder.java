/*
 * Binds BalanceFragment. It looks up the list view and sets mListView, then puts click listeners
 * on the withdrawal and top-up views that call the fragment's matching handlers. If any of the
 * three ids is missing from the given view, binding fails.
 */
package org.evriro.android.features.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class BalanceFragment$$ViewBinder<T extends BalanceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lvContent, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.menu_info_withdrawal, "method 'onWithdrawalClick'");
    // The debouncing listener ignores taps until clicks are enabled again after the previous one,
    // so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onWithdrawalClick();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_info_topup, "method 'onTopUpClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onTopUpClick();
      }
    });
  }

  /**
   * Only the list field is cleared; both click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
