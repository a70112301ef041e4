/*
 * Binds the trophy activity's toolbar field to the toolbar id, failing during bind if that view is
 * missing, and nulls the field on unbind.
 */
package org.evriro.android.features.kelurahan;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class TrophyAct$$ViewBinder<T extends TrophyAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
