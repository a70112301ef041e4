/*
 * Fills a blocked-user row holder with the avatar image, title text and action button found by id,
 * each required and cast to its field type. unbind sets those three fields back to null so the
 * holder no longer refers to the row's views.
 */
package org.evriro.android.ui.fragments.settings;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class BlockedUserFragment$FriendViewHolder$$ViewBinder<T extends BlockedUserFragment.FriendViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.imgAvatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit'");
    target.mBtnSubmit = finder.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'");
  }

  @Override
  public void unbind(T target) {
    target.imgAvatar = null;
    target.txtTitle = null;
    target.mBtnSubmit = null;
  }
}
