/*
 * Builds a horizontal red banner in code: an icon that stays gone until setIcon is called, a
 * message that takes the spare width, and a close mark. A click on the close mark always hides the
 * banner with animation. A click elsewhere on the banner hides it only while cancelable is true.
 * show and hide both drive the view's property animator, and each first cancels whatever animation
 * is running.
 */
package org.evriro.android.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A small error banner that pops up over a screen's content: an icon, a message and a close
 * action. It starts hidden; show() pops it in and hide() takes it away. When cancelable, a tap on
 * the banner hides it too.
 */
public class PoppyErrorView extends LinearLayout {

    private final ImageView iconView;
    private final TextView messageView;
    private final TextView actionView;
    private boolean cancelable = true;

    public PoppyErrorView(Context context) {
        this(context, null);
    }

    public PoppyErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFFD32F2F);
        // 8 dp of padding goes around the banner and on each side of the message.
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        iconView = new ImageView(context);
        iconView.setVisibility(GONE);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setPadding(pad, 0, pad, 0);
        actionView = new TextView(context);
        actionView.setTextColor(Color.WHITE);
        actionView.setText("\u2715");
        actionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide(true);
            }
        });
        addView(iconView);
        // A width of 0 with weight 1 lets the message fill whatever width the icon and the close
        // mark leave.
        addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(actionView);
        // This banner-wide click honours cancelable, while the close mark's listener above hides
        // regardless.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) hide(true);
            }
        });
        // The banner stays hidden until show or setShown(true) is called.
        setVisibility(GONE);
    }

    public PoppyErrorView setMessage(int resId) {
        messageView.setText(resId);
        return this;
    }

    public PoppyErrorView setIcon(int resId) {
        iconView.setImageResource(resId);
        iconView.setVisibility(VISIBLE);
        return this;
    }

    public void setActionVisible(boolean visible) {
        actionView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /** Pops the banner in from above. */
    public void show() {
        animate().cancel();
        setVisibility(VISIBLE);
        // It starts transparent and one banner height above its place, then fades and slides down.
        // Before the first layout getHeight is 0, so the first show only fades in.
        setAlpha(0f);
        setTranslationY(-getHeight());
        // Clears any listener left on the view's shared property animator before running.
        animate().alpha(1f).translationY(0).setListener(null);
    }

    /** Takes the banner away, sliding it out when animated, at once otherwise. */
    public void hide(boolean animated) {
        animate().cancel();
        if (!animated) {
            setVisibility(GONE);
            return;
        }
        // GONE is set only after the slide-out ends, so the banner stays visible while it leaves.
        animate().alpha(0f).translationY(-getHeight()).withEndAction(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
            }
        });
    }

    /**
     * True pops the banner in with animation; false hides it at once, without animation.
     */
    public void setShown(boolean shown) {
        if (shown) show();
        else hide(false);
    }

    public void setShowing(boolean showing) {
        setShown(showing);
    }
}
