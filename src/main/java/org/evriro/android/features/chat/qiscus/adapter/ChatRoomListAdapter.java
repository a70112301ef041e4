package org.evriro.android.features.chat.qiscus.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import org.evriro.android.R;
import org.evriro.android.widgets.FontTextView;

import unnamed.BaseListAdapter;
import unnamed.BaseViewHolder;
import android.support.v4.content.ContextCompat;
import unnamed.DateTimeFormatUtils;
import unnamed.ImageLoader;
import unnamed.LoadState;

/**
 * Adapter for the chat room list. Rows use one of two layouts, picked by whether the room is a
 * group.
 */
public class ChatRoomListAdapter extends BaseListAdapter<LoadState> {


    public ChatRoomListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns (0 and 1). The ListView
        // then only hands back a recycled row built from the same layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Group rooms use type 1, the multi-user layout. All other rooms use type 0.
        return getItem(position).isGroup() ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConversationViewHolder holder;

        // A new row inflates the layout for this position's type. A recycled row already has that
        // layout, so its holder is taken from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(getLayoutForViewType(position), parent, false);
            holder = new ConversationViewHolder(convertView);
        } else {
            holder = (ConversationViewHolder) convertView.getTag();
        }

        final LoadState item = items.get(position);

        if (!TextUtils.isEmpty(item.getTitle())) {
            holder.mTxtTitle.setText(item.getTitle());
        }

        // The image and content container are optional bindings and exist only in layouts that
        // declare them, hence the null checks.
        if (holder.mImgContent != null) {
            ImageLoader.loadImage(context, item.getAvatarUrl(), holder.mImgContent);
        }
        if (holder.mContent != null) {
            holder.mContent.setBackgroundResource(R.mipmap.ic_launcher);
        }

        String contentDescription = item.getLastMessage().isFile() ?
                "File Attachment" : item.getLastMessage().getMessage();
        holder.mTxtContent.setText(contentDescription);
        holder.mTxtContent.setVisibility(TextUtils.isEmpty(item.getLastMessage().getMessage()) ? View.GONE : View.VISIBLE);

        holder.mTxtDate.setText(DateTimeFormatUtils.formatDateAndTime(item.getLastMessage().getTime()));


        int unread = item.getUnreadCount();
        // Rows with unread messages get a highlight background, and 0 clears it. The badge is
        // hidden when the count is zero or below.
        holder.itemView.setBackgroundResource(unread > 0 ? R.color.unread_notification : 0);
        holder.mTxtUnreadCount.setVisibility(unread <= 0 ? View.GONE : View.VISIBLE);
        holder.mTxtUnreadCount.setText(String.valueOf(item.getUnreadCount()));

        // change color
        final int unreadTitleContentColor = ContextCompat.getColor(context, R.color.primary);
        final int unreadDateColor = ContextCompat.getColor(context, R.color.grey_aaa);
        final int readTitleColor = ContextCompat.getColor(context, R.color.black_text_900);


        holder.mTxtTitle.setTextColor(unread > 0 ? unreadTitleContentColor : readTitleColor);
        holder.mTxtContent.setTextColor(unread <= 0 ? unreadDateColor : unreadTitleContentColor);

        return convertView;
    }

    /**
     * getItemViewType only yields 0 or 1, so the default branch is not reached.
     */
    private int getLayoutForViewType(int position) {
        switch (getItemViewType(position)) {
            case 0:
                return R.layout.list_item_conversation;
            case 1:
                return R.layout.list_item_conversation_multi_user;
            default:
                return 0;
        }
    }

    /**
     * The position must be a valid index into items. Every row is refreshed so the highlight and
     * badge disappear.
     */
    public void clearUnreadCount(int position) {
        items.get(position).setUnreadCount(0);
        notifyDataSetChanged();
    }

    /**
     * Fields are filled by the generated view binder. mImgContent and mContent may be null; the
     * others must exist in every row layout.
     */
    static class ConversationViewHolder extends BaseViewHolder {

        @Bind(R.id.imgContent)
        @Nullable
        ImageView mImgContent;
        @Bind(R.id.lyContent)
        @Nullable
        ViewGroup mContent;
        @Bind(R.id.txtTitle)
        FontTextView mTxtTitle;
        @Bind(R.id.txtContent)
        FontTextView mTxtContent;
        @Bind(R.id.txtDate)
        FontTextView mTxtDate;
        @Bind(R.id.txtUnreadCount)
        FontTextView mTxtUnreadCount;


        ConversationViewHolder(View itemView) {
            super(itemView);
        }
    }

}
