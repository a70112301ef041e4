/*
 * Wires the shop fragment's views and handlers to its layout. bind looks up each required view by
 * id in the source and casts it onto the matching fragment field, then attaches the list item
 * listener and the info button listener. unbind clears the four view fields, so the fragment holds
 * no views once its view is gone. bind must run after the layout is inflated, because
 * findRequiredView throws when an id is missing.
 */
package org.evriro.android.features.shop;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class AvatarShopFragment$$ViewBinder<T extends org.evriro.android.features.shop.AvatarShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtContent, "field 'mTxtContent'");
    target.mTxtContent = finder.castView(view, R.id.txtContent, "field 'mTxtContent'");
    // The same list view is both stored in mLvContent and given an item-click listener, so the
    // description string names the field and the method for error messages.
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mLvContent' and method 'onItemAvatarClicked'");
    target.mLvContent = finder.castView(view, R.id.lvContent, "field 'mLvContent'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the position is forwarded and the row view and row id are dropped, so
          // onItemAvatarClicked looks the avatar up in the adapter by position.
          target.onItemAvatarClicked(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
    // The info button has no field; it is looked up only to attach a debounced click listener,
    // which guards against repeated clicks in quick succession.
    view = finder.findRequiredView(source, R.id.menu_info_point, "method 'onInfoPointClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onInfoPointClicked();
        }
      });
  }

  /**
   * Only field references are nulled here; the listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTxtContent = null;
    target.mLvContent = null;
    target.mSwipeRefreshLayout = null;
    target.mProgressBar = null;
  }
}
