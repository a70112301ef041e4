/*
 * Shows ChatMessage items as chat rows, with one layout for the current user's messages and for
 * identifiers accepted by isMessageId, and another layout for everyone else. getView fills the
 * holder kept in the row's tag with text, emoticons, links, a status line and an optional image,
 * and sets click listeners from AvatarClicks and ContentClicks. The static onAvatarClick and
 * onContentClick forward to openProfile and openImage. addMessage, updateMessage, clearPending and
 * replaceItems change the item list and then refresh it.
 */
package org.evriro.android.adapter.message;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Collections;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.profile.ProfileActivity;
import org.evriro.android.ui.activities.ImageDetailAct;

import unnamed.AppPrefs;
import unnamed.AvatarClicks;
import unnamed.BaseListAdapter;
import unnamed.BitmapUtils;
import unnamed.ChatMessage;
import unnamed.CommentMarkupParser;
import unnamed.ContentClicks;
import android.support.v4.content.ContextCompat;
import unnamed.DateTimeFormatUtils;
import unnamed.EmoticonUtil;
import unnamed.FontProvider;
import unnamed.ImageLoader;
import unnamed.Logger;
import unnamed.MessagePostHelper;

public class MessageListAdapter extends BaseListAdapter<ChatMessage> {

  /**
   * The current user's id, read from AppPrefs at construction time. Messages whose user id equals
   * it get the own-message layout.
   */
  private String userId;

  // Whether to show the sender name in a message
  private boolean showName;

  public MessageListAdapter(Context context, boolean showName) {
    super(context);
    this.userId = AppPrefs.getUid();
    this.showName = showName;
  }

  @Override
  public int getViewTypeCount() {
    return 2;
  }

  @Override
  public int getItemViewType(int position) {
    // Returns type 0 when MessagePostHelper.isMessageId accepts the identifier or the sender is
    // the current user, and type 1 otherwise. getUserId must be non-null whenever isMessageId
    // returns false.
    ChatMessage msg = getItem(position);

    //noinspection ConstantConditions
    return MessagePostHelper.isMessageId(msg.getIdentifier()) || msg.getUserId().equals(userId) ? 0 : 1;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    MessageViewHolder holder;

    if (convertView == null) {
      convertView = inflater.inflate(getItemLayout(position), parent, false);
      holder = new MessageViewHolder(convertView);
    } else {
      // Takes the holder stored by the MessageViewHolder constructor, then undoes settings a
      // previous message may have left: a hidden title, the image click listener and a red
      // timestamp.
      holder = (MessageViewHolder) convertView.getTag();
      // Reset the recycled views
      holder.txtTitle.setVisibility(View.VISIBLE);
      holder.imgContent.setOnClickListener(null);
      holder.mTxtTimeStamp.setTextColor(ContextCompat.getColor(context, R.color.black_text));
    }

    ChatMessage msg = items.get(position);
    // Reuses the type test, so the avatar branch below always matches the layout that was
    // inflated.
    boolean isUserMessage = getItemViewType(position) == 0;

    // If message not sent by user, show avatar

    if (!isUserMessage) {
      // Type 1 rows use the friend layout, which has the avatar, so the optional field is set
      // here.
      assert holder.imgAvatar != null;
      ImageLoader.loadThumbnail(context, msg.getAvatar(), holder.imgAvatar);
      holder.imgAvatar.setOnClickListener(AvatarClicks.create(this, msg));
    }

    holder.mTxtName.setText(msg.getUsername());

    if (!showName) {
      holder.mTxtName.setVisibility(View.GONE);
    }

    // An empty message hides the title. For a non-empty one, the text set here is replaced a few
    // lines down by the markup-parsed version.
    if (TextUtils.isEmpty(msg.getMessage())) {
      holder.txtTitle.setVisibility(View.GONE);
    } else {
      holder.txtTitle.setText(msg.getSpannedMessage(context));
    }

    // Handle some more formatting and colorize urls
    SpannableStringBuilder span = new SpannableStringBuilder(CommentMarkupParser.parse(msg.getMessage()));
    // Applies emoticons to the parsed markup, passing 56 to applyEmoticons, before the result
    // replaces the title text.
    EmoticonUtil.applyEmoticons(context, span, 56);
    holder.txtTitle.setFocusable(false);
    holder.txtTitle.setText(span);
    holder.txtTitle.setAutoLinkMask(Linkify.WEB_URLS);
    holder.txtTitle.setLinkTextColor(ContextCompat.getColor(context, R.color.primary));
    // LinkMovementMethod makes the URLs found by the WEB_URLS auto-link mask respond to taps.
    holder.txtTitle.setMovementMethod(LinkMovementMethod.getInstance());

    // Set reply status (Sending, Sent, Failed)

    if (msg.isRead()) {
      // Here, isRead set to true marks a failed send, shown as "not sent" in red. updateMessage
      // sets this flag and clearPending clears it.
      holder.mTxtTimeStamp.setText(R.string.message_not_sent);
      holder.mTxtTimeStamp.setTextColor(ContextCompat.getColor(context, R.color.red_plus));
    } else {
      // A timestamp of 0 shows the sending text; any other value is formatted as a relative time.
      if (msg.getTimestamp() == 0) {
        holder.mTxtTimeStamp.setText(R.string.sending);
      } else {
        holder.mTxtTimeStamp.setText(DateTimeFormatUtils.formatTimeAgo(context, msg.getTimestamp()));
      }
    }

    // Set message image
    if (!TextUtils.isEmpty(msg.getFile())) {

      // A file starting with "http" is loaded through ImageLoader; anything else is decoded as
      // Base64 bitmap data.
      if (isUrl(msg.getFile())) {
        ImageLoader.loadImage(context, msg.getFile(), holder.imgContent);
      } else {
        holder.imgContent.setImageBitmap(BitmapUtils.decodeBase64Bitmap(msg.getFile()));
      }

      holder.imgContent.setVisibility(View.VISIBLE);
    } else {
      holder.imgContent.setVisibility(View.GONE);
    }

    holder.imgContent.setOnClickListener(ContentClicks.create(this, msg));
    return convertView;
  }

