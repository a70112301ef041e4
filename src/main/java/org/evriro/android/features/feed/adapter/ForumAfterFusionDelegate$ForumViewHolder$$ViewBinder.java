/*
 * Connects each view field of a ForumViewHolder to the view with the matching id inside the row
 * layout. bind looks every view up in source through the ButterKnife Finder and casts it to the
 * field's declared type. The string passed with each lookup names the field and is only used in
 * the error that ButterKnife raises when a view is missing or has the wrong type. unbind clears
 * the same fields, so after it runs any use of them on that holder fails with a null pointer.
 */
package org.evriro.android.features.feed.adapter;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

/**
 * Typed on the holder class so one binder instance can fill any ForumViewHolder subclass, whose
 * fields are assigned directly rather than through reflection.
 */
public class ForumAfterFusionDelegate$ForumViewHolder$$ViewBinder<T extends ForumAfterFusionDelegate.ForumViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any one of these ids makes the whole
   * bind fail with an exception naming the field, rather than leaving that field null. Order of
   * the lookups does not matter, since each pair only writes its own field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the view by id and then castView checks it against the field type, so
    // a layout that uses a different widget class under the same id fails here instead of at the
    // first use of the field.
    view = finder.findRequiredView(source, R.id.imgAvatar, "field 'mImgAvatar'");
    target.mImgAvatar = finder.castView(view, R.id.imgAvatar, "field 'mImgAvatar'");
    view = finder.findRequiredView(source, R.id.imglabelIcon, "field 'imglabelIcon'");
    target.imglabelIcon = finder.castView(view, R.id.imglabelIcon, "field 'imglabelIcon'");
    view = finder.findRequiredView(source, R.id.txtUsername, "field 'mTxtUsername'");
    target.mTxtUsername = finder.castView(view, R.id.txtUsername, "field 'mTxtUsername'");
    view = finder.findRequiredView(source, R.id.relativeAvatar, "field 'mRelativeAvatar'");
    target.mRelativeAvatar = finder.castView(view, R.id.relativeAvatar, "field 'mRelativeAvatar'");
    view = finder.findRequiredView(source, R.id.txtContent, "field 'mTxtContent'");
    target.mTxtContent = finder.castView(view, R.id.txtContent, "field 'mTxtContent'");
    view = finder.findRequiredView(source, R.id.txtTimeStamp, "field 'mTxtTimeStamp'");
    target.mTxtTimeStamp = finder.castView(view, R.id.txtTimeStamp, "field 'mTxtTimeStamp'");
    view = finder.findRequiredView(source, R.id.imgLike, "field 'mImgLike'");
    target.mImgLike = finder.castView(view, R.id.imgLike, "field 'mImgLike'");
    view = finder.findRequiredView(source, R.id.btnMore, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btnMore, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.btnLike, "field 'mBtnLike'");
    target.mBtnLike = finder.castView(view, R.id.btnLike, "field 'mBtnLike'");
    view = finder.findRequiredView(source, R.id.lyLike, "field 'mLyLike'");
    target.mLyLike = finder.castView(view, R.id.lyLike, "field 'mLyLike'");
    view = finder.findRequiredView(source, R.id.imgComment, "field 'imgComment'");
    target.imgComment = finder.castView(view, R.id.imgComment, "field 'imgComment'");
    view = finder.findRequiredView(source, R.id.lyComment, "field 'mLyComment'");
    target.mLyComment = finder.castView(view, R.id.lyComment, "field 'mLyComment'");
    view = finder.findRequiredView(source, R.id.btnWriteComment, "field 'mBtnWriteComment'");
    target.mBtnWriteComment = finder.castView(view, R.id.btnWriteComment, "field 'mBtnWriteComment'");
    view = finder.findRequiredView(source, R.id.imgShare, "field 'imgShare'");
    target.imgShare = finder.castView(view, R.id.imgShare, "field 'imgShare'");
    view = finder.findRequiredView(source, R.id.lyShare, "field 'mLyShare'");
    target.mLyShare = finder.castView(view, R.id.lyShare, "field 'mLyShare'");
    // Assigned without castView because the mViewBgArrow field is declared as a plain View, so any
    // view found under this id fits it.
    view = finder.findRequiredView(source, R.id.viewBgArrow, "field 'mViewBgArrow'");
    target.mViewBgArrow = view;
    view = finder.findRequiredView(source, R.id.imgArrow, "field 'mImgArrow'");
    target.mImgArrow = finder.castView(view, R.id.imgArrow, "field 'mImgArrow'");
    view = finder.findRequiredView(source, R.id.lyFeedControl, "field 'mLyFeedControl'");
    target.mLyFeedControl = finder.castView(view, R.id.lyFeedControl, "field 'mLyFeedControl'");
    view = finder.findRequiredView(source, R.id.txtLikeComment, "field 'mTxtLikeComment'");
    target.mTxtLikeComment = finder.castView(view, R.id.txtLikeComment, "field 'mTxtLikeComment'");
    view = finder.findRequiredView(source, R.id.txtSeenBy, "field 'mTxtSeenBy'");
    target.mTxtSeenBy = finder.castView(view, R.id.txtSeenBy, "field 'mTxtSeenBy'");
    view = finder.findRequiredView(source, R.id.txtKelurahan, "field 'mTxtKelurahan'");
    target.mTxtKelurahan = finder.castView(view, R.id.txtKelurahan, "field 'mTxtKelurahan'");
    view = finder.findRequiredView(source, R.id.lyImage, "field 'lyImage'");
    target.lyImage = finder.castView(view, R.id.lyImage, "field 'lyImage'");
    view = finder.findRequiredView(source, R.id.lyImage2, "field 'lyImage2'");
    target.lyImage2 = finder.castView(view, R.id.lyImage2, "field 'lyImage2'");
    view = finder.findRequiredView(source, R.id.imgForum1, "field 'imgForum1'");
    target.imgForum1 = finder.castView(view, R.id.imgForum1, "field 'imgForum1'");
    view = finder.findRequiredView(source, R.id.lyForum1LoadingGif, "field 'lyForum1LoadingGif'");
    target.lyForum1LoadingGif = finder.castView(view, R.id.lyForum1LoadingGif, "field 'lyForum1LoadingGif'");
    view = finder.findRequiredView(source, R.id.imgForum1LoadingGif, "field 'imgForum1LoadingGif'");
    target.imgForum1LoadingGif = finder.castView(view, R.id.imgForum1LoadingGif, "field 'imgForum1LoadingGif'");
    view = finder.findRequiredView(source, R.id.imgForum2, "field 'imgForum2'");
    target.imgForum2 = finder.castView(view, R.id.imgForum2, "field 'imgForum2'");
    view = finder.findRequiredView(source, R.id.lyForum2LoadingGif, "field 'lyForum2LoadingGif'");
    target.lyForum2LoadingGif = finder.castView(view, R.id.lyForum2LoadingGif, "field 'lyForum2LoadingGif'");
    view = finder.findRequiredView(source, R.id.imgForum2LoadingGif, "field 'imgForum2LoadingGif'");
    target.imgForum2LoadingGif = finder.castView(view, R.id.imgForum2LoadingGif, "field 'imgForum2LoadingGif'");
    view = finder.findRequiredView(source, R.id.imgForum3, "field 'imgForum3'");
    target.imgForum3 = finder.castView(view, R.id.imgForum3, "field 'imgForum3'");
    view = finder.findRequiredView(source, R.id.lyForum3LoadingGif, "field 'lyForum3LoadingGif'");
    target.lyForum3LoadingGif = finder.castView(view, R.id.lyForum3LoadingGif, "field 'lyForum3LoadingGif'");
    view = finder.findRequiredView(source, R.id.imgForum3LoadingGif, "field 'imgForum3LoadingGif'");
    target.imgForum3LoadingGif = finder.castView(view, R.id.imgForum3LoadingGif, "field 'imgForum3LoadingGif'");
    // Here the field name differs from the id: txtImageForum fills textForum, so renaming either
    // side needs the matching change in the @Bind annotation.
    view = finder.findRequiredView(source, R.id.txtImageForum, "field 'textForum'");
    target.textForum = finder.castView(view, R.id.txtImageForum, "field 'textForum'");
    view = finder.findRequiredView(source, R.id.lyImageForum3, "field 'lyImageForum3'");
    target.lyImageForum3 = finder.castView(view, R.id.lyImageForum3, "field 'lyImageForum3'");
    // The lyVote id fills lyVoteContainer, which later holds the inflated vote option rows.
    view = finder.findRequiredView(source, R.id.lyVote, "field 'lyVoteContainer'");
    target.lyVoteContainer = finder.castView(view, R.id.lyVote, "field 'lyVoteContainer'");
    // The lyCommentContainer id fills commentContainer, where the feed row adds up to three
    // comment rows.
    view = finder.findRequiredView(source, R.id.lyCommentContainer, "field 'commentContainer'");
    target.commentContainer = finder.castView(view, R.id.lyCommentContainer, "field 'commentContainer'");
    view = finder.findRequiredView(source, R.id.imgBadge, "field 'imgBadge'");
    target.imgBadge = finder.castView(view, R.id.imgBadge, "field 'imgBadge'");
    view = finder.findRequiredView(source, R.id.imgVote, "field 'imgVote'");
    target.imgVote = finder.castView(view, R.id.imgVote, "field 'imgVote'");
  }

  /**
   * Releases the holder's references to its views, one field at a time, covering the same fields
   * that bind assigns. Nothing is detached from the view tree; only the holder's fields change.
   */
  @Override public void unbind(T target) {
    target.mImgAvatar = null;
    target.imglabelIcon = null;
    target.mTxtUsername = null;
    target.mRelativeAvatar = null;
    target.mTxtContent = null;
    target.mTxtTimeStamp = null;
    target.mImgLike = null;
    target.btnMore = null;
    target.mBtnLike = null;
    target.mLyLike = null;
    target.imgComment = null;
    target.mLyComment = null;
    target.mBtnWriteComment = null;
    target.imgShare = null;
    target.mLyShare = null;
    // Cleared like the others even though it was assigned without a cast, so no field keeps a view
    // alive once unbinding is done.
    target.mViewBgArrow = null;
    target.mImgArrow = null;
    target.mLyFeedControl = null;
    target.mTxtLikeComment = null;
    target.mTxtSeenBy = null;
    target.mTxtKelurahan = null;
    target.lyImage = null;
    target.lyImage2 = null;
    target.imgForum1 = null;
    target.lyForum1LoadingGif = null;
    target.imgForum1LoadingGif = null;
    target.imgForum2 = null;
    target.lyForum2LoadingGif = null;
    target.imgForum2LoadingGif = null;
    target.imgForum3 = null;
    target.lyForum3LoadingGif = null;
    target.imgForum3LoadingGif = null;
    target.textForum = null;
    target.lyImageForum3 = null;
    target.lyVoteContainer = null;
    target.commentContainer = null;
    target.imgBadge = null;
    target.imgVote = null;
  }
}
