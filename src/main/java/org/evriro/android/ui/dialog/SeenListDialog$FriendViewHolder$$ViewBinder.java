/*
 * Fills a FriendViewHolder's avatar, title and indicator fields from one list row view.
 * findRequiredView fails with an error naming the field when the row layout lacks one of these
 * ids.
 */
package org.evriro.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class SeenListDialog$FriendViewHolder$$ViewBinder<T extends SeenListDialog.FriendViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.imgAvatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    // The indicator is declared as a plain View, so it is stored without a cast.
    target.mIndicator = view;
  }

  @Override public void unbind(T target) {
    target.imgAvatar = null;
    target.txtTitle = null;
    target.mIndicator = null;
  }
}
