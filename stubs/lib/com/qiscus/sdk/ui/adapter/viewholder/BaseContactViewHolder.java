package com.qiscus.sdk.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.qiscus.sdk.data.model.QiscusComment;
import com.qiscus.sdk.ui.adapter.MessageListener;
import com.qiscus.sdk.ui.adapter.MessageSelectionListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Qiscus chat SDK's base view holder of shared contacts: the contact's name and
 * its value (phone or e-mail) from the comment's JSON body {name, value}; a body that is no JSON
 * shows as the name.
 */
public abstract class BaseContactViewHolder extends BaseMessageViewHolder<QiscusComment> {
    public BaseContactViewHolder(View itemView, MessageListener messageListener, MessageSelectionListener messageSelectionListener) {
        super(itemView, messageListener, messageSelectionListener);
    }

    public abstract TextView getContactNameView(View view);

    public abstract TextView getContactIdView(View view);

    @Override
    protected void bindData(QiscusComment comment) {
        try {
            JSONObject contact = new JSONObject(comment.getMessage());
            getContactNameView(itemView).setText(contact.optString("name"));
            getContactIdView(itemView).setText(contact.optString("value"));
        } catch (JSONException e) {
            getContactNameView(itemView).setText(comment.getMessage());
            getContactIdView(itemView).setText("");
        }
    }
}
