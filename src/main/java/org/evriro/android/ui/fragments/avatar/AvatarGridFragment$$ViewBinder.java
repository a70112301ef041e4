/*
 * Wires an AvatarGridFragment to the views inside its inflated layout. bind looks up each id with
 * findRequiredView, which fails with the given description when the view is absent, and uses
 * castView to type it before storing it in the fragment's field. The grid gets item-click and
 * item-long-click listeners, and the done button gets a click listener; all three pass the event
 * straight to fragment methods. unbind nulls the same eight fields, so bind must run again before
 * the fragment touches them.
 */
package org.evriro.android.ui.fragments.avatar;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class AvatarGridFragment$$ViewBinder<T extends org.evriro.android.ui.fragments.avatar.AvatarGridFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lvContent view is used three times: it fills mGridView and it receives both item
    // listeners below.
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mGridView', method 'onItemAvatarClick', and method 'onItemLongAvatarLongClick'");
    target.mGridView = finder.castView(view, R.id.lvContent, "field 'mGridView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the raw adapter position is passed on, and that position still counts the header
          // cells, which the fragment subtracts itself.
          target.onItemAvatarClick(p2);
        }
      });
    ((AdapterView<?>) view).setOnItemLongClickListener(
      new AdapterView.OnItemLongClickListener() {
        @Override public boolean onItemLongClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // The fragment's return value decides whether the long press is consumed;
          // onItemLongAvatarLongClick always returns true.
          return target.onItemLongAvatarLongClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.btnDone, "field 'mBtnSave' and method 'onSaveClick'");
    target.mBtnSave = finder.castView(view, R.id.btnDone, "field 'mBtnSave'");
    // DebouncingOnClickListener lets a rapid burst of taps reach doClick only once, so onSaveClick
    // is not run twice by a double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSaveClick();
        }
      });
    // mTopView and mHeader are plain View fields, so they are stored without a castView check.
    view = finder.findRequiredView(source, R.id.lyTop, "field 'mTopView'");
    target.mTopView = view;
    view = finder.findRequiredView(source, R.id.lyHeader, "field 'mHeader'");
    target.mHeader = view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    // The btnComment id fills the field named btnShop.
    view = finder.findRequiredView(source, R.id.btnComment, "field 'btnShop'");
    target.btnShop = finder.castView(view, R.id.btnComment, "field 'btnShop'");
    view = finder.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.imgAvatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgBackground'");
    target.imgBackground = finder.castView(view, R.id.imgContent, "field 'imgBackground'");
  }

  /**
   * Clears only the references held by the fragment; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mGridView = null;
    target.mBtnSave = null;
    target.mTopView = null;
    target.mHeader = null;
    target.txtTitle = null;
    target.btnShop = null;
    target.imgAvatar = null;
    target.imgBackground = null;
  }
}
