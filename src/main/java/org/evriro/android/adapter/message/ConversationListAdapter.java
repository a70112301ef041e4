/*
 * Renders a list of GroupChat items as conversation rows, using one layout for chats with a single
 * member and another for chats with several. getItemViewType picks the type from the member count,
 * and getItemLayout maps that type to a layout when a row is first inflated. getView reads the
 * holder back from a recycled view's tag and fills it; whether the holder's optional image field
 * is null decides which branch fills the title and avatars. markAsRead changes an item's status
 * and refreshes the list, which removes the unread styling.
 */
package org.evriro.android.adapter.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import org.evriro.android.R;

import unnamed.BaseListAdapter;
import unnamed.BaseViewHolder;
import android.support.v4.content.ContextCompat;
import unnamed.DateTimeFormatUtils;
import unnamed.FontProvider;
import unnamed.Friend;
import unnamed.GroupChat;
import unnamed.ImageLoader;
import unnamed.StringUtils;

public class ConversationListAdapter extends BaseListAdapter<GroupChat> {

  public ConversationListAdapter(Context context) {
    super(context);
  }

  @Override
  public int getViewTypeCount() {
    // Must match the two values getItemViewType returns, 0 and 1, so the list only recycles rows
    // between views of the same layout.
    return 2;
  }

  @Override
  public int getItemViewType(int position) {
    GroupChat Groupchat = getItem(position);
    // Exactly one member gives type 0, the single-user layout; any other count, including zero,
    // gives type 1. For example, a chat with three members yields 1.
    return Groupchat.getMembers().size() == 1 ? 0 : 1;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    final ConversationViewHolder holder;

    if (convertView == null) {
      convertView = inflater.inflate(getItemLayout(position), parent, false);
      holder = new ConversationViewHolder(convertView);
    } else {
      // A recycled view comes from the same view type, so its tag holds a holder bound to the
      // matching layout.
      holder = (ConversationViewHolder) convertView.getTag();
    }

    final GroupChat Groupchat = items.get(position);

    // Only the single-user layout contains imgContent, so a null image field means the multi-user
    // layout was inflated.
    if (holder.mImgContent == null) {
      // Handle group message

      if (!TextUtils.isEmpty(Groupchat.getName())) {
        holder.mTxtTitle.setText(Groupchat.getName());
      } else {
        // With no chat name, the title joins the member usernames with ", ". For example, members
        // a and b give "a, b".
        StringBuilder builder = new StringBuilder();

        for (Friend user : Groupchat.getMembers()) {
          if (builder.length() > 0) {
            builder.append(", ");
          }

          builder.append(user.getUsername());
        }
        holder.mTxtTitle.setText(builder.toString());
      }

      if (holder.mContent != null) {
        // Clears avatars left over from the row's previous item; without this, recycled rows would
        // pile up avatars.
        holder.mContent.removeAllViews();
      }
      // At most four avatars are shown. A chat with six members shows the first four in list
      // order.
      for (int i = 0; i < Math.min(Groupchat.getMembers().size(), 4); i++) {
        Friend user = Groupchat.getMembers().get(i);
        ImageView view = (ImageView) inflater.inflate(R.layout.list_item_conversation_user, holder.mContent, false);

        ImageLoader.loadThumbnail(context, user.getAvatar(), view);
        if (holder.mContent != null) {
          holder.mContent.addView(view);
        }
      }
    } else {
      // Handle single user conversation

      Friend user = Groupchat.getMembers().get(0);
      // The first member supplies both the title and the avatar, so this branch needs a non-empty
      // member list.
      holder.mTxtTitle.setText(user.getUsername());

      ImageLoader.loadThumbnail(context, user.getAvatar(), holder.mImgContent);
    }

    holder.mTxtContent.setText(Groupchat.getSpannedMessage(context));
    holder.mTxtDate.setText(DateTimeFormatUtils.formatTimeOrDate(Groupchat.getTimestamp()));

    // When the formatted message is empty but the chat has a file, the row shows "Image" with a
    // camera icon instead.
    if (StringUtils.isNullOrEmpty(holder.mTxtContent.getText()) && !TextUtils.isEmpty(Groupchat.getFile())) {
      holder.mTxtContent.setText("Image");

      holder.mTxtContent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_camera, 0, 0, 0);
      // mutate gives this drawable its own state, so the tint does not carry over to other users
      // of the same drawable resource.
      holder.mTxtContent.getCompoundDrawables()[0].mutate()
          .setColorFilter(ContextCompat.getColor(context, R.color.black_text), PorterDuff.Mode.SRC_IN);
    } else {
      // Removes the camera icon that a recycled row may still carry from an earlier image row.
      holder.mTxtContent.setCompoundDrawables(null, null, null, null);
    }

    // Handle read status

    if (Groupchat.getStatus().equalsIgnoreCase("unread")) {
      // Only the status "unread", compared without regard to case, gets the app font, a
      // highlighted background and primary-colored text. Any other status takes the plain branch.
      holder.mTxtContent.setTypeface(FontProvider.getFont(context));
      holder.itemView.setBackgroundResource(R.color.unread_notification);
      final int primaryColor = ContextCompat.getColor(context, R.color.primary);
      holder.mTxtTitle.setTextColor(primaryColor);
      holder.mTxtContent.setTextColor(primaryColor);

    } else {
      // Resets the background and text colors, so a recycled row that was unread does not keep its
      // highlight.
      holder.itemView.setBackgroundColor(Color.TRANSPARENT);
      final int blackColor = Color.BLACK;
      holder.mTxtTitle.setTextColor(blackColor);
      holder.mTxtContent.setTextColor(blackColor);
    }

    return convertView;
  }

  private int getItemLayout(int position) {
    int layout = 0;

    // Type 0 maps to the single-user layout and type 1 to the multi-user one. These are the only
    // two values getItemViewType returns.
    switch (getItemViewType(position)) {
    case 0:
      layout = R.layout.list_item_conversation;
      break;

    case 1:
      layout = R.layout.list_item_conversation_multi_user;
      break;
    }

    return layout;
  }

  public void markAsRead(int position) {
    // The status "read" sends the row through the plain branch of getView on the refresh that
    // follows.
    items.get(position).setStatus("read");
    notifyDataSetChanged();
  }

  static class ConversationViewHolder extends BaseViewHolder {

    /**
     * Marked nullable because each of these two views exists in only one of the two row layouts.
     */
    @Nullable
    @Bind(R.id.imgContent)
    ImageView mImgContent;

    @Nullable
    @Bind(R.id.lyContent)
    ViewGroup mContent;

    @Bind(R.id.txtTitle)
    TextView mTxtTitle;

    @Bind(R.id.txtContent)
    TextView mTxtContent;

    @Bind(R.id.txtDate)
    TextView mTxtDate;

    ConversationViewHolder(View itemView) {
      super(itemView);
    }
  }
}
