/*
 * Fills every view field of a feed row holder from the inflated row, and later clears them again.
 * bind walks the fields in a fixed order: it finds each id under the source with findRequiredView,
 * then casts the result to the field's declared type with castView. unbind sets the same fields
 * back to null. The quoted description passed with each call names the Java field rather than the
 * layout id, so a view that is absent or of the wrong type is reported under the holder's field
 * name.
 */
package org.evriro.android.features.feed.adapter;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

/**
 * The type parameter is bounded by FeedViewHolder so bind and unbind can write its package-private
 * view fields directly. That works only because this class sits in the same package as
 * FeedDelegate.
 */
public class FeedDelegate$FeedViewHolder$$ViewBinder<T extends FeedDelegate.FeedViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: find the view by id, then cast it with the same id and
    // description. A view of the wrong type is therefore reported against the field instead of as
    // a bare cast failure.
    view = finder.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.imgAvatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.imgHeart, "field 'imgHeart'");
    target.imgHeart = finder.castView(view, R.id.imgHeart, "field 'imgHeart'");
    view = finder.findRequiredView(source, R.id.imgLabel, "field 'imgLabel'");
    target.imgLabel = finder.castView(view, R.id.imgLabel, "field 'imgLabel'");
    view = finder.findRequiredView(source, R.id.imgLike, "field 'imgLike'");
    target.imgLike = finder.castView(view, R.id.imgLike, "field 'imgLike'");
    view = finder.findRequiredView(source, R.id.imgComment, "field 'imgComment'");
    target.imgComment = finder.castView(view, R.id.imgComment, "field 'imgComment'");
    view = finder.findRequiredView(source, R.id.imgShare, "field 'imgShare'");
    target.imgShare = finder.castView(view, R.id.imgShare, "field 'imgShare'");
    view = finder.findRequiredView(source, R.id.imgLocation, "field 'imgLocation'");
    target.imgLocation = finder.castView(view, R.id.imgLocation, "field 'imgLocation'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtUsername, "field 'txtUsername'");
    target.txtUsername = finder.castView(view, R.id.txtUsername, "field 'txtUsername'");
    view = finder.findRequiredView(source, R.id.txtTimeStamp, "field 'txtTimeStamp'");
    target.txtTimeStamp = finder.castView(view, R.id.txtTimeStamp, "field 'txtTimeStamp'");
    // The layout id and the field name differ here: R.id.txtLocation fills txtAddress, and the
    // description names txtAddress, so errors point to the field, not the id.
    view = finder.findRequiredView(source, R.id.txtLocation, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txtLocation, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.txtCountView, "field 'txtCountView'");
    target.txtCountView = finder.castView(view, R.id.txtCountView, "field 'txtCountView'");
    view = finder.findRequiredView(source, R.id.txtContent, "field 'txtContent'");
    target.txtContent = finder.castView(view, R.id.txtContent, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.txtLabel, "field 'txtLabel'");
    target.txtLabel = finder.castView(view, R.id.txtLabel, "field 'txtLabel'");
    view = finder.findRequiredView(source, R.id.imgRibbon, "field 'imgRibbon'");
    target.imgRibbon = finder.castView(view, R.id.imgRibbon, "field 'imgRibbon'");
    view = finder.findRequiredView(source, R.id.txtDistance, "field 'txtDistance'");
    target.txtDistance = finder.castView(view, R.id.txtDistance, "field 'txtDistance'");
    view = finder.findRequiredView(source, R.id.btnMore, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btnMore, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.txtLikeComment, "field 'txtLikeComment'");
    target.txtLikeComment = finder.castView(view, R.id.txtLikeComment, "field 'txtLikeComment'");
    // R.id.btnWriteComment fills btnComment, the view into which the delegate writes the bold
    // comment count.
    view = finder.findRequiredView(source, R.id.btnWriteComment, "field 'btnComment'");
    target.btnComment = finder.castView(view, R.id.btnWriteComment, "field 'btnComment'");
    // R.id.lyContent fills mIndicatorContainer, which bindStatus shows or hides as the status
    // indicator container.
    view = finder.findRequiredView(source, R.id.lyContent, "field 'mIndicatorContainer'");
    target.mIndicatorContainer = finder.castView(view, R.id.lyContent, "field 'mIndicatorContainer'");
    // R.id.lyCard fills lyAddress, the address chip. The delegate casts its first child to
    // ImageView to tint it, so the layout must keep an ImageView there.
    view = finder.findRequiredView(source, R.id.lyCard, "field 'lyAddress'");
    target.lyAddress = finder.castView(view, R.id.lyCard, "field 'lyAddress'");
    view = finder.findRequiredView(source, R.id.lySeenBy, "field 'lySeenBy'");
    target.lySeenBy = finder.castView(view, R.id.lySeenBy, "field 'lySeenBy'");
    view = finder.findRequiredView(source, R.id.textStatus, "field 'textStatus'");
    target.textStatus = finder.castView(view, R.id.textStatus, "field 'textStatus'");
    view = finder.findRequiredView(source, R.id.txtSeenBy, "field 'txtSeenBy'");
    target.txtSeenBy = finder.castView(view, R.id.txtSeenBy, "field 'txtSeenBy'");
    view = finder.findRequiredView(source, R.id.lyFeedControl, "field 'lyFeedControl'");
    target.lyFeedControl = finder.castView(view, R.id.lyFeedControl, "field 'lyFeedControl'");
    view = finder.findRequiredView(source, R.id.lyLike, "field 'lyLike'");
    target.lyLike = finder.castView(view, R.id.lyLike, "field 'lyLike'");
    view = finder.findRequiredView(source, R.id.lyComment, "field 'lyComment'");
    target.lyComment = finder.castView(view, R.id.lyComment, "field 'lyComment'");
    view = finder.findRequiredView(source, R.id.lyDistance, "field 'lyDistance'");
    target.lyDistance = finder.castView(view, R.id.lyDistance, "field 'lyDistance'");
    view = finder.findRequiredView(source, R.id.imgArrow, "field 'imgArrow'");
    target.imgArrow = finder.castView(view, R.id.imgArrow, "field 'imgArrow'");
    // viewBgArrow is declared as a plain View, so no cast step is needed and the found view is
    // stored as is.
    view = finder.findRequiredView(source, R.id.viewBgArrow, "field 'viewBgArrow'");
    target.viewBgArrow = view;
    view = finder.findRequiredView(source, R.id.imgArrowLabel, "field 'imgArrowLabel'");
    target.imgArrowLabel = finder.castView(view, R.id.imgArrowLabel, "field 'imgArrowLabel'");
    view = finder.findRequiredView(source, R.id.imgLabelStatus, "field 'imgLabelStatus'");
    target.imgLabelStatus = finder.castView(view, R.id.imgLabelStatus, "field 'imgLabelStatus'");
    // R.id.indicator fills progressIndicator, stored without a cast for the same reason as
    // viewBgArrow.
    view = finder.findRequiredView(source, R.id.indicator, "field 'progressIndicator'");
    target.progressIndicator = view;
    view = finder.findRequiredView(source, R.id.lyTL, "field 'lyTL'");
    target.lyTL = finder.castView(view, R.id.lyTL, "field 'lyTL'");
    // R.id.btnSubmit fills btnProgress, which is declared as an ImageView, so the layout's
    // btnSubmit must be an ImageView or a subclass of one.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnProgress'");
    target.btnProgress = finder.castView(view, R.id.btnSubmit, "field 'btnProgress'");
    view = finder.findRequiredView(source, R.id.lydetail, "field 'detail'");
    target.detail = finder.castView(view, R.id.lydetail, "field 'detail'");
    // R.id.lyCommentContainer fills commentContainer, the LinearLayout that the delegate empties
    // and refills with comment previews on each bind.
    view = finder.findRequiredView(source, R.id.lyCommentContainer, "field 'commentContainer'");
    target.commentContainer = finder.castView(view, R.id.lyCommentContainer, "field 'commentContainer'");
    view = finder.findRequiredView(source, R.id.txtTotalBacker, "field 'txtTotalBacker'");
    target.txtTotalBacker = finder.castView(view, R.id.txtTotalBacker, "field 'txtTotalBacker'");
    view = finder.findRequiredView(source, R.id.txtLabelTotalBacker, "field 'txtLabelTotalBacker'");
    target.txtLabelTotalBacker = finder.castView(view, R.id.txtLabelTotalBacker, "field 'txtLabelTotalBacker'");
    view = finder.findRequiredView(source, R.id.txtTotalDayLeft, "field 'txtTotalDayLeft'");
    target.txtTotalDayLeft = finder.castView(view, R.id.txtTotalDayLeft, "field 'txtTotalDayLeft'");
    view = finder.findRequiredView(source, R.id.txtLabelTotalDayLeft, "field 'txtLabelTotalDayLeft'");
    target.txtLabelTotalDayLeft = finder.castView(view, R.id.txtLabelTotalDayLeft, "field 'txtLabelTotalDayLeft'");
    view = finder.findRequiredView(source, R.id.txtTotalFunding, "field 'txtTotalFunding'");
    target.txtTotalFunding = finder.castView(view, R.id.txtTotalFunding, "field 'txtTotalFunding'");
    view = finder.findRequiredView(source, R.id.txtTotalNeededFunding, "field 'txtTotalNeededFunding'");
    target.txtTotalNeededFunding = finder.castView(view, R.id.txtTotalNeededFunding, "field 'txtTotalNeededFunding'");
    view = finder.findRequiredView(source, R.id.progressFunding, "field 'progressFunding'");
    target.progressFunding = finder.castView(view, R.id.progressFunding, "field 'progressFunding'");
    view = finder.findRequiredView(source, R.id.txtFundingPercentage, "field 'txtFundingPercentage'");
    target.txtFundingPercentage = finder.castView(view, R.id.txtFundingPercentage, "field 'txtFundingPercentage'");
    view = finder.findRequiredView(source, R.id.lyDonate, "field 'lyDonate'");
    target.lyDonate = finder.castView(view, R.id.lyDonate, "field 'lyDonate'");
    view = finder.findRequiredView(source, R.id.imgBadge, "field 'imgBadge'");
    target.imgBadge = finder.castView(view, R.id.imgBadge, "field 'imgBadge'");
    view = finder.findRequiredView(source, R.id.imgVote, "field 'imgVote'");
    target.imgVote = finder.castView(view, R.id.imgVote, "field 'imgVote'");
    // linearProgressStatus and textProgressStatus make up the status strip that the delegate shows
    // only for posts it treats as special.
    view = finder.findRequiredView(source, R.id.linearProgressStatus, "field 'linearProgressStatus'");
    target.linearProgressStatus = finder.castView(view, R.id.linearProgressStatus, "field 'linearProgressStatus'");
    view = finder.findRequiredView(source, R.id.textProgressStatus, "field 'textProgressStatus'");
    target.textProgressStatus = finder.castView(view, R.id.textProgressStatus, "field 'textProgressStatus'");
    // The holder constructor sets an adapter and a page listener on pager right after its super
    // call, so this field has to be filled by then.
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.indicatorDot, "field 'indicatorDot'");
    target.indicatorDot = finder.castView(view, R.id.indicatorDot, "field 'indicatorDot'");
    view = finder.findRequiredView(source, R.id.lyRateSummary, "field 'lyRateSummary'");
    target.lyRateSummary = finder.castView(view, R.id.lyRateSummary, "field 'lyRateSummary'");
    view = finder.findRequiredView(source, R.id.txtRating, "field 'txtRating'");
    target.txtRating = finder.castView(view, R.id.txtRating, "field 'txtRating'");
    // ratingBarIndicator and ratingBar are separate ids. The first displays the stored rating; the
    // second is the bar whose changes are watched and submitted.
    view = finder.findRequiredView(source, R.id.ratingBarIndicator, "field 'ratingBarIndicator'");
    target.ratingBarIndicator = finder.castView(view, R.id.ratingBarIndicator, "field 'ratingBarIndicator'");
    view = finder.findRequiredView(source, R.id.lyRate, "field 'lyRate'");
    target.lyRate = finder.castView(view, R.id.lyRate, "field 'lyRate'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
  }

  @Override
  public void unbind(T target) {
    target.imgAvatar = null;
    target.imgHeart = null;
    target.imgLabel = null;
    target.imgLike = null;
    target.imgComment = null;
    target.imgShare = null;
    target.imgLocation = null;
    target.txtTitle = null;
    target.txtUsername = null;
    target.txtTimeStamp = null;
    target.txtAddress = null;
    target.txtCountView = null;
    target.txtContent = null;
    target.txtLabel = null;
    target.imgRibbon = null;
    target.txtDistance = null;
    target.btnMore = null;
    target.txtLikeComment = null;
    target.btnComment = null;
    target.mIndicatorContainer = null;
    target.lyAddress = null;
    target.lySeenBy = null;
    target.textStatus = null;
    target.txtSeenBy = null;
    target.lyFeedControl = null;
    target.lyLike = null;
    target.lyComment = null;
    target.lyDistance = null;
    target.imgArrow = null;
    target.viewBgArrow = null;
    target.imgArrowLabel = null;
    target.imgLabelStatus = null;
    target.progressIndicator = null;
    target.lyTL = null;
    target.btnProgress = null;
    target.detail = null;
    target.commentContainer = null;
    target.txtTotalBacker = null;
    target.txtLabelTotalBacker = null;
    target.txtTotalDayLeft = null;
    target.txtLabelTotalDayLeft = null;
    target.txtTotalFunding = null;
    target.txtTotalNeededFunding = null;
    target.progressFunding = null;
    target.txtFundingPercentage = null;
    target.lyDonate = null;
    target.imgBadge = null;
    target.imgVote = null;
    target.linearProgressStatus = null;
    target.textProgressStatus = null;
    target.pager = null;
    target.indicatorDot = null;
    target.lyRateSummary = null;
    target.txtRating = null;
    target.ratingBarIndicator = null;
    target.lyRate = null;
    target.ratingBar = null;
  }
}
