/*
 * Connects a staff row's container, avatar, name text and check box to the FriendViewHolder fields
 * that LurahDialog's adapter fills for each row. bind runs once per newly inflated row, from the
 * holder's constructor, and unbind nulls the four fields.
 */
package org.evriro.android.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class LurahDialog$FriendViewHolder$$ViewBinder<T extends LurahDialog.FriendViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lyContent, "field 'lyContent'");
    target.lyContent = (RelativeLayout) finder.castView(view, R.id.lyContent, "field 'lyContent'");
    view = finder.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar'");
    target.imgAvatar = (ImageView) finder.castView(view, R.id.imgAvatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = (TextView) finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    // The view with id indicator is stored as mCheck, the check box whose state mirrors each staff
    // member's selected flag.
    view = finder.findRequiredView(source, R.id.indicator, "field 'mCheck'");
    target.mCheck = (CheckBox) finder.castView(view, R.id.indicator, "field 'mCheck'");
  }

  @Override public void unbind(T target) {
    target.lyContent = null;
    target.imgAvatar = null;
    target.txtTitle = null;
    target.mCheck = null;
  }
}
