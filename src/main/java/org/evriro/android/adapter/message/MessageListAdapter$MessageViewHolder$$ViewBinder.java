/*
 * Connects the five view fields of a MessageListAdapter.MessageViewHolder to views found in a
 * message row, and clears them in unbind. bind runs each lookup through the ButterKnife finder and
 * casts the view to its field type.
 */
package org.evriro.android.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import org.evriro.android.R;

public class MessageListAdapter$MessageViewHolder$$ViewBinder<T extends MessageListAdapter.MessageViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The avatar is optional, so a layout without it leaves imgAvatar null. The adapter reads this
    // field only for messages from other users.
    view = finder.findOptionalView(source, R.id.imgAvatar, null);
    target.imgAvatar = finder.castView(view, R.id.imgAvatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtTimeStamp, "field 'mTxtTimeStamp'");
    target.mTxtTimeStamp = finder.castView(view, R.id.txtTimeStamp, "field 'mTxtTimeStamp'");
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.imgContent, "field 'imgContent'");
    // The caption view, with id txtCaption, is stored in mTxtName, and the error text names that
    // field.
    view = finder.findRequiredView(source, R.id.txtCaption, "field 'mTxtName'");
    target.mTxtName = finder.castView(view, R.id.txtCaption, "field 'mTxtName'");
  }

  @Override
  public void unbind(T target) {
    target.imgAvatar = null;
    target.txtTitle = null;
    target.mTxtTimeStamp = null;
    target.imgContent = null;
    target.mTxtName = null;
  }
}
