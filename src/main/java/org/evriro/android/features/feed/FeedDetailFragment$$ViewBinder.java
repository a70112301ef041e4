/*
 * Connects FeedDetailFragment's view fields and click handlers to an inflated layout, and later
 * releases them. bind looks up each required id in source through the Finder. It casts the view to
 * the field's declared type unless the field is a plain View, then stores it on the target. For
 * ids that have a handler, it installs a DebouncingOnClickListener that forwards to a method on
 * the target. It finishes by reading one dimension into mPadding. unbind nulls the same view
 * fields, so bind must run before any of those fields are read.
 */
package org.evriro.android.features.feed;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

// Generated code from Butter Knife. Do not modify!
public class FeedDetailFragment$$ViewBinder<T extends org.evriro.android.features.feed.FeedDetailFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Runs straight through in one fixed order and reuses the single local view for every lookup.
   * findRequiredView throws when an id is absent from the layout, and its message uses the quoted
   * description to name the field or method that needed the view. So if the layout drops any of
   * these ids, binding stops at the first missing one and the later fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mTopView is stored without castView because the fragment declares it as a plain View. The
    // same holds for mMiddleView, btnSeen, lyProgressView and both donate dividers.
    view = finder.findRequiredView(source, R.id.lyTop, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.lyMiddle, "field 'mMiddleView'");
    target.mMiddleView = view;
    // One lookup serves both the field and the click binding, which is why the description names
    // both. The listener below goes on the same view object that is cast and stored.
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgHeader' and method 'onImageHeaderClick'");
    // castView converts the view to the field's declared type. A mismatch between the layout's
    // widget class and the fragment's field type fails here, with this description, rather than
    // later when the field is used.
    target.imgHeader = finder.castView(view, R.id.imgContent, "field 'imgHeader'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled the current one. A fast double tap therefore reaches onImageHeaderClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onImageHeaderClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imgRibbon, "field 'imgRibbon'");
    target.imgRibbon = finder.castView(view, R.id.imgRibbon, "field 'imgRibbon'");
    view = finder.findRequiredView(source, R.id.revealView, "field 'mRevealColorView'");
    target.mRevealColorView = finder.castView(view, R.id.revealView, "field 'mRevealColorView'");
    view = finder.findRequiredView(source, R.id.txtAddress, "field 'txtAddress'");
    target.txtAddress = finder.castView(view, R.id.txtAddress, "field 'txtAddress'");
    view = finder.findRequiredView(source, R.id.lyAddress, "field 'lyLocation'");
    target.lyLocation = finder.castView(view, R.id.lyAddress, "field 'lyLocation'");
    view = finder.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.imgAvatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.imgLabel, "field 'imgLabel'");
    target.imgLabel = finder.castView(view, R.id.imgLabel, "field 'imgLabel'");
    view = finder.findRequiredView(source, R.id.imgLabelStatus, "field 'imgLabelStatus'");
    target.imgLabelStatus = finder.castView(view, R.id.imgLabelStatus, "field 'imgLabelStatus'");
    // The field names do not always follow the ids. lyBottom1 feeds lyClicked, imgIndicator feeds
    // imgStreetView, btnSubmit feeds btnProgress and txtCountBack feeds imgCountBack. The pairs
    // come from the fragment's @Bind and @OnClick annotations, so renaming either side means
    // changing both files.
    view = finder.findRequiredView(source, R.id.lyBottom1, "field 'lyClicked'");
    target.lyClicked = finder.castView(view, R.id.lyBottom1, "field 'lyClicked'");
    view = finder.findRequiredView(source, R.id.imgIndicator, "field 'imgStreetView'");
    target.imgStreetView = finder.castView(view, R.id.imgIndicator, "field 'imgStreetView'");
    // btnSubmit is both stored as btnProgress and made clickable. Its taps go to onProgressClick,
    // which the fragment routes to its progress dialog.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnProgress' and method 'onProgressClick'");
    target.btnProgress = finder.castView(view, R.id.btnSubmit, "field 'btnProgress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onProgressClick();
      }
    });
    view = finder.findRequiredView(source, R.id.txtUsername, "field 'txtUsername'");
    target.txtUsername = finder.castView(view, R.id.txtUsername, "field 'txtUsername'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.txtTimeStamp, "field 'txtTimeStamp'");
    target.txtTimeStamp = finder.castView(view, R.id.txtTimeStamp, "field 'txtTimeStamp'");
    // btnLike and btnMaps below are each cast to the field type and given a click forwarder in the
    // same lookup.
    view = finder.findRequiredView(source, R.id.btnLike, "field 'btnLike' and method 'onLikeClick'");
    target.btnLike = finder.castView(view, R.id.btnLike, "field 'btnLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnMaps, "field 'btnMaps' and method 'onMapsClick'");
    target.btnMaps = finder.castView(view, R.id.btnMaps, "field 'btnMaps'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onMapsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.lyHeaderComment, "field 'headerCommentContainer'");
    target.headerCommentContainer = finder.castView(view, R.id.lyHeaderComment, "field 'headerCommentContainer'");
    view = finder.findRequiredView(source, R.id.lyComment, "field 'commentContainer'");
    target.commentContainer = finder.castView(view, R.id.lyComment, "field 'commentContainer'");
    view = finder.findRequiredView(source, R.id.txtContent, "field 'txtContent'");
    target.txtContent = finder.castView(view, R.id.txtContent, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.pbLoadMore, "field 'mProgressOnMaps'");
    target.mProgressOnMaps = finder.castView(view, R.id.pbLoadMore, "field 'mProgressOnMaps'");
    // btnSeen stays an uncast View. The fragment only sets a click listener on it and needs no
    // widget-specific calls.
    view = finder.findRequiredView(source, R.id.lySeenBy, "field 'btnSeen'");
    target.btnSeen = view;
    view = finder.findRequiredView(source, R.id.txtCountView, "field 'txtCountView'");
    target.txtCountView = finder.castView(view, R.id.txtCountView, "field 'txtCountView'");
    // The field is an ImageView, so the widget with id txtCountBack must be an ImageView (or a
    // subclass) for castView to succeed.
    view = finder.findRequiredView(source, R.id.txtCountBack, "field 'imgCountBack'");
    target.imgCountBack = finder.castView(view, R.id.txtCountBack, "field 'imgCountBack'");
    view = finder.findRequiredView(source, R.id.videoView, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.videoView, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.txtCurrentLevel, "field 'txtCurrentLevel'");
    target.txtCurrentLevel = finder.castView(view, R.id.txtCurrentLevel, "field 'txtCurrentLevel'");
    view = finder.findRequiredView(source, R.id.lvShare, "field 'mRecyclerShare'");
    target.mRecyclerShare = finder.castView(view, R.id.lvShare, "field 'mRecyclerShare'");
    // The favourite button's click goes to doFavorite. That method animates the first child of
    // this layout, so the layout must have a child at index 0.
    view = finder.findRequiredView(source, R.id.btnFavComment, "field 'mBtnFavComment' and method 'doFavorite'");
    target.mBtnFavComment = finder.castView(view, R.id.btnFavComment, "field 'mBtnFavComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doFavorite();
      }
    });
    // The ids txtForgot and txtFoundQlue back txtCommentTitle and txtProgressTitle.
    view = finder.findRequiredView(source, R.id.txtForgot, "field 'txtCommentTitle'");
    target.txtCommentTitle = finder.castView(view, R.id.txtForgot, "field 'txtCommentTitle'");
    view = finder.findRequiredView(source, R.id.txtFoundQlue, "field 'txtProgressTitle'");
    target.txtProgressTitle = finder.castView(view, R.id.txtFoundQlue, "field 'txtProgressTitle'");
    view = finder.findRequiredView(source, R.id.lyProgress, "field 'mProgressContainer'");
    target.mProgressContainer = finder.castView(view, R.id.lyProgress, "field 'mProgressContainer'");
    // lyBottom is kept as a plain View, while the three status buttons after it are cast to the
    // fragment's FlatButton type.
    view = finder.findRequiredView(source, R.id.lyBottom, "field 'lyProgressView'");
    target.lyProgressView = view;
    view = finder.findRequiredView(source, R.id.lyWaiting, "field 'lyWaiting'");
    target.lyWaiting = finder.castView(view, R.id.lyWaiting, "field 'lyWaiting'");
    view = finder.findRequiredView(source, R.id.lyOnProgress, "field 'lyOnProgress'");
    target.lyOnProgress = finder.castView(view, R.id.lyOnProgress, "field 'lyOnProgress'");
    view = finder.findRequiredView(source, R.id.lyComplete, "field 'lyComplete'");
    target.lyComplete = finder.castView(view, R.id.lyComplete, "field 'lyComplete'");
    view = finder.findRequiredView(source, R.id.lyDonate, "field 'lyDonate'");
    target.lyDonate = finder.castView(view, R.id.lyDonate, "field 'lyDonate'");
    view = finder.findRequiredView(source, R.id.viewDividerDonate, "field 'viewDividerDonate'");
    target.viewDividerDonate = view;
    view = finder.findRequiredView(source, R.id.viewDividerDonate2, "field 'viewDividerDonate2'");
    target.viewDividerDonate2 = view;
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
    view = finder.findRequiredView(source, R.id.btnDonate, "field 'btnDonate' and method 'navigateToDonate'");
    target.btnDonate = finder.castView(view, R.id.btnDonate, "field 'btnDonate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.navigateToDonate();
      }
    });
    // This is the only forwarder that passes the clicked view along, because onSortCommentClick
    // declares a View parameter. Every other forwarded method takes no arguments.
    view = finder.findRequiredView(source, R.id.btnSort, "field 'btnSorting' and method 'onSortCommentClick'");
    target.btnSorting = finder.castView(view, R.id.btnSort, "field 'btnSorting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSortCommentClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgBadge, "field 'imgBadge'");
    target.imgBadge = finder.castView(view, R.id.imgBadge, "field 'imgBadge'");
    view = finder.findRequiredView(source, R.id.imgVote, "field 'imgVote'");
    target.imgVote = finder.castView(view, R.id.imgVote, "field 'imgVote'");
    view = finder.findRequiredView(source, R.id.imgProgressStatus, "field 'imgProgressStatus'");
    target.imgProgressStatus = finder.castView(view, R.id.imgProgressStatus, "field 'imgProgressStatus'");
    view = finder.findRequiredView(source, R.id.textProgressStatus, "field 'textProgressStatus'");
    target.textProgressStatus = finder.castView(view, R.id.textProgressStatus, "field 'textProgressStatus'");
    // The five share-row containers are bound as fields only. Their click sources are the separate
    // image ids bound below: imgWa here, and imgLine, imgFacebook, imgTwitter and imgMessage
    // further down.
    view = finder.findRequiredView(source, R.id.linearButtonShareWa, "field 'linearButtonShareWa'");
    target.linearButtonShareWa = finder.castView(view, R.id.linearButtonShareWa, "field 'linearButtonShareWa'");
    view = finder.findRequiredView(source, R.id.linearButtonShareLine, "field 'linearButtonShareLine'");
    target.linearButtonShareLine = finder.castView(view, R.id.linearButtonShareLine, "field 'linearButtonShareLine'");
    view = finder.findRequiredView(source, R.id.linearButtonShareFacebook, "field 'linearButtonShareFacebook'");
    target.linearButtonShareFacebook = finder.castView(view, R.id.linearButtonShareFacebook, "field 'linearButtonShareFacebook'");
    view = finder.findRequiredView(source, R.id.linearButtonShareTwitter, "field 'linearButtonShareTwitter'");
    target.linearButtonShareTwitter = finder.castView(view, R.id.linearButtonShareTwitter, "field 'linearButtonShareTwitter'");
    view = finder.findRequiredView(source, R.id.linearButtonShareMessage, "field 'linearButtonShareMessage'");
    target.linearButtonShareMessage = finder.castView(view, R.id.linearButtonShareMessage, "field 'linearButtonShareMessage'");
    // imgWa is both a field and a click source. The other four share images have no field and are
    // bound for clicks only.
    view = finder.findRequiredView(source, R.id.imgWa, "field 'imgWa' and method 'onShareWaClick'");
    target.imgWa = finder.castView(view, R.id.imgWa, "field 'imgWa'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShareWaClick();
      }
    });
    // From here to the end of the view bindings, each id is bound only to a click method. The
    // fragment keeps no field for btnWriteComment, imgLine, imgFacebook, imgTwitter, imgMessage or
    // lyLabel, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.btnWriteComment, "method 'onWriteComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onWriteComment();
      }
    });
    view = finder.findRequiredView(source, R.id.imgLine, "method 'onShareLineClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShareLineClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imgFacebook, "method 'onShareFacebookClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShareFacebookClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imgTwitter, "method 'onShareTwitterClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShareTwitterClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imgMessage, "method 'onShareMessageClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onShareMessageClick();
      }
    });
    // Taps on lyLabel reach showReportProgress. That method opens the status dialog only when the
    // post's progress is process or complete.
    view = finder.findRequiredView(source, R.id.lyLabel, "method 'showReportProgress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showReportProgress();
      }
    });
    // The padding is read last, from the resources of the context the Finder derives from source.
    // getDimensionPixelSize rounds the dimension to whole pixels.
    Resources res = finder.getContext(source).getResources();
    target.mPadding = res.getDimensionPixelSize(R.dimen.view_padding_horizontal);
  }

  /**
   * Clears every view field bind assigned, in the same order. The click listeners stay on their
   * views and still reference the target until those views are discarded. mPadding is a primitive
   * int and keeps its value.
   */
  @Override public void unbind(T target) {
    target.mTopView = null;
    target.mMiddleView = null;
    target.imgHeader = null;
    target.imgRibbon = null;
    target.mRevealColorView = null;
    target.txtAddress = null;
    target.lyLocation = null;
    target.imgAvatar = null;
    target.imgLabel = null;
    target.imgLabelStatus = null;
    target.lyClicked = null;
    target.imgStreetView = null;
    target.btnProgress = null;
    target.txtUsername = null;
    target.mScrollView = null;
    target.txtTimeStamp = null;
    target.btnLike = null;
    target.btnMaps = null;
    target.headerCommentContainer = null;
    target.commentContainer = null;
    target.txtContent = null;
    target.txtTitle = null;
    target.mProgressBar = null;
    target.mProgressOnMaps = null;
    target.btnSeen = null;
    target.txtCountView = null;
    target.imgCountBack = null;
    target.mVideoView = null;
    target.txtCurrentLevel = null;
    target.mRecyclerShare = null;
    target.mBtnFavComment = null;
    target.txtCommentTitle = null;
    target.txtProgressTitle = null;
    target.mProgressContainer = null;
    target.lyProgressView = null;
    target.lyWaiting = null;
    target.lyOnProgress = null;
    target.lyComplete = null;
    target.lyDonate = null;
    target.viewDividerDonate = null;
    target.viewDividerDonate2 = null;
    target.txtTotalBacker = null;
    target.txtLabelTotalBacker = null;
    target.txtTotalDayLeft = null;
    target.txtLabelTotalDayLeft = null;
    target.txtTotalFunding = null;
    target.txtTotalNeededFunding = null;
    target.progressFunding = null;
    target.txtFundingPercentage = null;
    target.btnDonate = null;
    target.btnSorting = null;
    target.imgBadge = null;
    target.imgVote = null;
    target.imgProgressStatus = null;
    target.textProgressStatus = null;
    target.linearButtonShareWa = null;
    target.linearButtonShareLine = null;
    target.linearButtonShareFacebook = null;
    target.linearButtonShareTwitter = null;
    target.linearButtonShareMessage = null;
    target.imgWa = null;
  }
}
