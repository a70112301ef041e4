/*
 * Fills a row holder's title field from the row's txtTitle view, failing if it is absent or not a
 * TextView, and clears the field on unbind.
 */
package org.evriro.android.features.invite;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class InviteOthersFragment$InviteOtherViewHolder$$ViewBinder<T extends org.evriro.android.features.invite.InviteOthersFragment.InviteOtherViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txtTitle, "field 'mTxtTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mTxtTitle = null;
  }
}
