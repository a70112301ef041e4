/*
 * Connects the home header layout's widgets to the HomeHeaderPagerAdapter fields and routes their
 * taps to the adapter's handler methods. bind must run once on the header view before the adapter
 * touches any bound field. Each lookup goes through findRequiredView, so a missing id fails
 * immediately rather than leaving a null field. unbind later clears the stored views, while the
 * click listeners stay attached to the views themselves.
 */
package org.evriro.android.adapter.home_header;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;
import org.evriro.android.widgets.FontTextView;

public class HomeHeaderPagerAdapter$$ViewBinder<T extends HomeHeaderPagerAdapter> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the inflated header view handed to ButterKnife.bind by the adapter. The local
   * view variable is reused for each id in turn, so every cast and listener applies to the view
   * found just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field and method for the error message thrown when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.imgGif, "field 'mImageGif' and method 'onHeaderClick'");
    target.mImageGif = finder.castView(view, R.id.imgGif, "field 'mImageGif'");
    // DebouncingOnClickListener drops a tap that arrives while another debounced tap is still
    // being handled in the same frame, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeaderClick();
      }
    });
    view = finder.findRequiredView(source, R.id.txtKelurahanName, "field 'mKelurahanName' and method 'onKelurahanNameClick'");
    target.mKelurahanName = finder.castView(view, R.id.txtKelurahanName, "field 'mKelurahanName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKelurahanNameClick();
      }
    });
    // Field names and ids are paired as written: mPostCount gets txtReportCount, mAwardCount gets
    // txtForumCount, mStatsCount gets txtTrophyCount and mCitizenCount gets txtMemberCount.
    view = finder.findRequiredView(source, R.id.txtReportCount, "field 'mPostCount'");
    target.mPostCount = finder.castView(view, R.id.txtReportCount, "field 'mPostCount'");
    view = finder.findRequiredView(source, R.id.txtForumCount, "field 'mAwardCount'");
    target.mAwardCount = finder.castView(view, R.id.txtForumCount, "field 'mAwardCount'");
    view = finder.findRequiredView(source, R.id.txtTrophyCount, "field 'mStatsCount'");
    target.mStatsCount = finder.castView(view, R.id.txtTrophyCount, "field 'mStatsCount'");
    view = finder.findRequiredView(source, R.id.txtMemberCount, "field 'mCitizenCount'");
    target.mCitizenCount = finder.castView(view, R.id.txtMemberCount, "field 'mCitizenCount'");
    view = finder.findRequiredView(source, R.id.ratingBarIndicator, "field 'mRatingBar'");
    target.mRatingBar = finder.castView(view, R.id.ratingBarIndicator, "field 'mRatingBar'");
    view = finder.findRequiredView(source, R.id.imgNotif, "field 'mNotifDiskusi'");
    target.mNotifDiskusi = finder.castView(view, R.id.imgNotif, "field 'mNotifDiskusi'");
    view = finder.findRequiredView(source, R.id.btnLeave, "field 'mBtnLeave' and method 'onClickLeaveKelurahan'");
    target.mBtnLeave = finder.castView(view, R.id.btnLeave, "field 'mBtnLeave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLeaveKelurahan();
      }
    });
    // These four container ids only receive click listeners and are never stored, which is why
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.lyReport, "method 'onLaporanClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLaporanClick();
      }
    });
    view = finder.findRequiredView(source, R.id.lyForum, "method 'onDiskusiClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDiskusiClick();
      }
    });
    view = finder.findRequiredView(source, R.id.lyMember, "method 'onMemberClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMemberClick();
      }
    });
    view = finder.findRequiredView(source, R.id.lyTrophy, "method 'onRankingClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRankingClick();
      }
    });
  }

  /**
   * Sets every stored view back to null so the adapter no longer holds views. The views' listeners
   * still reference the target until the views themselves are discarded.
   */
  @Override public void unbind(T target) {
    target.mImageGif = null;
    target.mKelurahanName = null;
    target.mPostCount = null;
    target.mAwardCount = null;
    target.mStatsCount = null;
    target.mCitizenCount = null;
    target.mRatingBar = null;
    target.mNotifDiskusi = null;
    target.mBtnLeave = null;
  }
}
