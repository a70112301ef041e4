/*
 * Binds the shop activity's toolbar and gem counter to its fields, throwing if either id is
 * missing from the layout; unbind nulls both fields.
 */
package org.evriro.android.features.shop;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class ShopAct$$ViewBinder<T extends org.evriro.android.features.shop.ShopAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.txtGem, "field 'mTxtGem'");
    target.mTxtGem = finder.castView(view, R.id.txtGem, "field 'mTxtGem'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mTxtGem = null;
  }
}
