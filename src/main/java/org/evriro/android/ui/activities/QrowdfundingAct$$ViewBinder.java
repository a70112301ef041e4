/*
 * Binds QrowdfundingAct's toolbar as a required view and its shadow as an optional one, and nulls
 * both fields on unbind.
 */
package org.evriro.android.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class QrowdfundingAct$$ViewBinder<T extends org.evriro.android.ui.activities.QrowdfundingAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // An optional lookup leaves mShadow null instead of failing when the layout has no shadow id,
    // which is why QrowdfundingAct checks it before every use.
    view = finder.findOptionalView(source, R.id.shadow, null);
    target.mShadow = view;
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mShadow = null;
  }
}
