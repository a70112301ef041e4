/*
 * Connects MainActivity's inflated layout to its fields and click handlers. bind looks up each id
 * in source through the Finder, casts the view to the declared field type where needed, stores it
 * on target, and gives some views a debounced listener that calls a handler method on target;
 * unbind later sets the same fields back to null. bind has to run after the layout exists, because
 * findRequiredView fails on an id that is missing from source.
 */
package org.evriro.android.ui.activities;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

/**
 * T is bounded by MainActivity so this class, in the same package, can write the activity's
 * package-private fields and call its package-private handlers directly.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * The text passed with every lookup names the field or method being bound; Finder puts it in the
   * exception when a view is missing or has the wrong type, so a layout change that drops an id
   * fails here with that name.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mToolbar, mContainer and shadownMain are declared as plain View, so they are stored without
    // a castView step.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = view;
    view = finder.findRequiredView(source, R.id.frame_container, "field 'mContainer'");
    target.mContainer = view;
    view = finder.findRequiredView(source, R.id.floatingMenu, "field 'mFloatingMenuView'");
    // castView checks the found view against the field's type, here FloatingMenuNewView, and
    // reports the field by name if it does not match.
    target.mFloatingMenuView = finder.castView(view, R.id.floatingMenu, "field 'mFloatingMenuView'");
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawerLayout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.fab_menu_company, "field 'mFloatingCompany'");
    target.mFloatingCompany = finder.castView(view, R.id.fab_menu_company, "field 'mFloatingCompany'");
    view = finder.findRequiredView(source, R.id.viewBackground, "field 'mViewBackground'");
    target.mViewBackground = finder.castView(view, R.id.viewBackground, "field 'mViewBackground'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'mTextTitle'");
    target.mTextTitle = finder.castView(view, R.id.text_title, "field 'mTextTitle'");
    // One lookup serves both the field and its click handler, which is why the description names
    // both; the listener goes on the same view that was just stored.
    view = finder.findRequiredView(source, R.id.imgSearch, "field 'mButtonSearch' and method 'search'");
    target.mButtonSearch = finder.castView(view, R.id.imgSearch, "field 'mButtonSearch'");
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession and
    // passes the rest to doClick, which only forwards to the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    view = finder.findRequiredView(source, R.id.shadownMain, "field 'shadownMain'");
    target.shadownMain = view;
    view = finder.findRequiredView(source, R.id.inpSearch, "field 'mInpSearch'");
    target.mInpSearch = finder.castView(view, R.id.inpSearch, "field 'mInpSearch'");
    view = finder.findRequiredView(source, R.id.imgLogoQlue, "field 'mLogoQlue' and method 'onImgLogoQlueClick'");
    target.mLogoQlue = finder.castView(view, R.id.imgLogoQlue, "field 'mLogoQlue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgLogoQlueClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imgMap, "field 'mButtonMap' and method 'onImgMapClick'");
    target.mButtonMap = finder.castView(view, R.id.imgMap, "field 'mButtonMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgMapClick();
      }
    });
    view = finder.findRequiredView(source, R.id.textViewNotifChat, "field 'textViewNotifChat'");
    target.textViewNotifChat = finder.castView(view, R.id.textViewNotifChat, "field 'textViewNotifChat'");
    view = finder.findRequiredView(source, R.id.pulsator, "field 'pulsator'");
    target.pulsator = finder.castView(view, R.id.pulsator, "field 'pulsator'");
    view = finder.findRequiredView(source, R.id.imgNewFab, "field 'imgNewFab' and method 'onShowFab'");
    target.imgNewFab = finder.castView(view, R.id.imgNewFab, "field 'imgNewFab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowFab();
      }
    });
    view = finder.findRequiredView(source, R.id.imgMore, "field 'imgMore'");
    target.imgMore = finder.castView(view, R.id.imgMore, "field 'imgMore'");
    view = finder.findRequiredView(source, R.id.imgShop, "field 'imgShop'");
    target.imgShop = finder.castView(view, R.id.imgShop, "field 'imgShop'");
    view = finder.findRequiredView(source, R.id.imgFavorite, "field 'imgFavorite'");
    target.imgFavorite = finder.castView(view, R.id.imgFavorite, "field 'imgFavorite'");
    view = finder.findRequiredView(source, R.id.imgInvite, "field 'imgInvite'");
    target.imgInvite = finder.castView(view, R.id.imgInvite, "field 'imgInvite'");
    view = finder.findRequiredView(source, R.id.imgRanking, "field 'imgRangking'");
    target.imgRangking = finder.castView(view, R.id.imgRanking, "field 'imgRangking'");
    view = finder.findRequiredView(source, R.id.imgMore1, "field 'imgMore1'");
    target.imgMore1 = finder.castView(view, R.id.imgMore1, "field 'imgMore1'");
    // From here on the views are found only to attach listeners: no field is set, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btnNotification, "method 'onNotificationClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotificationClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ly_showcase_report, "method 'onShowcaseReportClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowcaseReportClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.fab_menu_forum, "method 'onForumClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForumClick();
      }
    });
    view = finder.findRequiredView(source, R.id.fab_menu_post, "method 'onPostClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPostClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnNavFilter, "method 'onFilterClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to ImageButton for onFilterClick; the names and indexes
        // describe the parameter mapping for the error message if that cast fails.
        target.onFilterClick((ImageButton) finder.castParam(v, "doClick", 0, "onFilterClick", 0));
      }
    });
  }

  /**
   * Clears every field that bind assigned, so the activity no longer holds the views; the
   * listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mContainer = null;
    target.mFloatingMenuView = null;
    target.mDrawerLayout = null;
    target.mFloatingCompany = null;
    target.mViewBackground = null;
    target.mTextTitle = null;
    target.mButtonSearch = null;
    target.shadownMain = null;
    target.mInpSearch = null;
    target.mLogoQlue = null;
    target.mButtonMap = null;
    target.textViewNotifChat = null;
    target.pulsator = null;
    target.imgNewFab = null;
    target.imgMore = null;
    target.imgShop = null;
    target.imgFavorite = null;
    target.imgInvite = null;
    target.imgRangking = null;
    target.imgMore1 = null;
  }
}
