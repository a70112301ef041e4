/*
 * Binds WithdrawalAct's toolbar field to the R.id.toolbar view. Binding fails if that view is
 * absent, and the error names the field; unbinding sets the field back to null.
 */
package org.evriro.android.features.wallet;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class WithdrawalAct$$ViewBinder<T extends WithdrawalAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
