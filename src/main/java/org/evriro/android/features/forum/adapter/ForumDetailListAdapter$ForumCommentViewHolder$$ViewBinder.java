/*
 * Connects the eight views of a comment row to the fields of a
 * ForumDetailListAdapter.ForumCommentViewHolder, and nulls them again in unbind. Each id is found
 * with findRequiredView, which fails with the quoted field name in its message when the id is
 * missing. castView then turns the view into the field's type.
 */
package org.evriro.android.features.forum.adapter;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class ForumDetailListAdapter$ForumCommentViewHolder$$ViewBinder<T extends ForumDetailListAdapter.ForumCommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgAvatar, "field 'mImgAvatar'");
    target.mImgAvatar = finder.castView(view, R.id.imgAvatar, "field 'mImgAvatar'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txtTitle, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.imgBadge, "field 'imgBadge'");
    target.imgBadge = finder.castView(view, R.id.imgBadge, "field 'imgBadge'");
    view = finder.findRequiredView(source, R.id.imgVote, "field 'imgVote'");
    target.imgVote = finder.castView(view, R.id.imgVote, "field 'imgVote'");
    view = finder.findRequiredView(source, R.id.txtDate, "field 'mTxtDate'");
    target.mTxtDate = finder.castView(view, R.id.txtDate, "field 'mTxtDate'");
    view = finder.findRequiredView(source, R.id.txtContent, "field 'mTxtContent'");
    target.mTxtContent = finder.castView(view, R.id.txtContent, "field 'mTxtContent'");
    // mPhotoContainer is bound to lyContent and mContainer to lyTop. The messages quote field
    // names, not ids.
    view = finder.findRequiredView(source, R.id.lyContent, "field 'mPhotoContainer'");
    target.mPhotoContainer = finder.castView(view, R.id.lyContent, "field 'mPhotoContainer'");
    view = finder.findRequiredView(source, R.id.lyTop, "field 'mContainer'");
    // mContainer is a plain View, so the found view is stored without a cast.
    target.mContainer = view;
  }

  @Override public void unbind(T target) {
    target.mImgAvatar = null;
    target.mTxtTitle = null;
    target.imgBadge = null;
    target.imgVote = null;
    target.mTxtDate = null;
    target.mTxtContent = null;
    target.mPhotoContainer = null;
    target.mContainer = null;
  }
}
