package com.qiscus.sdk.ui.adapter.viewholder;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiscus.sdk.data.model.QiscusComment;
import com.qiscus.sdk.ui.adapter.MessageListener;
import com.qiscus.sdk.ui.adapter.MessageSelectionListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Qiscus chat SDK's base view holder of shared locations: the place's name and
 * address from the comment's JSON body {name, address, latitude, longitude}; a tap on the
 * thumbnail opens the point in a maps app. A body that is no JSON shows as the name.
 */
public abstract class BaseLocationViewHolder extends BaseMessageViewHolder<QiscusComment> {
    public BaseLocationViewHolder(View itemView, MessageListener messageListener, MessageSelectionListener messageSelectionListener) {
        super(itemView, messageListener, messageSelectionListener);
    }

    public abstract ImageView getThumbnailView(View view);

    public abstract TextView getLocationNameView(View view);

    public abstract TextView getLocationAddressView(View view);

    protected abstract ImageView getFrameView(View view);

    @Override
    protected void bindData(QiscusComment comment) {
        int bubbleColor = comment.isMyComment() ? rightBubbleColor : leftBubbleColor;
        if (bubbleColor != 0) getFrameView(itemView).setColorFilter(bubbleColor);
        try {
            JSONObject place = new JSONObject(comment.getMessage());
            getLocationNameView(itemView).setText(place.optString("name"));
            getLocationAddressView(itemView).setText(place.optString("address"));
            final Uri geo = Uri.parse("geo:" + place.optDouble("latitude") + "," + place.optDouble("longitude"));
            getThumbnailView(itemView).setOnClickListener(v -> v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, geo)));
        } catch (JSONException e) {
            getLocationNameView(itemView).setText(comment.getMessage());
            getLocationAddressView(itemView).setText("");
        }
    }
}
