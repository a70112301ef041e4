/*
 * Fills a FriendViewHolder from one inflated list row. Each of the four row views is looked up by
 * id and cast into the holder's field, and unbind clears them. The holder's constructor starts
 * bind before it touches imgAvatar.
 */
package org.evriro.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class StaffLurahDialog$FriendViewHolder$$ViewBinder<T extends StaffLurahDialog.FriendViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lyContent, "field 'lyContent'");
    target.lyContent = finder.castView(view, R.id.lyContent, "field 'lyContent'");
    view = finder.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.imgAvatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    // The checkbox field mCheck is bound to the id named indicator, the same id name StaffDialog
    // uses for its tab strip in a different layout.
    view = finder.findRequiredView(source, R.id.indicator, "field 'mCheck'");
    target.mCheck = finder.castView(view, R.id.indicator, "field 'mCheck'");
  }

  @Override public void unbind(T target) {
    target.lyContent = null;
    target.imgAvatar = null;
    target.txtTitle = null;
    target.mCheck = null;
  }
}
