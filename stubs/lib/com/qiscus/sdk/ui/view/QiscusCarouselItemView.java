package com.qiscus.sdk.ui.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the Qiscus chat SDK's carousel card: shows the card's title, description and
 * buttons from its JSON payload in the colours given; a() renders it.
 */
public class QiscusCarouselItemView extends LinearLayout {
    /** Told which card (its JSON) was clicked. */
    public interface a {
        void a(JSONObject card);
    }

    private JSONObject payload;
    private int titleTextColor, descriptionTextColor, buttonsTextColor, buttonsBackgroundColor;
    private a carouselItemClickListener;
    private QiscusChatButtonView.a chatButtonClickListener;

    public QiscusCarouselItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setPayload(JSONObject payload) {
        this.payload = payload;
    }

    public void setTitleTextColor(int color) {
        titleTextColor = color;
    }

    public void setDescriptionTextColor(int color) {
        descriptionTextColor = color;
    }

    public void setButtonsTextColor(int color) {
        buttonsTextColor = color;
    }

    public void setButtonsBackgroundColor(int color) {
        buttonsBackgroundColor = color;
    }

    public void setCarouselItemClickListener(a listener) {
        carouselItemClickListener = listener;
    }

    public void setChatButtonClickListener(QiscusChatButtonView.a listener) {
        chatButtonClickListener = listener;
    }

    /** Renders the payload: title, description, then one button per entry of "buttons". */
    public void a() {
        removeAllViews();
        TextView title = new TextView(getContext());
        title.setText(payload.optString("title"));
        title.setTextColor(titleTextColor);
        addView(title);
        TextView description = new TextView(getContext());
        description.setText(payload.optString("description"));
        description.setTextColor(descriptionTextColor);
        addView(description);
        JSONArray buttons = payload.optJSONArray("buttons");
        for (int i = 0; buttons != null && i < buttons.length(); i++) {
            JSONObject button = buttons.optJSONObject(i);
            if (button == null) continue;
            QiscusChatButtonView view = new QiscusChatButtonView(getContext(), button, chatButtonClickListener);
            view.setTextColor(buttonsTextColor);
            view.setBackgroundColor(buttonsBackgroundColor);
            addView(view);
        }
        setOnClickListener(v -> {
            if (carouselItemClickListener != null) carouselItemClickListener.a(payload);
        });
    }
}
