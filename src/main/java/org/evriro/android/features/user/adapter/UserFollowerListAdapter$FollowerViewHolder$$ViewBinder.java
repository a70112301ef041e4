/*
 * Binds a FollowerViewHolder's avatar, follow button and title from a row view, casting each
 * required view to its field's type, and nulls them on unbind. The button field btnUnfollow is
 * bound to the id btnSubmit, the same id the holder's annotation declares.
 */
package org.evriro.android.features.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class UserFollowerListAdapter$FollowerViewHolder$$ViewBinder<T extends org.evriro.android.features.user.adapter.UserFollowerListAdapter.FollowerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, org.evriro.android.R.id.imgAvatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, org.evriro.android.R.id.imgAvatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, org.evriro.android.R.id.btnSubmit, "field 'btnUnfollow'");
    target.btnUnfollow = finder.castView(view, org.evriro.android.R.id.btnSubmit, "field 'btnUnfollow'");
    view = finder.findRequiredView(source, org.evriro.android.R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, org.evriro.android.R.id.txtTitle, "field 'txtTitle'");
  }

  /**
   * Clears exactly the three fields set in bind.
   */
  @Override public void unbind(T target) {
    target.imgAvatar = null;
    target.btnUnfollow = null;
    target.txtTitle = null;
  }
}
