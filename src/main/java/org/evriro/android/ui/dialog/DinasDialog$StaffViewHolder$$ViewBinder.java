/*
 * Looks up one staff row's content layout, avatar, title and check box by id on the row view and
 * assigns them to a StaffViewHolder; unbind nulls them again.
 */
package org.evriro.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class DinasDialog$StaffViewHolder$$ViewBinder<T extends org.evriro.android.ui.dialog.DinasDialog.StaffViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lyContent, "field 'lyContent'");
    target.lyContent = finder.castView(view, R.id.lyContent, "field 'lyContent'");
    view = finder.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.imgAvatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    // The check box is found under the indicator id, so mCheck depends on that id in the row
    // layout rather than on a name matching the field.
    view = finder.findRequiredView(source, R.id.indicator, "field 'mCheck'");
    target.mCheck = finder.castView(view, R.id.indicator, "field 'mCheck'");
  }

  /**
   * Nulling the holder's fields drops its references to the row's views.
   */
  @Override public void unbind(T target) {
    target.lyContent = null;
    target.imgAvatar = null;
    target.txtTitle = null;
    target.mCheck = null;
  }
}
