/*
 * Fills the six view fields of one UserAvatarFragment grid cell holder, failing with the quoted
 * description if an id is missing; unbind nulls them all.
 */
package org.evriro.android.ui.fragments.avatar;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class UserAvatarFragment$ImageAvatarViewHolder$$ViewBinder<T extends org.evriro.android.ui.fragments.avatar.UserAvatarFragment.ImageAvatarViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // imgContent, txtTitle, imgSelected and txtDescription are cast to their declared types, while
    // bgRow and mOverlay stay plain View.
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.imgContent, "field 'imgContent'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.imgIndicator, "field 'imgSelected'");
    target.imgSelected = finder.castView(view, R.id.imgIndicator, "field 'imgSelected'");
    // bgRow and mOverlay are stored without a castView type check.
    view = finder.findRequiredView(source, R.id.bgRow, "field 'bgRow'");
    target.bgRow = view;
    view = finder.findRequiredView(source, R.id.lyOverlay, "field 'mOverlay'");
    target.mOverlay = view;
    view = finder.findRequiredView(source, R.id.txtDescription, "field 'txtDescription'");
    target.txtDescription = finder.castView(view, R.id.txtDescription, "field 'txtDescription'");
  }

  /**
   * Nulls all six fields in the same order bind set them.
   */
  @Override public void unbind(T target) {
    target.imgContent = null;
    target.txtTitle = null;
    target.imgSelected = null;
    target.bgRow = null;
    target.mOverlay = null;
    target.txtDescription = null;
  }
}
