/*
 * Binds the UserAvatarFragment grid, progress bar and no-data layout from the inflated view, each
 * checked by castView; unbind nulls all three.
 */
package org.evriro.android.ui.fragments.avatar;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class UserAvatarFragment$$ViewBinder<T extends org.evriro.android.ui.fragments.avatar.UserAvatarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.lvContent, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mPbLoad'");
    target.mPbLoad = finder.castView(view, R.id.pbLoad, "field 'mPbLoad'");
    view = finder.findRequiredView(source, R.id.lyNoData, "field 'mLyNoData'");
    target.mLyNoData = finder.castView(view, R.id.lyNoData, "field 'mLyNoData'");
  }

  /**
   * Must be matched by a new bind before the fragment uses these fields again.
   */
  @Override public void unbind(T target) {
    target.mGridView = null;
    target.mPbLoad = null;
    target.mLyNoData = null;
  }
}
