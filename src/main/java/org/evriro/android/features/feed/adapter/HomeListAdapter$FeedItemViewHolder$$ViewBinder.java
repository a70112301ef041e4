/*
 * Fills the twenty-four view fields of HomeListAdapter.FeedItemViewHolder from a feed card layout
 * and clears them again. bind does one lookup per field: findRequiredView fails with the quoted
 * field name if the id is absent, and castView converts the view to the field's declared type. The
 * FeedItemViewHolder constructor reaches this class through ButterKnife.bind on a list_item_feed
 * row, so every id listed here must exist in that layout.
 */
package org.evriro.android.features.feed.adapter;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class HomeListAdapter$FeedItemViewHolder$$ViewBinder<T extends HomeListAdapter.FeedItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The video view field is filled from id imgContent, and several later fields also take ids
    // named differently from themselves (lyContent, txtCaption, lyCard, btnWriteComment,
    // indicator), so renaming a field or an id must keep these pairs in step.
    view = finder.findRequiredView(source, R.id.imgContent, "field 'qlueVideoView'");
    target.qlueVideoView = finder.castView(view, R.id.imgContent, "field 'qlueVideoView'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtUsername, "field 'txtUsername'");
    target.txtUsername = finder.castView(view, R.id.txtUsername, "field 'txtUsername'");
    view = finder.findRequiredView(source, R.id.txtTimeStamp, "field 'txtTimeStamp'");
    target.txtTimeStamp = finder.castView(view, R.id.txtTimeStamp, "field 'txtTimeStamp'");
    view = finder.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.imgAvatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.imgHeart, "field 'imgHeart'");
    target.imgHeart = finder.castView(view, R.id.imgHeart, "field 'imgHeart'");
    view = finder.findRequiredView(source, R.id.imgLabel, "field 'imgLabel'");
    target.imgLabel = finder.castView(view, R.id.imgLabel, "field 'imgLabel'");
    // mIndicatorContainer receives the lyContent group; HomeListAdapter later reads its first
    // child as the TextView for the status title.
    view = finder.findRequiredView(source, R.id.lyContent, "field 'mIndicatorContainer'");
    target.mIndicatorContainer = finder.castView(view, R.id.lyContent, "field 'mIndicatorContainer'");
    view = finder.findRequiredView(source, R.id.txtCaption, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txtCaption, "field 'txtAddress'");
    // lyAddress is the lyCard layout; the adapter reads its first child as an ImageView when
    // tinting the address icon.
    view = finder.findRequiredView(source, R.id.lyCard, "field 'lyAddress'");
    target.lyAddress = finder.castView(view, R.id.lyCard, "field 'lyAddress'");
    view = finder.findRequiredView(source, R.id.lyLike, "field 'lyLike'");
    target.lyLike = finder.castView(view, R.id.lyLike, "field 'lyLike'");
    view = finder.findRequiredView(source, R.id.txtLikeComment, "field 'txtLikeComment'");
    target.txtLikeComment = finder.castView(view, R.id.txtLikeComment, "field 'txtLikeComment'");
    view = finder.findRequiredView(source, R.id.lySeenBy, "field 'lySeenBy'");
    target.lySeenBy = finder.castView(view, R.id.lySeenBy, "field 'lySeenBy'");
    view = finder.findRequiredView(source, R.id.imgLike, "field 'imgLike'");
    target.imgLike = finder.castView(view, R.id.imgLike, "field 'imgLike'");
    view = finder.findRequiredView(source, R.id.btnWriteComment, "field 'btnComment'");
    target.btnComment = finder.castView(view, R.id.btnWriteComment, "field 'btnComment'");
    view = finder.findRequiredView(source, R.id.txtCountView, "field 'txtCountView'");
    target.txtCountView = finder.castView(view, R.id.txtCountView, "field 'txtCountView'");
    view = finder.findRequiredView(source, R.id.lyComment, "field 'lyComment'");
    target.lyComment = finder.castView(view, R.id.lyComment, "field 'lyComment'");
    view = finder.findRequiredView(source, R.id.txtDistance, "field 'txtDistance'");
    target.txtDistance = finder.castView(view, R.id.txtDistance, "field 'txtDistance'");
    view = finder.findRequiredView(source, R.id.lyDistance, "field 'lyDistance'");
    target.lyDistance = finder.castView(view, R.id.lyDistance, "field 'lyDistance'");
    view = finder.findRequiredView(source, R.id.txtContent, "field 'txtContent'");
    target.txtContent = finder.castView(view, R.id.txtContent, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.btnMore, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btnMore, "field 'btnMore'");
    // progressIndicator is declared as a plain View, so the found view is assigned directly
    // without castView.
    view = finder.findRequiredView(source, R.id.indicator, "field 'progressIndicator'");
    target.progressIndicator = view;
    view = finder.findRequiredView(source, R.id.imgLabelStatus, "field 'imgLabelStatus'");
    target.imgLabelStatus = finder.castView(view, R.id.imgLabelStatus, "field 'imgLabelStatus'");
    view = finder.findRequiredView(source, R.id.textStatus, "field 'textStatus'");
    target.textStatus = finder.castView(view, R.id.textStatus, "field 'textStatus'");
  }

  /**
   * unbind nulls every reference that bind set, in the same order, so the holder stops referring
   * to the row's views; a field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.qlueVideoView = null;
    target.txtTitle = null;
    target.txtUsername = null;
    target.txtTimeStamp = null;
    target.imgAvatar = null;
    target.imgHeart = null;
    target.imgLabel = null;
    target.mIndicatorContainer = null;
    target.txtAddress = null;
    target.lyAddress = null;
    target.lyLike = null;
    target.txtLikeComment = null;
    target.lySeenBy = null;
    target.imgLike = null;
    target.btnComment = null;
    target.txtCountView = null;
    target.lyComment = null;
    target.txtDistance = null;
    target.lyDistance = null;
    target.txtContent = null;
    target.btnMore = null;
    target.progressIndicator = null;
    target.imgLabelStatus = null;
    target.textStatus = null;
  }
}
