/*
 * Binds the title text and icon views of one help list row onto a NamaBankViewHolder, using the
 * row view passed as source, and clears both on unbind.
 */
package org.evriro.android.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class HelpAct$NamaBankViewHolder$$ViewBinder<T extends HelpAct.NamaBankViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The source is the inflated row, so these ids must exist in list_item_help.
    view = finder.findRequiredView(source, R.id.textNamaBank, "field 'textNamaBank'");
    target.textNamaBank = finder.castView(view, R.id.textNamaBank, "field 'textNamaBank'");
    view = finder.findRequiredView(source, R.id.imgIconHelp, "field 'imgIconHelp'");
    target.imgIconHelp = finder.castView(view, R.id.imgIconHelp, "field 'imgIconHelp'");
  }

  @Override public void unbind(T target) {
    target.textNamaBank = null;
    target.imgIconHelp = null;
  }
}
