/*
 * Fills and clears the three views of a settings row on a SettingViewHolder. bind looks up the
 * title, switch and checkbox by id in the source view and casts each one into the holder's field;
 * a missing id makes the required lookup fail. unbind nulls the same three fields.
 */
package org.evriro.android.ui.fragments.settings;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class BaseSettingFragment$SettingViewHolder$$ViewBinder<T extends BaseSettingFragment.SettingViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.switchView, "field 'mSwitch'");
    target.mSwitch = finder.castView(view, R.id.switchView, "field 'mSwitch'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.checkbox, "field 'mCheckBox'");
  }

  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.mSwitch = null;
    target.mCheckBox = null;
  }
}
