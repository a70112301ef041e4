package com.qiscus.sdk.ui.adapter.viewholder;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiscus.sdk.Qiscus;
import com.qiscus.sdk.data.model.QiscusChatConfig;
import com.qiscus.sdk.data.model.QiscusComment;
import com.qiscus.sdk.ui.adapter.MessageListener;
import com.qiscus.sdk.ui.adapter.MessageSelectionListener;

/**
 * Stand-in for the Qiscus chat SDK's base message view holder: binds a comment's sender, date,
 * time and sent state to the views the subclass names (a missing one is null and skipped), colours
 * the bubble by the chat config (mine on the right colour, others' on the left), passes taps and
 * long presses to the listeners, and leaves the content to bindData.
 */
public abstract class BaseMessageViewHolder<E extends QiscusComment> extends RecyclerView.ViewHolder {
    protected int rightBubbleColor, leftBubbleColor, rightTextColor, leftTextColor;

    public BaseMessageViewHolder(View itemView, final MessageListener messageListener,
            final MessageSelectionListener messageSelectionListener) {
        super(itemView);
        applyColors();
        itemView.setOnClickListener(v -> messageListener.onItemClick(v, getAdapterPosition()));
        itemView.setOnLongClickListener(v -> {
            messageSelectionListener.onLongItemClick(v, getAdapterPosition());
            return true;
        });
    }

    /** Reads the bubble and text colours of the chat config. */
    protected void applyColors() {
        QiscusChatConfig config = Qiscus.getChatConfig();
        rightBubbleColor = color(config.getRightBubbleColor());
        leftBubbleColor = color(config.getLeftBubbleColor());
        rightTextColor = color(config.getRightTextColor());
        leftTextColor = color(config.getLeftTextColor());
    }

    private static int color(int res) {
        return res == 0 ? 0 : ContextCompat.getColor(Qiscus.getApps(), res);
    }

    public void bind(E comment) {
        boolean mine = comment.isMyComment();
        int bubbleColor = mine ? rightBubbleColor : leftBubbleColor;
        View message = getMessageView(itemView);
        if (bubbleColor != 0) message.setBackgroundColor(bubbleColor);
        ImageView bubble = getBubbleView(itemView);
        if (bubble != null && bubbleColor != 0) bubble.setColorFilter(bubbleColor);
        TextView date = getDateView(itemView);
        if (date != null) date.setText(DateFormat.getMediumDateFormat(itemView.getContext()).format(comment.getTime()));
        TextView time = getTimeView(itemView);
        if (time != null) time.setText(DateFormat.format("HH:mm", comment.getTime()));
        ImageView read = getIconReadView(itemView);
        if (read != null) {
            read.setVisibility(mine ? View.VISIBLE : View.GONE);
            read.setAlpha(comment.getStatus() < 2 ? 0.4f : 1f);
        }
        ImageView avatar = getAvatarView(itemView);
        if (avatar != null) avatar.setVisibility(mine ? View.GONE : View.VISIBLE);
        TextView name = getNameView(itemView);
        if (name != null) {
            name.setText(comment.getSender());
            name.setVisibility(mine ? View.GONE : View.VISIBLE);
        }
        bindData(comment);
    }

    /** Binds what the comment holds to the subclass's content views. */
    protected abstract void bindData(E comment);

    protected abstract View getMessageView(View view);

    protected abstract TextView getDateView(View view);

    protected ImageView getBubbleView(View view) {
        return null;
    }

    protected TextView getTimeView(View view) {
        return null;
    }

    protected ImageView getIconReadView(View view) {
        return null;
    }

    protected ImageView getAvatarView(View view) {
        return null;
    }

    protected TextView getNameView(View view) {
        return null;
    }
}
