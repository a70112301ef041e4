/*
 * Connects ProfileActivity's view fields and click handlers to the views of an inflated layout.
 * bind walks a fixed list of ids. For each id it looks the view up through the ButterKnife finder,
 * casts it to the field's type unless the field is a plain View, and stores it on the target. For
 * eight ids it also installs a click listener that calls a method on the target. unbind later sets
 * every field that bind assigned back to null. bind needs the layout to be in place first, because
 * every lookup is mandatory.
 */
package org.evriro.android.features.profile;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

/**
 * The type parameter lets one binder serve ProfileActivity and any subclass of it.
 * ButterKnife.bind(this) in the activity is what calls into this binder.
 */
public class ProfileActivity$$ViewBinder<T extends ProfileActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches and target receives the results. Lookups run in field
   * order, and the first missing id aborts the whole bind with an exception whose message carries
   * the description string, so later fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and castView throws
    // if the view is not of the field's type. The quoted text only feeds those error messages. The
    // toolbar field is bound from the id test, not from an id named after the field.
    view = finder.findRequiredView(source, R.id.test, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.test, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.imgContent, "field 'mImgContent'");
    target.mImgContent = finder.castView(view, R.id.imgContent, "field 'mImgContent'");
    view = finder.findRequiredView(source, R.id.lyContent, "field 'mLyContent'");
    target.mLyContent = finder.castView(view, R.id.lyContent, "field 'mLyContent'");
    // The description names both the field and the click method, because one missing view breaks
    // both bindings.
    view = finder.findRequiredView(source, R.id.imgAvatar, "field 'mImgAvatar' and method 'onChangeAvatarClick'");
    target.mImgAvatar = finder.castView(view, R.id.imgAvatar, "field 'mImgAvatar'");
    // The listener is attached while view still points at the avatar view. The next lookup
    // reassigns view, so a listener added any later would land on a different view.
    // DebouncingOnClickListener ignores further clicks until the main thread has run the re-enable
    // step posted by the previous click, so a fast double tap calls onChangeAvatarClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onChangeAvatarClick();
      }
    });
    view = finder.findRequiredView(source, R.id.txtDate, "field 'mTxtDate'");
    target.mTxtDate = finder.castView(view, R.id.txtDate, "field 'mTxtDate'");
    view = finder.findRequiredView(source, R.id.txtUsername, "field 'mTxtUsername'");
    target.mTxtUsername = finder.castView(view, R.id.txtUsername, "field 'mTxtUsername'");
    view = finder.findRequiredView(source, R.id.txtCurrentLevel, "field 'mTxtCurrentLevel'");
    target.mTxtCurrentLevel = finder.castView(view, R.id.txtCurrentLevel, "field 'mTxtCurrentLevel'");
    view = finder.findRequiredView(source, R.id.txtNextLevel, "field 'mTxtNextLevel'");
    target.mTxtNextLevel = finder.castView(view, R.id.txtNextLevel, "field 'mTxtNextLevel'");
    view = finder.findRequiredView(source, R.id.bgIndicator, "field 'mBgIndicator'");
    // mBgIndicator, mViewIndicator, mViewSeparator and divider1 are plain View fields, so they are
    // stored without a castView step.
    target.mBgIndicator = view;
    view = finder.findRequiredView(source, R.id.viewIndicator, "field 'mViewIndicator'");
    target.mViewIndicator = view;
    view = finder.findRequiredView(source, R.id.txtExp, "field 'mTxtExp'");
    target.mTxtExp = finder.castView(view, R.id.txtExp, "field 'mTxtExp'");
    view = finder.findRequiredView(source, R.id.lyTop, "field 'mLyTop'");
    target.mLyTop = finder.castView(view, R.id.lyTop, "field 'mLyTop'");
    view = finder.findRequiredView(source, R.id.viewSeparator, "field 'mViewSeparator'");
    target.mViewSeparator = view;
    view = finder.findRequiredView(source, R.id.txtKelurahan, "field 'mTxtKelurahan' and method 'onKelurahanClick'");
    target.mTxtKelurahan = finder.castView(view, R.id.txtKelurahan, "field 'mTxtKelurahan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onKelurahanClick();
      }
    });
    view = finder.findRequiredView(source, R.id.txtBio, "field 'mTxtBio'");
    target.mTxtBio = finder.castView(view, R.id.txtBio, "field 'mTxtBio'");
    // The layout id lyBio fills the field mTyBio, and unbind clears that same field name.
    view = finder.findRequiredView(source, R.id.lyBio, "field 'mTyBio'");
    target.mTyBio = finder.castView(view, R.id.lyBio, "field 'mTyBio'");
    view = finder.findRequiredView(source, R.id.txtGem, "field 'mTxtGem'");
    target.mTxtGem = finder.castView(view, R.id.txtGem, "field 'mTxtGem'");
    view = finder.findRequiredView(source, R.id.btn_edit_profile, "field 'mBtnEditProfile' and method 'onEditProfileClick'");
    target.mBtnEditProfile = finder.castView(view, R.id.btn_edit_profile, "field 'mBtnEditProfile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEditProfileClick();
      }
    });
    // The refresh layout is required here because the activity calls setRefreshing on it from its
    // presenter callbacks.
    view = finder.findRequiredView(source, R.id.refresh_profile, "field 'mRefreshProfile'");
    target.mRefreshProfile = finder.castView(view, R.id.refresh_profile, "field 'mRefreshProfile'");
    view = finder.findRequiredView(source, R.id.text_jumlah_menunggu, "field 'jumlahMenunggu'");
    target.jumlahMenunggu = finder.castView(view, R.id.text_jumlah_menunggu, "field 'jumlahMenunggu'");
    view = finder.findRequiredView(source, R.id.text_jumlah_proses, "field 'jumlahProses'");
    target.jumlahProses = finder.castView(view, R.id.text_jumlah_proses, "field 'jumlahProses'");
    view = finder.findRequiredView(source, R.id.text_jumlah_selesai, "field 'jumlahSelesai'");
    target.jumlahSelesai = finder.castView(view, R.id.text_jumlah_selesai, "field 'jumlahSelesai'");
    // The floating button gets both its field and a click route to onWriteMessageClick. The
    // activity later toggles its visibility through the field.
    view = finder.findRequiredView(source, R.id.fabWriteMessage, "field 'floatingActionButton' and method 'onWriteMessageClick'");
    target.floatingActionButton = finder.castView(view, R.id.fabWriteMessage, "field 'floatingActionButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onWriteMessageClick();
      }
    });
    view = finder.findRequiredView(source, R.id.levelHelper, "field 'levelHelper'");
    target.levelHelper = finder.castView(view, R.id.levelHelper, "field 'levelHelper'");
    view = finder.findRequiredView(source, R.id.divider1, "field 'divider1'");
    target.divider1 = view;
    view = finder.findRequiredView(source, R.id.lyFeedList, "field 'mLyFeedList'");
    target.mLyFeedList = finder.castView(view, R.id.lyFeedList, "field 'mLyFeedList'");
    // Each of the three view-all buttons is stored and also routed to its own activity method:
    // feed, forum or trophy.
    view = finder.findRequiredView(source, R.id.btnViewAllFeed, "field 'mBtnViewAllFeed' and method 'viewAllFeed'");
    target.mBtnViewAllFeed = finder.castView(view, R.id.btnViewAllFeed, "field 'mBtnViewAllFeed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewAllFeed();
      }
    });
    view = finder.findRequiredView(source, R.id.txtNoFeed, "field 'mTxtNoFeed'");
    target.mTxtNoFeed = finder.castView(view, R.id.txtNoFeed, "field 'mTxtNoFeed'");
    view = finder.findRequiredView(source, R.id.lyForumList, "field 'mLyForumList'");
    target.mLyForumList = finder.castView(view, R.id.lyForumList, "field 'mLyForumList'");
    view = finder.findRequiredView(source, R.id.btnViewAllForum, "field 'mBtnViewAllForum' and method 'viewAllForum'");
    target.mBtnViewAllForum = finder.castView(view, R.id.btnViewAllForum, "field 'mBtnViewAllForum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewAllForum();
      }
    });
    view = finder.findRequiredView(source, R.id.txtNoForum, "field 'mTxtNoForum'");
    target.mTxtNoForum = finder.castView(view, R.id.txtNoForum, "field 'mTxtNoForum'");
    view = finder.findRequiredView(source, R.id.lyTrophyList, "field 'mLyTrophyList'");
    target.mLyTrophyList = finder.castView(view, R.id.lyTrophyList, "field 'mLyTrophyList'");
    view = finder.findRequiredView(source, R.id.btnViewAllTrophy, "field 'mBtnViewAllTrophy' and method 'viewAllTrophy'");
    target.mBtnViewAllTrophy = finder.castView(view, R.id.btnViewAllTrophy, "field 'mBtnViewAllTrophy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewAllTrophy();
      }
    });
    view = finder.findRequiredView(source, R.id.txtNoTrophy, "field 'mTxtNoTrophy'");
    target.mTxtNoTrophy = finder.castView(view, R.id.txtNoTrophy, "field 'mTxtNoTrophy'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.imgEdit, "field 'imgEdit'");
    target.imgEdit = finder.castView(view, R.id.imgEdit, "field 'imgEdit'");
    view = finder.findRequiredView(source, R.id.textLevel, "field 'textLevel'");
    target.textLevel = finder.castView(view, R.id.textLevel, "field 'textLevel'");
    view = finder.findRequiredView(source, R.id.imgBadge, "field 'imgBadge'");
    target.imgBadge = finder.castView(view, R.id.imgBadge, "field 'imgBadge'");
    view = finder.findRequiredView(source, R.id.imgBadge1, "field 'imgBadge1'");
    target.imgBadge1 = finder.castView(view, R.id.imgBadge1, "field 'imgBadge1'");
    view = finder.findRequiredView(source, R.id.imgBadge2, "field 'imgBadge2'");
    target.imgBadge2 = finder.castView(view, R.id.imgBadge2, "field 'imgBadge2'");
    // The grid RecyclerView comes from the id feedRecycle. The activity sets its layout manager
    // right after bind returns, so this lookup must succeed first.
    view = finder.findRequiredView(source, R.id.feedRecycle, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.feedRecycle, "field 'recyclerView'");
    // imgHelp has no field, only a click handler. Its description therefore names just the method,
    // and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.imgHelp, "method 'onImgBadge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onImgBadge();
      }
    });
  }

  /**
   * Nulls each of the 41 fields bind assigned, in the same order bind set them. Click listeners
   * installed by bind stay on the views themselves; only the fields are reset.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mImgContent = null;
    target.mLyContent = null;
    target.mImgAvatar = null;
    target.mTxtDate = null;
    target.mTxtUsername = null;
    target.mTxtCurrentLevel = null;
    target.mTxtNextLevel = null;
    target.mBgIndicator = null;
    target.mViewIndicator = null;
    target.mTxtExp = null;
    target.mLyTop = null;
    target.mViewSeparator = null;
    target.mTxtKelurahan = null;
    target.mTxtBio = null;
    target.mTyBio = null;
    target.mTxtGem = null;
    target.mBtnEditProfile = null;
    target.mRefreshProfile = null;
    target.jumlahMenunggu = null;
    target.jumlahProses = null;
    target.jumlahSelesai = null;
    target.floatingActionButton = null;
    target.levelHelper = null;
    target.divider1 = null;
    target.mLyFeedList = null;
    target.mBtnViewAllFeed = null;
    target.mTxtNoFeed = null;
    target.mLyForumList = null;
    target.mBtnViewAllForum = null;
    target.mTxtNoForum = null;
    target.mLyTrophyList = null;
    target.mBtnViewAllTrophy = null;
    target.mTxtNoTrophy = null;
    target.mScrollView = null;
    target.imgEdit = null;
    target.textLevel = null;
    target.imgBadge = null;
    target.imgBadge1 = null;
    target.imgBadge2 = null;
    target.recyclerView = null;
  }
}
