package com.qiscus.sdk.ui.view;

import android.content.Context;
import android.widget.Button;

import org.json.JSONObject;

/** Stand-in for the Qiscus chat SDK's chat button: a button labelled from its JSON, reporting clicks. */
public class QiscusChatButtonView extends Button {
    /** Told which button (its JSON) was clicked. */
    public interface a {
        void a(JSONObject button);
    }

    public QiscusChatButtonView(Context context, final JSONObject button, final a listener) {
        super(context);
        setText(button.optString("label"));
        setOnClickListener(v -> {
            if (listener != null) listener.a(button);
        });
    }
}
