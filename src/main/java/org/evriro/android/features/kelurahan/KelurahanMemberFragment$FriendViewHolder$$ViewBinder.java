/*
 * Fills a member row's view holder with its avatar, follow button and title views, and unbind
 * clears all three.
 */
package org.evriro.android.features.kelurahan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class KelurahanMemberFragment$FriendViewHolder$$ViewBinder<T extends KelurahanMemberFragment.FriendViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.imgAvatar, "field 'imgAvatar'");
    // The button field is bound to the btnSubmit id, so the row layout must provide its button
    // under that id.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnUnfollow'");
    target.btnUnfollow = finder.castView(view, R.id.btnSubmit, "field 'btnUnfollow'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
  }

  @Override public void unbind(T target) {
    target.imgAvatar = null;
    target.btnUnfollow = null;
    target.txtTitle = null;
  }
}
