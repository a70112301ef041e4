package org.evriro.android.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The empty/error state of a list screen: a title, an explanation and a retry button, shown in
 * place of the list. The click listener set on it goes to the retry button.
 */
public class ErrorView extends LinearLayout {

    private final TextView titleView;
    private final TextView contentView;
    private final Button button;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        button = new Button(context);
        button.setText("Retry");
        button.setVisibility(GONE);
        addView(titleView);
        addView(contentView);
        addView(button);
    }

    public ErrorView setTitle(int resId) {
        titleView.setText(resId);
        return this;
    }

    public ErrorView setContent(int resId) {
        return setContent(getContext().getString(resId));
    }

    /** Null hides the explanation. */
    public ErrorView setContent(String text) {
        contentView.setText(text);
        contentView.setVisibility(text == null ? GONE : VISIBLE);
        return this;
    }

    public ErrorView setButtonVisible(boolean visible) {
        button.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /** The explanation text, which some screens make tappable. */
    public TextView getTextView() {
        return contentView;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    public ErrorView setHidden(boolean hidden) {
        setVisibility(hidden ? GONE : VISIBLE);
        return this;
    }

    public void show() {
        setHidden(false);
    }

    public void hide() {
        setHidden(true);
    }
}
