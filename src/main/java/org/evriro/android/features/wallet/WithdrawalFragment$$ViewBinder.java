/*
 * Connects WithdrawalFragment's mListView to the R.id.lvContent view of the layout handed to
 * ButterKnife.bind, and clears that field again when the fragment is unbound.
 */
package org.evriro.android.features.wallet;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class WithdrawalFragment$$ViewBinder<T extends WithdrawalFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails binding, naming the field, if fragment_withdrawal has no R.id.lvContent.
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lvContent, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    // Drops the list reference so the fragment keeps no view after unbind.
    target.mListView = null;
  }
}
