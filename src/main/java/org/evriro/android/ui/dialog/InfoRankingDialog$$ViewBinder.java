/*
 * Binds InfoRankingDialog's three TextViews. The field txtDesc maps to id txtDescription and
 * txtDesc2 to id txtCaption, so field names and ids do not line up.
 */
package org.evriro.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class InfoRankingDialog$$ViewBinder<T extends org.evriro.android.ui.dialog.InfoRankingDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtDescription, "field 'txtDesc'");
    target.txtDesc = finder.castView(view, R.id.txtDescription, "field 'txtDesc'");
    view = finder.findRequiredView(source, R.id.txtCaption, "field 'txtDesc2'");
    target.txtDesc2 = finder.castView(view, R.id.txtCaption, "field 'txtDesc2'");
  }

  /**
   * Clears all three fields, so the dialog stops holding the layout's views.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.txtDesc = null;
    target.txtDesc2 = null;
  }
}
