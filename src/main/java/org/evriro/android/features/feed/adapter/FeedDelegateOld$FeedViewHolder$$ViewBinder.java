/*
 * Connects each view field of a FeedDelegateOld.FeedViewHolder to the child of a row layout that
 * has the matching resource id, and disconnects them again. bind goes through the fields in a
 * fixed order. For each one it asks the ButterKnife Finder for a required view in source and then
 * casts it to the field's declared type. unbind sets the same fields back to null.
 * FeedViewHolder's constructor calls methods on several of these fields right after its super
 * call, so they must already hold views by then, and a field added to one method needs the same
 * entry in the other.
 */
package org.evriro.android.features.feed.adapter;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.widgets.FontTextView;

/**
 * T is bounded by FeedViewHolder, so this binder serves that holder and any subclass of it,
 * writing the fields they inherit.
 */
public class FeedDelegateOld$FeedViewHolder$$ViewBinder<T extends FeedDelegateOld.FeedViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup; it only carries the found view from
        // findRequiredView to the following castView or plain assignment.
        View view;
        // findRequiredView fails with an error naming the quoted field when the layout has no view
        // with this id, so every id listed here must exist in each layout bound through this
        // holder.
        view = (View) finder.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar'");
        // castView casts to the type of the field being assigned, inferred from the assignment
        // target; if the layout declares a different widget class for the id, binding fails here
        // rather than at first use.
        target.imgAvatar = finder.castView(view, R.id.imgAvatar, "field 'imgAvatar'");
        view = (View) finder.findRequiredView(source, R.id.imgHeart, "field 'imgHeart'");
        target.imgHeart = finder.castView(view, R.id.imgHeart, "field 'imgHeart'");
        view = (View) finder.findRequiredView(source, R.id.imgLabel, "field 'imgLabel'");
        target.imgLabel = finder.castView(view, R.id.imgLabel, "field 'imgLabel'");
        view = (View) finder.findRequiredView(source, R.id.imgLike, "field 'imgLike'");
        target.imgLike = finder.castView(view, R.id.imgLike, "field 'imgLike'");
        // The id and the field name differ here: the view with id imgContent ends up in
        // qlueVideoView, so in the layout that id must be a QlueVideoView.
        view = (View) finder.findRequiredView(source, R.id.imgContent, "field 'qlueVideoView'");
        target.qlueVideoView = finder.castView(view, R.id.imgContent, "field 'qlueVideoView'");
        view = (View) finder.findRequiredView(source, R.id.imgLoadingGif, "field 'imgLoadingGif'");
        target.imgLoadingGif = finder.castView(view, R.id.imgLoadingGif, "field 'imgLoadingGif'");
        view = (View) finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
        view = (View) finder.findRequiredView(source, R.id.txtUsername, "field 'txtUsername'");
        target.txtUsername = finder.castView(view, R.id.txtUsername, "field 'txtUsername'");
        view = (View) finder.findRequiredView(source, R.id.txtTimeStamp, "field 'txtTimeStamp'");
        target.txtTimeStamp = finder.castView(view, R.id.txtTimeStamp, "field 'txtTimeStamp'");
        // Another renamed pair: the txtCaption view fills txtAddress, which the delegate uses for
        // the kelurahan, point-of-interest or address text.
        view = (View) finder.findRequiredView(source, R.id.txtCaption, "field 'txtAddress'");
        target.txtAddress = finder.castView(view, R.id.txtCaption, "field 'txtAddress'");
        view = (View) finder.findRequiredView(source, R.id.txtCountView, "field 'txtCountView'");
        target.txtCountView = finder.castView(view, R.id.txtCountView, "field 'txtCountView'");
        view = (View) finder.findRequiredView(source, R.id.txtContent, "field 'txtContent'");
        target.txtContent = finder.castView(view, R.id.txtContent, "field 'txtContent'");
        view = (View) finder.findRequiredView(source, R.id.imgRibbon, "field 'imgRibbon'");
        target.imgRibbon = finder.castView(view, R.id.imgRibbon, "field 'imgRibbon'");
        view = (View) finder.findRequiredView(source, R.id.txtDistance, "field 'txtDistance'");
        target.txtDistance = finder.castView(view, R.id.txtDistance, "field 'txtDistance'");
        view = (View) finder.findRequiredView(source, R.id.txtLabel, "field 'txtLabel'");
        target.txtLabel = finder.castView(view, R.id.txtLabel, "field 'txtLabel'");
        view = (View) finder.findRequiredView(source, R.id.btnMore, "field 'btnMore'");
        target.btnMore = finder.castView(view, R.id.btnMore, "field 'btnMore'");
        view = (View) finder.findRequiredView(source, R.id.txtLikeComment, "field 'txtLikeComment'");
        target.txtLikeComment = finder.castView(view, R.id.txtLikeComment, "field 'txtLikeComment'");
        // btnWriteComment is stored as btnComment, the text view that shows the bold comment
        // count.
        view = (View) finder.findRequiredView(source, R.id.btnWriteComment, "field 'btnComment'");
        target.btnComment = finder.castView(view, R.id.btnWriteComment, "field 'btnComment'");
        // lyContent is stored as mIndicatorContainer and, on the next pair, lyCard as lyAddress;
        // the delegate code uses these field names, not the layout ids.
        view = (View) finder.findRequiredView(source, R.id.lyContent, "field 'mIndicatorContainer'");
        target.mIndicatorContainer = finder.castView(view, R.id.lyContent, "field 'mIndicatorContainer'");
        view = (View) finder.findRequiredView(source, R.id.lyCard, "field 'lyAddress'");
        target.lyAddress = finder.castView(view, R.id.lyCard, "field 'lyAddress'");
        view = (View) finder.findRequiredView(source, R.id.lySeenBy, "field 'lySeenBy'");
        target.lySeenBy = finder.castView(view, R.id.lySeenBy, "field 'lySeenBy'");
        view = (View) finder.findRequiredView(source, R.id.textStatus, "field 'textStatus'");
        target.textStatus = finder.castView(view, R.id.textStatus, "field 'textStatus'");
        view = (View) finder.findRequiredView(source, R.id.txtSeenBy, "field 'txtSeenBy'");
        target.txtSeenBy = finder.castView(view, R.id.txtSeenBy, "field 'txtSeenBy'");
        view = (View) finder.findRequiredView(source, R.id.lyFeedControl, "field 'lyFeedControl'");
        target.lyFeedControl = finder.castView(view, R.id.lyFeedControl, "field 'lyFeedControl'");
        view = (View) finder.findRequiredView(source, R.id.relativeLikeComment, "field 'relativeLikeComment'");
        target.relativeLikeComment = finder.castView(view, R.id.relativeLikeComment, "field 'relativeLikeComment'");

        // lyLike, lyComment and lyDistance are the clickable layouts that receive fresh listeners
        // on every bind of the row.
        view = (View) finder.findRequiredView(source, R.id.lyLike, "field 'lyLike'");
        target.lyLike = finder.castView(view, R.id.lyLike, "field 'lyLike'");
        view = (View) finder.findRequiredView(source, R.id.lyComment, "field 'lyComment'");
        target.lyComment = finder.castView(view, R.id.lyComment, "field 'lyComment'");
        view = (View) finder.findRequiredView(source, R.id.lyDistance, "field 'lyDistance'");
        target.lyDistance = finder.castView(view, R.id.lyDistance, "field 'lyDistance'");
        view = (View) finder.findRequiredView(source, R.id.imgArrow, "field 'imgArrow'");
        target.imgArrow = finder.castView(view, R.id.imgArrow, "field 'imgArrow'");
        view = (View) finder.findRequiredView(source, R.id.viewBgArrow, "field 'viewBgArrow'");
        // viewBgArrow is declared as a plain View, so the found view is assigned directly with no
        // cast.
        target.viewBgArrow = view;
        view = (View) finder.findRequiredView(source, R.id.imgArrowLabel, "field 'imgArrowLabel'");
        target.imgArrowLabel = finder.castView(view, R.id.imgArrowLabel, "field 'imgArrowLabel'");
        view = (View) finder.findRequiredView(source, R.id.imgLabelStatus, "field 'imgLabelStatus'");
        target.imgLabelStatus = finder.castView(view, R.id.imgLabelStatus, "field 'imgLabelStatus'");
        view = (View) finder.findRequiredView(source, R.id.indicator, "field 'progressIndicator'");
        // The view with id indicator is kept the same way, as a plain View in progressIndicator.
        target.progressIndicator = view;
        view = (View) finder.findRequiredView(source, R.id.lyCommentContainer, "field 'commentContainer'");
        // lyCommentContainer becomes commentContainer, the LinearLayout that bindComments empties
        // and refills on every bind.
        target.commentContainer = finder.castView(view, R.id.lyCommentContainer, "field 'commentContainer'");
        view = (View) finder.findRequiredView(source, R.id.txtTotalBacker, "field 'txtTotalBacker'");
        target.txtTotalBacker = (FontTextView) finder.castView(view, R.id.txtTotalBacker, "field 'txtTotalBacker'");
        view = (View) finder.findRequiredView(source, R.id.txtLabelTotalBacker, "field 'txtLabelTotalBacker'");
        target.txtLabelTotalBacker = finder.castView(view, R.id.txtLabelTotalBacker, "field 'txtLabelTotalBacker'");
        view = (View) finder.findRequiredView(source, R.id.txtTotalDayLeft, "field 'txtTotalDayLeft'");
        target.txtTotalDayLeft =(FontTextView) finder.castView(view, R.id.txtTotalDayLeft, "field 'txtTotalDayLeft'");
        view = (View) finder.findRequiredView(source, R.id.txtLabelTotalDayLeft, "field 'txtLabelTotalDayLeft'");
        target.txtLabelTotalDayLeft = finder.castView(view, R.id.txtLabelTotalDayLeft, "field 'txtLabelTotalDayLeft'");
        view = (View) finder.findRequiredView(source, R.id.txtTotalFunding, "field 'txtTotalFunding'");
        target.txtTotalFunding = (FontTextView) finder.castView(view, R.id.txtTotalFunding, "field 'txtTotalFunding'");
        view = (View) finder.findRequiredView(source, R.id.txtTotalNeededFunding, "field 'txtTotalNeededFunding'");
        target.txtTotalNeededFunding = finder.castView(view, R.id.txtTotalNeededFunding, "field 'txtTotalNeededFunding'");
        view = (View) finder.findRequiredView(source, R.id.progressFunding, "field 'progressFunding'");
        // progressFunding must be a ProgressBar in the layout, since the delegate sets its maximum
        // and progress from the fundraise target and collected amount.
        target.progressFunding = finder.castView(view, R.id.progressFunding, "field 'progressFunding'");
        view = (View) finder.findRequiredView(source, R.id.txtFundingPercentage, "field 'txtFundingPercentage'");
        target.txtFundingPercentage = finder.castView(view, R.id.txtFundingPercentage, "field 'txtFundingPercentage'");
        view = (View) finder.findRequiredView(source, R.id.lyDonate, "field 'lyDonate'");
        target.lyDonate = finder.castView(view, R.id.lyDonate, "field 'lyDonate'");
        view = (View) finder.findRequiredView(source, R.id.lyShare, "field 'lyShare'");
        target.lyShare = finder.castView(view, R.id.lyShare, "field 'lyShare'");
        view = (View) finder.findRequiredView(source, R.id.imgBadge, "field 'imgBadge'");
        target.imgBadge = finder.castView(view, R.id.imgBadge, "field 'imgBadge'");
        view = (View) finder.findRequiredView(source, R.id.imgVote, "field 'imgVote'");
        target.imgVote = finder.castView(view, R.id.imgVote, "field 'imgVote'");
        view = (View) finder.findRequiredView(source, R.id.relativeProgressStatus, "field 'relativeProgressStatus'");
        target.relativeProgressStatus = finder.castView(view, R.id.relativeProgressStatus, "field 'relativeProgressStatus'");
        view = (View) finder.findRequiredView(source, R.id.textProgressStatus, "field 'textProgressStatus'");
        target.textProgressStatus = finder.castView(view, R.id.textProgressStatus, "field 'textProgressStatus'");
    }

    /**
     * Clears exactly the fields that bind set, in the same order, so the holder no longer refers
     * to the row's views; any later use of them through the holder throws a NullPointerException
     * until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.imgAvatar = null;
        target.imgHeart = null;
        target.imgLabel = null;
        target.imgLike = null;
        target.qlueVideoView = null;
        target.imgLoadingGif = null;
        target.txtTitle = null;
        target.txtUsername = null;
        target.txtTimeStamp = null;
        target.txtAddress = null;
        target.txtCountView = null;
        target.txtContent = null;
        target.imgRibbon = null;
        target.txtDistance = null;
        target.txtLabel = null;
        target.btnMore = null;
        target.txtLikeComment = null;
        target.btnComment = null;
        target.mIndicatorContainer = null;
        target.lyAddress = null;
        target.lySeenBy = null;
        target.textStatus = null;
        target.txtSeenBy = null;
        target.lyFeedControl = null;
        target.relativeLikeComment = null;
        target.lyLike = null;
        target.lyComment = null;
        target.lyDistance = null;
        target.imgArrow = null;
        target.viewBgArrow = null;
        target.imgArrowLabel = null;
        target.imgLabelStatus = null;
        target.progressIndicator = null;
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
        target.lyShare = null;
        target.imgBadge = null;
        target.imgVote = null;
        target.relativeProgressStatus = null;
        target.textProgressStatus = null;
    }
}
