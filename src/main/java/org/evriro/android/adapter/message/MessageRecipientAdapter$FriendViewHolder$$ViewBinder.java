/*
 * Assigns and clears the avatar, title and selection indicator of a
 * MessageRecipientAdapter.FriendViewHolder. bind requires all three ids in the row, and unbind
 * sets the fields back to null.
 */
package org.evriro.android.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class MessageRecipientAdapter$FriendViewHolder$$ViewBinder<T extends MessageRecipientAdapter.FriendViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.imgAvatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    // The indicator field is a plain View, so no cast is needed.
    target.mIndicator = view;
  }

  @Override
  public void unbind(T target) {
    target.imgAvatar = null;
    target.txtTitle = null;
    target.mIndicator = null;
  }
}
