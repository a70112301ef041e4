/*
 * Binds the notification row holder's five view fields by id from a source view, and clears them
 * again. bind looks up each id as a required view, which fails with the field name in its message
 * when the id is missing, then casts it to the field's type. The divider is the exception: it is
 * stored as a plain View without a cast. unbind nulls the same five fields so the holder drops its
 * references to the row.
 */
package org.evriro.android.adapter.notification;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class NotificationListAdapter$NotificationViewHolder$$ViewBinder<T extends NotificationListAdapter.NotificationViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgAvatar, "field 'mImgAvatar'");
    target.mImgAvatar = finder.castView(view, R.id.imgAvatar, "field 'mImgAvatar'");
    view = finder.findRequiredView(source, R.id.imgAvatarLoadingGif, "field 'imgAvatarLoadingGif'");
    target.imgAvatarLoadingGif = finder.castView(view, R.id.imgAvatarLoadingGif, "field 'imgAvatarLoadingGif'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txtTitle, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txtDate, "field 'mTxtDate'");
    target.mTxtDate = finder.castView(view, R.id.txtDate, "field 'mTxtDate'");
    view = finder.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mDivider = view;
  }

  @Override public void unbind(T target) {
    target.mImgAvatar = null;
    target.imgAvatarLoadingGif = null;
    target.mTxtTitle = null;
    target.mTxtDate = null;
    target.mDivider = null;
  }
}
