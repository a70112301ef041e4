/*
 * Connects KelurahanProfileFragment to its inflated layout for ButterKnife. bind looks up each
 * required view by id in source and casts it into the matching fragment field. For clickable views
 * it also attaches a DebouncingOnClickListener that calls the fragment's handler. unbind later
 * clears the same fields, so bind must run first and the fragment must not use those fields after
 * unbind. Views wired only to a click method get no field and are not touched by unbind.
 */
package org.evriro.android.features.kelurahan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

/**
 * T is bounded by KelurahanProfileFragment, so subclasses can share this binder. The fragment's
 * bound fields and handlers must be visible from this package, since bind assigns and calls them
 * directly.
 */
public class KelurahanProfileFragment$$ViewBinder<T extends KelurahanProfileFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup. findRequiredView throws when the id is absent
    // from source, so a layout missing any of these ids fails at bind time. The quoted text names
    // the field or method for that error message.
    View view;
    view = finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.imgGif, "field 'mImageGif'");
    target.mImageGif = finder.castView(view, R.id.imgGif, "field 'mImageGif'");
    // txtKelurahanName is both a field and a click target: the view is cast into mKelurahanName,
    // and the same lookup also receives the listener for onAvatarClick.
    view = finder.findRequiredView(source, R.id.txtKelurahanName, "field 'mKelurahanName' and method 'onAvatarClick'");
    target.mKelurahanName = finder.castView(view, R.id.txtKelurahanName, "field 'mKelurahanName'");
    // DebouncingOnClickListener drops a click that arrives right after another handled click on a
    // debounced view, so a double tap opens one screen. doClick only forwards to the fragment and
    // ignores its view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    view = finder.findRequiredView(source, R.id.txtReportCount, "field 'mReportCount'");
    target.mReportCount = finder.castView(view, R.id.txtReportCount, "field 'mReportCount'");
    view = finder.findRequiredView(source, R.id.txtForumCount, "field 'mForumCount'");
    target.mForumCount = finder.castView(view, R.id.txtForumCount, "field 'mForumCount'");
    view = finder.findRequiredView(source, R.id.txtTrophyCount, "field 'mTrophyCount'");
    target.mTrophyCount = finder.castView(view, R.id.txtTrophyCount, "field 'mTrophyCount'");
    view = finder.findRequiredView(source, R.id.txtMemberCount, "field 'mMemberCount'");
    target.mMemberCount = finder.castView(view, R.id.txtMemberCount, "field 'mMemberCount'");
    view = finder.findRequiredView(source, R.id.ratingBarIndicator, "field 'mRatingBarHeader'");
    target.mRatingBarHeader = finder.castView(view, R.id.ratingBarIndicator, "field 'mRatingBarHeader'");
    view = finder.findRequiredView(source, R.id.txtDescription, "field 'mTxtDescription'");
    target.mTxtDescription = finder.castView(view, R.id.txtDescription, "field 'mTxtDescription'");
    view = finder.findRequiredView(source, R.id.txtJmlWarga, "field 'mTxtJmlWarga'");
    target.mTxtJmlWarga = finder.castView(view, R.id.txtJmlWarga, "field 'mTxtJmlWarga'");
    view = finder.findRequiredView(source, R.id.txtPhone, "field 'mTxtPhone' and method 'onPhoneClicK'");
    target.mTxtPhone = finder.castView(view, R.id.txtPhone, "field 'mTxtPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClicK();
      }
    });
    view = finder.findRequiredView(source, R.id.txtKelurahan, "field 'mTxtKelurahan'");
    target.mTxtKelurahan = finder.castView(view, R.id.txtKelurahan, "field 'mTxtKelurahan'");
    // The btnLeave id feeds both the field named btnJoin and onButtonJoinClick. A renamed id in
    // the layout has to be matched here and in the fragment's annotations.
    view = finder.findRequiredView(source, R.id.btnLeave, "field 'btnJoin' and method 'onButtonJoinClick'");
    target.btnJoin = finder.castView(view, R.id.btnLeave, "field 'btnJoin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonJoinClick();
      }
    });
    view = finder.findRequiredView(source, R.id.txtRating, "field 'mTxtRating'");
    target.mTxtRating = finder.castView(view, R.id.txtRating, "field 'mTxtRating'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.ratingBar, "field 'mRatingBar'");
    view = finder.findRequiredView(source, R.id.txtTotalDonation, "field 'mTxtTotalDonation'");
    target.mTxtTotalDonation = finder.castView(view, R.id.txtTotalDonation, "field 'mTxtTotalDonation'");
    view = finder.findRequiredView(source, R.id.imgEditKelurahan, "field 'mImgEditKelurahan' and method 'onEditProfileClick'");
    target.mImgEditKelurahan = finder.castView(view, R.id.imgEditKelurahan, "field 'mImgEditKelurahan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfileClick();
      }
    });
    view = finder.findRequiredView(source, R.id.layoutGraphView, "field 'layoutGraphView'");
    target.layoutGraphView = finder.castView(view, R.id.layoutGraphView, "field 'layoutGraphView'");
    view = finder.findRequiredView(source, R.id.cardRangking, "field 'cardRangking'");
    target.cardRangking = finder.castView(view, R.id.cardRangking, "field 'cardRangking'");
    view = finder.findRequiredView(source, R.id.textMyRanking, "field 'textMyRanking'");
    target.textMyRanking = finder.castView(view, R.id.textMyRanking, "field 'textMyRanking'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.lyFeedHeader, "field 'lyFeedHeader'");
    target.lyFeedHeader = finder.castView(view, R.id.lyFeedHeader, "field 'lyFeedHeader'");
    // From here on each id is wired to a click method only. No field keeps these views, so the
    // listener lives on the view alone.
    view = finder.findRequiredView(source, R.id.lyMember, "method 'onMemberClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemberClick();
      }
    });
    view = finder.findRequiredView(source, R.id.lyTrophy, "method 'onRankingClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRankingClick();
      }
    });
    view = finder.findRequiredView(source, R.id.textGiveARankNew, "method 'onGiveARank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGiveARank();
      }
    });
    view = finder.findRequiredView(source, R.id.lyReport, "method 'onLaporanClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLaporanClick();
      }
    });
    view = finder.findRequiredView(source, R.id.lyForum, "method 'onDiskusiClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiskusiClick();
      }
    });
  }

  /**
   * Nulls exactly the fields that bind assigned, in the same order, dropping the fragment's
   * references to the old view tree. Click listeners set in bind stay on the views, and the five
   * method-only views have nothing to clear.
   */
  @Override
  public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mImageGif = null;
    target.mKelurahanName = null;
    target.mReportCount = null;
    target.mForumCount = null;
    target.mTrophyCount = null;
    target.mMemberCount = null;
    target.mRatingBarHeader = null;
    target.mTxtDescription = null;
    target.mTxtJmlWarga = null;
    target.mTxtPhone = null;
    target.mTxtKelurahan = null;
    target.btnJoin = null;
    target.mTxtRating = null;
    target.mRatingBar = null;
    target.mTxtTotalDonation = null;
    target.mImgEditKelurahan = null;
    target.layoutGraphView = null;
    target.cardRangking = null;
    target.textMyRanking = null;
    target.mScrollView = null;
    target.lyFeedHeader = null;
  }
}
