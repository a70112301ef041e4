/*
 * Binds the three views of an invite row to the fields of its holder, looking each one up by id in
 * the given source view. unbind clears the same three fields.
 */
package org.evriro.android.features.invite.adapter;

import android.view.View;

import org.evriro.android.R;

public class InviteFriendAdapter$InviteFriendViewHolder$$ViewBinder<T extends InviteFriendAdapter.InviteFriendViewHolder>
        implements butterknife.ButterKnife.ViewBinder<T> {
  public void bind(final butterknife.ButterKnife.Finder finder,
      final T target,
      Object source) {
    View view;
    // findRequiredView fails with an error when the id is not in the source view. The quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'mImgAvatar'");
    target.mImgAvatar = finder.castView(view, R.id.img_avatar, "field 'mImgAvatar'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.text_name, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.btn_invite, "field 'mBtnInvite'");
    target.mBtnInvite = finder.castView(view, R.id.btn_invite, "field 'mBtnInvite'");
  }

  public void unbind(final T target) {
    target.mImgAvatar = null;
    target.mTxtTitle = null;
    target.mBtnInvite = null;
  }
}
