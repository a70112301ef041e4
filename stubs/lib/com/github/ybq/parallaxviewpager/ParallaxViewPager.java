package com.github.ybq.parallaxviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Stands in for com.github.ybq's ParallaxViewPager: a ViewPager whose leaving page slides at half
 * speed under the incoming one, unless the mode is NONE.
 */
public class ParallaxViewPager extends ViewPager {

    public ParallaxViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(Mode.RIGHT_OVERLAY);
    }

    public void setMode(Mode mode) {
        setPageTransformer(false, mode == Mode.NONE ? null : (page, position) ->
                page.setTranslationX(position < 0 ? -position * page.getWidth() / 2f : 0f));
    }
}
