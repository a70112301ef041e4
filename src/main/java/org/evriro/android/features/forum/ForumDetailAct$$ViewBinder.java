/*
 * Connects ForumDetailAct's view fields and handler methods to the inflated layout through
 * ButterKnife. bind looks up each view by resource id in source, casts it into the matching field
 * of target, and installs listeners that forward clicks, long clicks and page changes to the
 * activity's handler methods. unbind clears the same fields again. bind needs the layout holding
 * these ids to exist already, and the fields hold views only between bind and unbind.
 */
package org.evriro.android.features.forum;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

 /**
  * It is typed on T extends ForumDetailAct, so it also serves subclasses of the activity. It
  * writes the activity's package-visible fields directly, which is why it sits in the same
  * package.
  */
 public class ForumDetailAct$$ViewBinder<T extends ForumDetailAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is followed by a cast into the field's type. The description string names the
   * field or method and is used only when a lookup or cast fails. The single local view is reused
   * for every id, so each listener is attached to the view found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so a
    // layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    // This one view backs both a field and a handler, which is why the description names both.
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mListView' and method 'onLongItemCommentClick'");
    target.mListView = finder.castView(view, R.id.lvContent, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemLongClickListener(
      new AdapterView.OnItemLongClickListener() {
        // p2 is the raw list position with header rows included; the activity subtracts the header
        // count itself. Its boolean result tells the list whether the long click was consumed.
        @Override public boolean onItemLongClick(AdapterView<?> p0, View p1, int p2, long p3) {
          return target.onLongItemCommentClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.btnWriteComment, "field 'mBtnWriteComment' and method 'onWriteCommentClick'");
    target.mBtnWriteComment = finder.castView(view, R.id.btnWriteComment, "field 'mBtnWriteComment'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until a runnable it
    // posts to the view has run, so a fast double tap opens the comment dialog only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onWriteCommentClick();
        }
      });
    view = finder.findRequiredView(source, R.id.pbLoadMore, "field 'mProgressLoadMore'");
    target.mProgressLoadMore = finder.castView(view, R.id.pbLoadMore, "field 'mProgressLoadMore'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtContent, "field 'txtContent'");
    target.txtContent = finder.castView(view, R.id.txtContent, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.txtDate, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txtDate, "field 'txtDate'");
    view = finder.findRequiredView(source, R.id.txtUsername, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtUsername, "field 'txtName'");
    // Both arrows route to the same handler, which tells them apart by comparing the clicked view
    // p0 with imgArrowLeft, so the view must be passed through.
    view = finder.findRequiredView(source, R.id.imgArrowLeft, "field 'imgArrowLeft' and method 'onNavigateImageClick'");
    target.imgArrowLeft = finder.castView(view, R.id.imgArrowLeft, "field 'imgArrowLeft'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onNavigateImageClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imgArrowRight, "field 'imgArrowRight' and method 'onNavigateImageClick'");
    target.imgArrowRight = finder.castView(view, R.id.imgArrowRight, "field 'imgArrowRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onNavigateImageClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.imgAvatar, "field 'imgAvatar'");
    // txtCountView and lySeenBy further down both call onSeenClick, giving two tap targets for the
    // same action.
    view = finder.findRequiredView(source, R.id.txtCountView, "field 'txtSeen' and method 'onSeenClick'");
    target.txtSeen = finder.castView(view, R.id.txtCountView, "field 'txtSeen'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onSeenClick();
        }
      });
    view = finder.findRequiredView(source, R.id.lyBottom, "field 'mBottomContainer'");
    // mBottomContainer is declared as a plain View, so the found view is stored without castView.
    target.mBottomContainer = view;
    view = finder.findRequiredView(source, R.id.imgBadge, "field 'imgBadge'");
    target.imgBadge = finder.castView(view, R.id.imgBadge, "field 'imgBadge'");
    view = finder.findRequiredView(source, R.id.imgVote, "field 'imgVote'");
    target.imgVote = finder.castView(view, R.id.imgVote, "field 'imgVote'");
    view = finder.findRequiredView(source, R.id.lyVote, "field 'mVoteContainer'");
    target.mVoteContainer = finder.castView(view, R.id.lyVote, "field 'mVoteContainer'");
    view = finder.findRequiredView(source, R.id.txtTotalVotes, "field 'mTxtTotalVote'");
    target.mTxtTotalVote = finder.castView(view, R.id.txtTotalVotes, "field 'mTxtTotalVote'");
    // lyImage is looked up as optional. When the layout lacks it, view is null and mImageContainer
    // is set to null instead of binding failing.
    view = finder.findOptionalView(source, R.id.lyImage, null);
    target.mImageContainer = finder.castView(view, R.id.lyImage, "field 'mImageContainer'");
    view = finder.findRequiredView(source, R.id.imgCacheForShare, "field 'mImgCache'");
    target.mImgCache = finder.castView(view, R.id.imgCacheForShare, "field 'mImgCache'");
    view = finder.findRequiredView(source, R.id.lyImageLoadingGif, "field 'lyImageLoadingGif'");
    target.lyImageLoadingGif = finder.castView(view, R.id.lyImageLoadingGif, "field 'lyImageLoadingGif'");
    view = finder.findRequiredView(source, R.id.imgLoadingGif, "field 'imgLoadingGif'");
    target.imgLoadingGif = finder.castView(view, R.id.imgLoadingGif, "field 'imgLoadingGif'");
    view = finder.findRequiredView(source, R.id.imgLabel, "field 'mImgStar' and method 'onStarClick'");
    target.mImgStar = finder.castView(view, R.id.imgLabel, "field 'mImgStar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onStarClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnSort, "field 'mBtnSort'");
    target.mBtnSort = finder.castView(view, R.id.btnSort, "field 'mBtnSort'");
    view = finder.findRequiredView(source, R.id.btnLike, "field 'mTxtLike'");
    target.mTxtLike = finder.castView(view, R.id.btnLike, "field 'mTxtLike'");
    view = finder.findRequiredView(source, R.id.imgLike, "field 'mImgLike'");
    target.mImgLike = finder.castView(view, R.id.imgLike, "field 'mImgLike'");
    view = finder.findRequiredView(source, R.id.btnComment, "field 'mTxtComment'");
    target.mTxtComment = finder.castView(view, R.id.btnComment, "field 'mTxtComment'");
    view = finder.findRequiredView(source, R.id.txtCommentCount, "field 'mTxtCommentCount'");
    target.mTxtCommentCount = finder.castView(view, R.id.txtCommentCount, "field 'mTxtCommentCount'");
    view = finder.findRequiredView(source, R.id.lyComment, "field 'lyComment'");
    target.lyComment = finder.castView(view, R.id.lyComment, "field 'lyComment'");
    view = finder.findRequiredView(source, R.id.lvShare, "field 'mRecycleShare'");
    target.mRecycleShare = finder.castView(view, R.id.lvShare, "field 'mRecycleShare'");
    view = finder.findRequiredView(source, R.id.fragmentShare, "field 'mFragmentShare'");
    target.mFragmentShare = finder.castView(view, R.id.fragmentShare, "field 'mFragmentShare'");
    // The pager gets one listener that forwards two of its three callbacks. onPageScrolled stays
    // empty because the activity binds no scroll-offset handler.
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager', method 'onPageSelected', and method 'onPageScrollStateChange'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    ((ViewPager) view).setOnPageChangeListener(
      new ViewPager.OnPageChangeListener() {
        @Override public void onPageScrolled(int p0, float p1, int p2) {
        }

        @Override public void onPageSelected(int p0) {
          target.onPageSelected(p0);
        }

        @Override public void onPageScrollStateChanged(int p0) {
          target.onPageScrollStateChange(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.txtKelurahan, "field 'txtKelurahan'");
    target.txtKelurahan = finder.castView(view, R.id.txtKelurahan, "field 'txtKelurahan'");
    // lyLike and lySeenBy are bound only for clicks. The activity keeps no field for them, so
    // unbind has nothing to clear for these two.
    view = finder.findRequiredView(source, R.id.lyLike, "method 'onLikeClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onLikeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.lySeenBy, "method 'onSeenClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onSeenClick();
        }
      });
  }

  /**
   * It nulls every field that bind assigned, so the activity holds no view references afterwards.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
    target.mBtnWriteComment = null;
    target.mProgressLoadMore = null;
    target.txtTitle = null;
    target.txtContent = null;
    target.txtDate = null;
    target.txtName = null;
    target.imgArrowLeft = null;
    target.imgArrowRight = null;
    target.imgAvatar = null;
    target.txtSeen = null;
    target.mBottomContainer = null;
    target.imgBadge = null;
    target.imgVote = null;
    target.mVoteContainer = null;
    target.mTxtTotalVote = null;
    target.mImageContainer = null;
    target.mImgCache = null;
    target.lyImageLoadingGif = null;
    target.imgLoadingGif = null;
    target.mImgStar = null;
    target.mBtnSort = null;
    target.mTxtLike = null;
    target.mImgLike = null;
    target.mTxtComment = null;
    target.mTxtCommentCount = null;
    target.lyComment = null;
    target.mRecycleShare = null;
    target.mFragmentShare = null;
    target.mViewPager = null;
    target.txtKelurahan = null;
  }
}
