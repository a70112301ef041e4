/*
 * Binds MoreFragment's sixteen view fields from an inflated layout and connects ten of them, the
 * rows from linearProfile to linearMoreApp, to the fragment method of the same name. Each of those
 * rows is found, cast to LinearLayout, stored, and then given a listener, so the field and the
 * handler refer to the same view. unbind nulls all sixteen fields, while the click listeners
 * remain on the views.
 */
package org.evriro.android.features.more;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

/**
 * T may be MoreFragment or a subclass; the fields and handler methods it reaches are
 * package-private, which works because the binder sits in the same package.
 */
public class MoreFragment$$ViewBinder<T extends org.evriro.android.features.more.MoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id, or a view that is not of the field's type, throws here with the quoted field
    // name, so the layout and the field types must stay in step.
    view = finder.findRequiredView(source, R.id.linearAdv, "field 'linearAdv'");
    target.linearAdv = finder.castView(view, R.id.linearAdv, "field 'linearAdv'");
    // linearAdv and linearMore1 to linearMore3 are stored only; they get no listener here.
    view = finder.findRequiredView(source, R.id.linearMore1, "field 'linearMore1'");
    target.linearMore1 = finder.castView(view, R.id.linearMore1, "field 'linearMore1'");
    view = finder.findRequiredView(source, R.id.linearMore2, "field 'linearMore2'");
    target.linearMore2 = finder.castView(view, R.id.linearMore2, "field 'linearMore2'");
    view = finder.findRequiredView(source, R.id.linearMore3, "field 'linearMore3'");
    target.linearMore3 = finder.castView(view, R.id.linearMore3, "field 'linearMore3'");
    // The description names both the field and the method, so an error message identifies either
    // use of the view.
    view = finder.findRequiredView(source, R.id.linearProfile, "field 'linearProfile' and method 'linearProfile'");
    target.linearProfile = finder.castView(view, R.id.linearProfile, "field 'linearProfile'");
    // Debouncing drops a second tap that lands before the first click has been handled, so a quick
    // double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearProfile();
      }
    });
    view = finder.findRequiredView(source, R.id.linearShop, "field 'linearShop' and method 'linearShop'");
    target.linearShop = finder.castView(view, R.id.linearShop, "field 'linearShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearShop();
      }
    });
    view = finder.findRequiredView(source, R.id.linearDiskusi, "field 'linearDiskusi' and method 'linearDiskusi'");
    target.linearDiskusi = finder.castView(view, R.id.linearDiskusi, "field 'linearDiskusi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearDiskusi();
      }
    });
    view = finder.findRequiredView(source, R.id.linearInvite, "field 'linearInvite' and method 'linearInvite'");
    target.linearInvite = finder.castView(view, R.id.linearInvite, "field 'linearInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearInvite();
      }
    });
    view = finder.findRequiredView(source, R.id.linearMap, "field 'linearMap' and method 'linearMap'");
    target.linearMap = finder.castView(view, R.id.linearMap, "field 'linearMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearMap();
      }
    });
    view = finder.findRequiredView(source, R.id.linearRanking, "field 'linearRanking' and method 'linearRanking'");
    target.linearRanking = finder.castView(view, R.id.linearRanking, "field 'linearRanking'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearRanking();
      }
    });
    view = finder.findRequiredView(source, R.id.linearFavorite, "field 'linearFavorite' and method 'linearFavorite'");
    target.linearFavorite = finder.castView(view, R.id.linearFavorite, "field 'linearFavorite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearFavorite();
      }
    });
    view = finder.findRequiredView(source, R.id.linearHelp, "field 'linearHelp' and method 'linearHelp'");
    target.linearHelp = finder.castView(view, R.id.linearHelp, "field 'linearHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearHelp();
      }
    });
    view = finder.findRequiredView(source, R.id.linearSettings, "field 'linearSettings' and method 'linearSettings'");
    target.linearSettings = finder.castView(view, R.id.linearSettings, "field 'linearSettings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearSettings();
      }
    });
    view = finder.findRequiredView(source, R.id.linearMoreApp, "field 'linearMoreApp' and method 'linearMoreApp'");
    target.linearMoreApp = finder.castView(view, R.id.linearMoreApp, "field 'linearMoreApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearMoreApp();
      }
    });
    // The pager and its indicator carry no click handlers; they are only stored for the fragment.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mParallaxViewPager'");
    target.mParallaxViewPager = finder.castView(view, R.id.viewPager, "field 'mParallaxViewPager'");
    view = finder.findRequiredView(source, R.id.inkPagerIndicator, "field 'inkPagerIndicator'");
    target.inkPagerIndicator = finder.castView(view, R.id.inkPagerIndicator, "field 'inkPagerIndicator'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the destroyed view tree be released while the fragment object
    // itself lives on, as it can through MoreFragment's static instance.
    target.linearAdv = null;
    target.linearMore1 = null;
    target.linearMore2 = null;
    target.linearMore3 = null;
    target.linearProfile = null;
    target.linearShop = null;
    target.linearDiskusi = null;
    target.linearInvite = null;
    target.linearMap = null;
    target.linearRanking = null;
    target.linearFavorite = null;
    target.linearHelp = null;
    target.linearSettings = null;
    target.linearMoreApp = null;
    target.mParallaxViewPager = null;
    target.inkPagerIndicator = null;
  }
}
