package org.evriro.android.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that the report form scrolls smoothly to a given offset.
 */
public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void scrollSmoothlyTo(int x, int y) {
        smoothScrollTo(x, y);
    }
}
