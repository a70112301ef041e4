/*
 * Binds a member row's avatar, block button and title from the inflated row view, and clears the
 * same three fields on unbind.
 */
package org.evriro.android.features.forum;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class ForumMemberAct$ForumMemberViewHolder$$ViewBinder<T extends ForumMemberAct.ForumMemberViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.imgAvatar, "field 'imgAvatar'");
    // The field is named btnBlock but is looked up under the btnSubmit id, so the row layout must
    // use that id for the block button.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnBlock'");
    target.btnBlock = finder.castView(view, R.id.btnSubmit, "field 'btnBlock'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
  }

  @Override public void unbind(T target) {
    target.imgAvatar = null;
    target.btnBlock = null;
    target.txtTitle = null;
  }
}
