/*
 * Binds the toolbar view of a PoiListAct to its mToolbar field after the layout is inflated, and
 * clears that field on unbind. findRequiredView fails when the layout has no R.id.toolbar.
 */
package org.evriro.android.features.poi;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class PoiListAct$$ViewBinder<T extends org.evriro.android.features.poi.PoiListAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
