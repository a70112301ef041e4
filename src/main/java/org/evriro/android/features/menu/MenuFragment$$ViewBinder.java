/*
 * Looks up each view MenuFragment needs in an inflated hierarchy, casts it to the field's type,
 * stores it on the fragment, and wires two click handlers back to fragment methods. bind must run
 * once a view tree exists and before any of these fields is read. unbind nulls the same sixteen
 * fields so the fragment stops holding the views, while the listeners stay attached to the views
 * themselves.
 */
package org.evriro.android.features.menu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

/**
 * T may be MenuFragment or a subclass; the binder writes the fragment's package-private fields
 * directly, which works because it sits in the same package.
 */
public class MenuFragment$$ViewBinder<T extends org.evriro.android.features.menu.MenuFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent, and castView does
    // the same when the view is not the field's type, so a layout change fails here rather than as
    // a later null.
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lvContent, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.imgAvatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.imgWallpaper, "field 'imgWallpaper'");
    target.imgWallpaper = finder.castView(view, R.id.imgWallpaper, "field 'imgWallpaper'");
    view = finder.findRequiredView(source, R.id.txtTotalFolowing, "field 'txtTotalFollowing'");
    target.txtTotalFollowing = finder.castView(view, R.id.txtTotalFolowing, "field 'txtTotalFollowing'");
    view = finder.findRequiredView(source, R.id.txtTotalFolowers, "field 'txtTotalFollowers'");
    target.txtTotalFollowers = finder.castView(view, R.id.txtTotalFolowers, "field 'txtTotalFollowers'");
    view = finder.findRequiredView(source, R.id.txtUsername, "field 'txtUsername'");
    target.txtUsername = finder.castView(view, R.id.txtUsername, "field 'txtUsername'");
    view = finder.findRequiredView(source, R.id.txtGem, "field 'txtGem'");
    target.txtGem = finder.castView(view, R.id.txtGem, "field 'txtGem'");
    // The txtWallet field is filled from the view with id txtCaption; the description names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.txtCaption, "field 'txtWallet'");
    target.txtWallet = finder.castView(view, R.id.txtCaption, "field 'txtWallet'");
    view = finder.findRequiredView(source, R.id.txtCurrentLevel, "field 'txtCurrentLevel'");
    target.txtCurrentLevel = finder.castView(view, R.id.txtCurrentLevel, "field 'txtCurrentLevel'");
    // lyContent and lyWallet are plain View fields, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.lyContent, "field 'lyContent'");
    target.lyContent = view;
    view = finder.findRequiredView(source, R.id.menu_info_wallet, "field 'lyWallet' and method 'onWalletEventClick'");
    target.lyWallet = view;
    // The debouncing listener drops a click that lands before the previous one has been handled,
    // so a quick double tap starts the balance screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWalletEventClick();
      }
    });
    view = finder.findRequiredView(source, R.id.txtEvent, "field 'txtEvent'");
    target.txtEvent = finder.castView(view, R.id.txtEvent, "field 'txtEvent'");
    view = finder.findRequiredView(source, R.id.txtWaitCount, "field 'txtWaitCount'");
    target.txtWaitCount = finder.castView(view, R.id.txtWaitCount, "field 'txtWaitCount'");
    view = finder.findRequiredView(source, R.id.txtProcessCount, "field 'txtProcessCount'");
    target.txtProcessCount = finder.castView(view, R.id.txtProcessCount, "field 'txtProcessCount'");
    view = finder.findRequiredView(source, R.id.txtCompleteCount, "field 'txtCompleteCount'");
    target.txtCompleteCount = finder.castView(view, R.id.txtCompleteCount, "field 'txtCompleteCount'");
    view = finder.findRequiredView(source, R.id.lyBottom, "field 'mFooterContainer'");
    target.mFooterContainer = finder.castView(view, R.id.lyBottom, "field 'mFooterContainer'");
    // lyAvatar is only a click target and no field holds it, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.lyAvatar, "method 'onAvatarClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners set in bind are left on the views; only the references held by the fragment are
    // dropped.
    target.mListView = null;
    target.imgAvatar = null;
    target.imgWallpaper = null;
    target.txtTotalFollowing = null;
    target.txtTotalFollowers = null;
    target.txtUsername = null;
    target.txtGem = null;
    target.txtWallet = null;
    target.txtCurrentLevel = null;
    target.lyContent = null;
    target.lyWallet = null;
    target.txtEvent = null;
    target.txtWaitCount = null;
    target.txtProcessCount = null;
    target.txtCompleteCount = null;
    target.mFooterContainer = null;
  }
}
