/*
 * Binds a grid cell's image view and two text views into a TrophyFragment.ViewHolder, and nulls
 * them again on unbind. The view with id txtTitle goes into txtPoint, and txtCaption goes into
 * txtDate, so layout ids and field names do not match one to one.
 */
package org.evriro.android.ui.fragments.trophy;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class TrophyFragment$ViewHolder$$ViewBinder<T extends TrophyFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.imgContent, "field 'imgContent'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtPoint'");
    target.txtPoint = finder.castView(view, R.id.txtTitle, "field 'txtPoint'");
    view = finder.findRequiredView(source, R.id.txtCaption, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txtCaption, "field 'txtDate'");
  }

  @Override public void unbind(T target) {
    target.imgContent = null;
    target.txtPoint = null;
    target.txtDate = null;
  }
}
