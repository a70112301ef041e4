/*
 * Renders notification items into list rows and lets callers swap in an updated item. getView
 * hands off to bindView, which reuses a recycled row's holder and then fills the date, avatar,
 * title and background from the item at that position. A tinted bell drawable and a rounded-corner
 * transform are built once in the constructor and shared by every row. For a few type codes, the
 * title starts with the actor's name, coloured and linked to their profile. updateNotification
 * replaces the item with a matching id and redraws the list.
 */
package org.evriro.android.adapter.notification;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import org.evriro.android.R;
import org.evriro.android.features.profile.ProfileActivity;

import unnamed.AppContext;
import unnamed.RoundedCornersTransform;
import unnamed.BaseListAdapter;
import unnamed.BaseViewHolder;
import unnamed.DateTimeFormatUtils;
import unnamed.DensityUtils;
import unnamed.FontProvider;
import unnamed.ImageLoader;
import unnamed.Notification;
import unnamed.StringUtils;
import unnamed.UserInfoHelper;
import android.support.v4.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class NotificationListAdapter extends BaseListAdapter<Notification> {

    /**
     * Bell icon shown when an item has no avatar URL; null if the resource cannot be loaded.
     */
    private final Drawable placeholderDrawable;
    private final RoundedCornersTransform avatarTransform;
    private int primaryColor = AppContext.getColor(R.color.primary);

    public NotificationListAdapter(Context context) {
        super(context);
        Drawable bell = ContextCompat.getDrawable(this.context, R.drawable.ic_bel_on);
        // mutate gives this adapter its own drawable state, so the blue-grey tint below does not
        // change other uses of the same bell resource.
        placeholderDrawable = bell != null ? bell.mutate() : null;
        if (placeholderDrawable != null) {
            placeholderDrawable.setColorFilter(AppContext.getColor(R.color.blue_grey), PorterDuff.Mode.SRC_IN);
        }
        // One 2dp rounded-corner transform, converted to pixels once and reused for every avatar
        // load.
        avatarTransform = new RoundedCornersTransform(this.context, (int) DensityUtils.dpToPx(2.0F), 0);
    }

    @Override
    public View getView(int position, View conertView, ViewGroup parent) {
        return bindView(position, conertView, parent);
    }

    /**
     * A new row is inflated and wrapped in a holder, while a recycled row's holder is read back
     * from its tag. This relies on the holder having been stored as the view's tag when it was
     * created.
     */
    private View bindView(int position, View conertView, ViewGroup parent) {
        View view = conertView;
        NotificationViewHolder holder;

        if (view == null) {
            view = inflater.inflate(R.layout.list_item_notif_new, parent, false);
            holder = new NotificationViewHolder(view);
        } else {
            holder = (NotificationViewHolder) view.getTag();
        }

        Notification notification = items.get(position);

        if (!StringUtils.isNullOrEmpty(notification.getTime())) {
            // The time string is parsed with Long.valueOf, so a non-numeric value throws
            // NumberFormatException.
            holder.mTxtDate.setText(DateTimeFormatUtils.formatTimeAgo(context, Long.valueOf(notification.getTime())));
        }

        holder.mImgAvatar.setVisibility(View.VISIBLE);
        if (!UserInfoHelper.isNullOrEmpty(notification.getAvatarUrl())) {
            // The context is cast to Activity, so the adapter must be built with an Activity. The
            // load is skipped once that activity is dead.
            if (!ImageLoader.isActivityDead((Activity) context))
                Glide.with(context).load(notification.getAvatarUrl()).bitmapTransform(new Transformation[]{avatarTransform}).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.mImgAvatar);
        } else {
            holder.mImgAvatar.setVisibility(View.VISIBLE);
            holder.mImgAvatar.setImageDrawable(placeholderDrawable);
        }

        // Special types rebuild the title as the actor name followed by the text from its first
        // space on. For example, text "someone replied" with actor "Sam" becomes "Sam replied".
        // Text with no space makes indexOf return -1, and substring then throws.
        if (isSpecialNotificationType(notification.getType()) && !TextUtils.isEmpty(notification.getText())) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(notification.getActorName());
            ssb.append(notification.getText().substring(notification.getText().indexOf(" ")));
            // The actor's name opens their profile
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ProfileActivity.start(context, notification.getUserId());
                }
            };
            // Both spans cover only the actor name, characters 0 to 3 for "Sam".
            ssb.setSpan(clickableSpan, 0, notification.getActorName().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(primaryColor), 0, notification.getActorName().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // getCount is parsed as an integer. Grouped items with a count above 1 show the raw
            // text without the linked name.
            if (Integer.valueOf(notification.getCount()) > 1)
                holder.mTxtTitle.setText(notification.getText());
            else
                holder.mTxtTitle.setText(ssb);
            // Without LinkMovementMethod, taps on the ClickableSpan would not reach onClick.
            holder.mTxtTitle.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            holder.mTxtTitle.setText(notification.getText());
        }
        // Setting a movement method can make the TextView take focus, which would keep the list
        // from receiving row clicks.
        holder.mTxtTitle.setFocusable(false);
        holder.mTxtTitle.setTypeface(FontProvider.getTitleTypeface(context));
        holder.mTxtDate.setTypeface(FontProvider.getDateTypeface(context));
        // The background is set on every bind, so recycled rows always reflect this item's read
        // state.
        holder.itemView.setBackgroundResource(notification.isRead() ? R.color.white : R.color.unread_notification);

        return view;
    }

    // Notification types whose title starts with a clickable actor name
    private boolean isSpecialNotificationType(String type) {
        // Type codes are compared as exact strings, and a null type throws NullPointerException.
        return
                type.equals("21")
                        || type.equals("12")
                        || type.equals("12")
                        || type.equals("22")
                        || type.equals("0");
    }

    /**
     * Scans in list order and replaces only the first item whose id equals the given one, ignoring
     * case, then refreshes and stops. If no id matches, nothing changes and no refresh happens.
     */
    public void updateNotification(Notification n) {
        for (int i = 0; i < items.size(); i++) {
            Notification notif = items.get(i);
            if (notif.getId().equalsIgnoreCase(n.getId())) {
                items.set(i, n);
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Row view references, filled by the binder for this holder.
     */
    static class NotificationViewHolder extends BaseViewHolder {
        @Bind(R.id.imgAvatar)
        ImageView mImgAvatar;
        @Bind(R.id.imgAvatarLoadingGif)
        ImageView imgAvatarLoadingGif;
        @Bind(R.id.txtTitle)
        TextView mTxtTitle;
        @Bind(R.id.txtDate)
        TextView mTxtDate;
        @Bind(R.id.divider)
        View mDivider;

        NotificationViewHolder(View itemView) {
            super(itemView);
            // The divider is already bound here, so the super constructor must bind the views
            // before this line runs. The divider is drawn at half opacity.
            mDivider.setAlpha(0.5F);
        }
    }
}
