package org.evriro.android.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import unnamed.FontProvider;

/**
 * A TextView drawn in the app's body font (Proxima); a bold text style uses the bold font.
 */
public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context) {
        this(context, null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        boolean isBold = getTypeface() != null && getTypeface().isBold();
        setTypeface(isBold ? FontProvider.getBoldTypeface(context) : FontProvider.getTypeface(context));
    }
}
