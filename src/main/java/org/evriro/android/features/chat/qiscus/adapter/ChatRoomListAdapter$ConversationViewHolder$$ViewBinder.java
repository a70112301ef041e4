/*
 * Connects a ChatRoomListAdapter.ConversationViewHolder to the views inside its row. bind looks up
 * each view by id under the source and stores it on the holder's fields, and unbind clears those
 * same six fields. The image and content-layout views are looked up as optional, so in a row
 * layout without them those fields stay null, while the four text views are required.
 */
package org.evriro.android.features.chat.qiscus.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.widgets.FontTextView;

public class ChatRoomListAdapter$ConversationViewHolder$$ViewBinder<T extends ChatRoomListAdapter.ConversationViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field when its id is absent, whereas
   * findOptionalView returns null; castView then converts the found view to the field's declared
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.imgContent, null);
    target.mImgContent = finder.castView(view, R.id.imgContent, "field 'mImgContent'");
    view = finder.findOptionalView(source, R.id.lyContent, null);
    target.mContent = finder.castView(view, R.id.lyContent, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txtTitle, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txtContent, "field 'mTxtContent'");
    target.mTxtContent = finder.castView(view, R.id.txtContent, "field 'mTxtContent'");
    view = finder.findRequiredView(source, R.id.txtDate, "field 'mTxtDate'");
    target.mTxtDate = finder.castView(view, R.id.txtDate, "field 'mTxtDate'");
    view = finder.findRequiredView(source, R.id.txtUnreadCount, "field 'mTxtUnreadCount'");
    target.mTxtUnreadCount = finder.castView(view, R.id.txtUnreadCount, "field 'mTxtUnreadCount'");
  }

  /**
   * Sets every field that bind filled back to null, so the holder no longer keeps references to
   * the row's views.
   */
  @Override public void unbind(T target) {
    target.mImgContent = null;
    target.mContent = null;
    target.mTxtTitle = null;
    target.mTxtContent = null;
    target.mTxtDate = null;
    target.mTxtUnreadCount = null;
  }
}