  private void openProfile(ChatMessage msg, View view) {
    ProfileActivity.start(context, msg.getUserId());
  }

  private void openImage(ChatMessage msg, View view) {
    ImageDetailAct.start(context, msg.getFile());
  }

  private boolean isUrl(String url) {
    // This is only a prefix test, so both http and https addresses match.
    return url.startsWith("http");
  }

  private int getItemLayout(int position) {
    int layout = 0;

    // Type 0 maps to the own-message layout and type 1 to the friend layout.
    switch (getItemViewType(position)) {
    case 0:
      layout = R.layout.list_item_message_user;
      break;

    case 1:
      layout = R.layout.list_item_message_friend;
      break;
    }

    return layout;
  }

  public void addMessage(ChatMessage chatMessage) {
    items.add(chatMessage);
    notifyDataSetChanged();
  }

  /**
   * When id is not one that isMessageId accepts, msg is appended unless an item with the same
   * identifier already exists. Otherwise, the first item whose identifier equals id is either
   * replaced or flagged. If nothing matches, the list is left unchanged but is still refreshed.
   */
  public synchronized void updateMessage(String id, ChatMessage msg, boolean replaceImageContent) {

    if (!MessagePostHelper.isMessageId(id)) {
      for (ChatMessage model : items) {
        // Duplicate check by identifier, so a message delivered twice is added only once.
        if (model.getIdentifier().equals(msg.getIdentifier())) {
          return;
        }
      }
      items.add(msg);
    } else {
      for (int i = 0; i < items.size(); i++) {
        ChatMessage model = items.get(i);

        if (model.getIdentifier().equals(id)) {
          if (replaceImageContent) {
            // Keep original image
            if (!TextUtils.isEmpty(model.getFile())) {
              // Replacing msg keeps the old item's file when that file is non-empty.
              msg.setFile(model.getFile());
            }

            items.set(i, msg);
          } else {
            // Without replacement, the existing item stays and is flagged as failed, which getView
            // shows as "not sent".
            model.setRead(true);
            items.set(i, model);
          }
          break;
        }
      }

    }

    notifyDataSetChanged();
  }

  public void clearPending(String id) {
    // Every item with this identifier has its failed flag cleared, not only the first one.
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).getIdentifier().equals(id)) {
        items.get(i).setRead(false);
      }
    }

    notifyDataSetChanged();
  }

  @Override
  public void replaceItems(List<ChatMessage> newItems, Bundle extra) {
    // A null list is logged as a warning and ignored, so the current items stay in place.
    if (newItems == null) {
      Logger.log(Log.WARN, "Data null pushed");
      return;
    }

    // Items are kept only when the extra names a non-zero page and has no cache marker. Page 0, a
    // cache load or a missing extra clears the list first.
    if (extra != null && extra.containsKey("BaseListAdapter.Page") && extra.getInt("BaseListAdapter.Page") != 0
        && !extra.containsKey("ServiceCons.LoadFromCache")) {
      // No clearing
    } else {
      items.clear();
    }

    // Reversing the batch and inserting it at index 0 puts it ahead of the loaded items. For
    // example, items [c, d] with new [b, a] become [a, b, c, d]. The caller's list is reversed in
    // place.
    Collections.reverse(newItems); // Reverse first and then add
    items.addAll(0, newItems);
    notifyDataSetChanged();
  }

  /**
   * A plain holder: its constructor binds the fields and stores the holder in the view's tag,
   * which getView reads back when a row is recycled.
   */
  static class MessageViewHolder {

    @Nullable
    @Bind(R.id.imgAvatar)
    RoundedImageView imgAvatar;

    @Bind(R.id.txtTitle)
    TextView txtTitle;

    @Bind(R.id.txtTimeStamp)
    TextView mTxtTimeStamp;

    @Bind(R.id.imgContent)
    ImageView imgContent;

    @Bind(R.id.txtCaption)
    TextView mTxtName;

    MessageViewHolder(View itemView) {
      ButterKnife.bind(this, itemView);
      itemView.setTag(this);
      mTxtName.setTypeface(FontProvider.getFont(itemView.getContext()));
    }
  }

  /**
   * These static entry points take the adapter explicitly, so click handlers created elsewhere can
   * reach the private openProfile and openImage.
   */
  public static void onAvatarClick(final MessageListAdapter adapter, final ChatMessage msg, View view) {
    adapter.openProfile(msg, view);
  }

  public static void onContentClick(final MessageListAdapter adapter, final ChatMessage msg, View view) {
    adapter.openImage(msg, view);
  }
}
