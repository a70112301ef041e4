package org.evriro.android.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import unnamed.FontProvider;

/**
 * A Button drawn in the app's body font (Proxima); a bold text style uses the bold font.
 */
public class FontButton extends AppCompatButton {

    public FontButton(Context context) {
        this(context, null);
    }

    public FontButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.support.v7.appcompat.R.attr.buttonStyle);
    }

    public FontButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        boolean isBold = getTypeface() != null && getTypeface().isBold();
        setTypeface(isBold ? FontProvider.getBoldTypeface(context) : FontProvider.getTypeface(context));
    }
}
