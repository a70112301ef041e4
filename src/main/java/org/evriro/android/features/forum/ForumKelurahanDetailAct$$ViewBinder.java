/*
 * Connects the views of ForumKelurahanDetailAct's layout to the activity's fields and sends view
 * events to its handler methods. bind looks up each view by id in the source through the
 * ButterKnife Finder, casts it to the field's type and stores it. It also attaches listeners: a
 * long press on the list, debounced clicks on several views, and page changes on the pager. unbind
 * sets back to null every field that bind assigned, but leaves the listeners on the views. bind
 * needs the layout already in place, because findRequiredView fails for any id it cannot find.
 */
package org.evriro.android.features.forum;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;
import org.evriro.android.widgets.FontTextView;

/**
 * The type parameter lets the same binder fill a subclass of ForumKelurahanDetailAct, because it
 * only touches fields declared on the activity.
 */
public class ForumKelurahanDetailAct$$ViewBinder<T extends ForumKelurahanDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.pbLoadMore, "field 'mProgressLoadMore'");
    target.mProgressLoadMore = finder.castView(view, R.id.pbLoadMore, "field 'mProgressLoadMore'");
    // The list gets both a field and a long-press listener, so the description names both; the
    // cast to AdapterView is what makes setOnItemLongClickListener available.
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mListView' and method 'onLongItemCommentClick'");
    target.mListView = finder.castView(view, R.id.lvContent, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position is passed on, and the boolean returned tells the list whether the
        // long press was consumed.
        return target.onLongItemCommentClick(p2);
      }
    });
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtContent, "field 'txtContent'");
    target.txtContent = finder.castView(view, R.id.txtContent, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.txtDate, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txtDate, "field 'txtDate'");
    // The id txtUsername feeds a field named txtName.
    view = finder.findRequiredView(source, R.id.txtUsername, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtUsername, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.imgBadge, "field 'imgBadge'");
    target.imgBadge = finder.castView(view, R.id.imgBadge, "field 'imgBadge'");
    view = finder.findRequiredView(source, R.id.imgVote, "field 'imgVote'");
    target.imgVote = finder.castView(view, R.id.imgVote, "field 'imgVote'");
    view = finder.findRequiredView(source, R.id.imgArrowLeft, "field 'imgArrowLeft'");
    target.imgArrowLeft = finder.castView(view, R.id.imgArrowLeft, "field 'imgArrowLeft'");
    view = finder.findRequiredView(source, R.id.imgArrowRight, "field 'imgArrowRight'");
    target.imgArrowRight = finder.castView(view, R.id.imgArrowRight, "field 'imgArrowRight'");
    view = finder.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.imgAvatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.txtCountView, "field 'txtSeen' and method 'onSeenClick'");
    target.txtSeen = finder.castView(view, R.id.txtCountView, "field 'txtSeen'");
    // DebouncingOnClickListener ignores clicks that arrive too quickly after the last one, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeenClick();
      }
    });
    view = finder.findRequiredView(source, R.id.lyBottom, "field 'mBottomContainer'");
    // The field is declared as a plain View, so the found view is stored without a cast.
    target.mBottomContainer = view;
    view = finder.findRequiredView(source, R.id.lyVote, "field 'mVoteContainer'");
    target.mVoteContainer = finder.castView(view, R.id.lyVote, "field 'mVoteContainer'");
    view = finder.findRequiredView(source, R.id.txtTotalVotes, "field 'mTxtTotalVote'");
    target.mTxtTotalVote = finder.castView(view, R.id.txtTotalVotes, "field 'mTxtTotalVote'");
    // This is the only optional lookup, so mImageContainer ends up null when the layout has no
    // lyImage.
    view = finder.findOptionalView(source, R.id.lyImage, null);
    target.mImageContainer = finder.castView(view, R.id.lyImage, "field 'mImageContainer'");
    view = finder.findRequiredView(source, R.id.imgLabel, "field 'mImgStar' and method 'onStarClick'");
    target.mImgStar = finder.castView(view, R.id.imgLabel, "field 'mImgStar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStarClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnLike, "field 'mTxtLike'");
    target.mTxtLike = finder.castView(view, R.id.btnLike, "field 'mTxtLike'");
    view = finder.findRequiredView(source, R.id.imgLike, "field 'mImgLike'");
    target.mImgLike = finder.castView(view, R.id.imgLike, "field 'mImgLike'");
    view = finder.findRequiredView(source, R.id.txtLikeComment, "field 'mTxtLikeComment'");
    target.mTxtLikeComment = finder.castView(view, R.id.txtLikeComment, "field 'mTxtLikeComment'");
    view = finder.findRequiredView(source, R.id.lyComment, "field 'lyComment' and method 'onCommentClick'");
    target.lyComment = finder.castView(view, R.id.lyComment, "field 'lyComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnSort, "field 'mBtnSort'");
    target.mBtnSort = finder.castView(view, R.id.btnSort, "field 'mBtnSort'");
    view = finder.findRequiredView(source, R.id.btnComment, "field 'mTxtComment'");
    target.mTxtComment = finder.castView(view, R.id.btnComment, "field 'mTxtComment'");
    view = finder.findRequiredView(source, R.id.txtCommentCount, "field 'mTxtCommentCount'");
    target.mTxtCommentCount = finder.castView(view, R.id.txtCommentCount, "field 'mTxtCommentCount'");
    view = finder.findRequiredView(source, R.id.txtKelurahan, "field 'txtKelurahan'");
    target.txtKelurahan = finder.castView(view, R.id.txtKelurahan, "field 'txtKelurahan'");
    // lyShare has no field and is bound only for its click handler.
    view = finder.findRequiredView(source, R.id.lyShare, "method 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = finder.findRequiredView(source, R.id.lyLike, "method 'onLikeClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    // onSeenClick is reached from both lySeenBy and txtCountView, so tapping either opens the same
    // list.
    view = finder.findRequiredView(source, R.id.lySeenBy, "method 'onSeenClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSeenClick();
      }
    });
    // The pager has no field, and onPageScrolled is left empty because the activity has no handler
    // for it.
    view = finder.findRequiredView(source, R.id.pager, "method 'onPageSelected' and method 'onPageScrollStateChange'");
    ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }

      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageScrollStateChanged(int p0) {
        target.onPageScrollStateChange(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mSwipeRefreshLayout = null;
    target.mProgressLoadMore = null;
    target.mListView = null;
    target.txtTitle = null;
    target.txtContent = null;
    target.txtDate = null;
    target.txtName = null;
    target.imgBadge = null;
    target.imgVote = null;
    target.imgArrowLeft = null;
    target.imgArrowRight = null;
    target.imgAvatar = null;
    target.txtSeen = null;
    target.mBottomContainer = null;
    target.mVoteContainer = null;
    target.mTxtTotalVote = null;
    target.mImageContainer = null;
    target.mImgStar = null;
    target.mTxtLike = null;
    target.mImgLike = null;
    target.mTxtLikeComment = null;
    target.lyComment = null;
    target.mBtnSort = null;
    target.mTxtComment = null;
    target.mTxtCommentCount = null;
    target.txtKelurahan = null;
  }
}
