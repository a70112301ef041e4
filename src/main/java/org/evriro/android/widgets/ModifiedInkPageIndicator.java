/*
 * Draws one faint dot per page of an attached ViewPager and a white dot over them that follows the
 * pager. setViewPager registers this view as the pager's page-change listener and seeds the
 * position. onPageScrolled and onPageSelected then update that fractional position and redraw, and
 * onDraw lays the dots out from the adapter's page count. Until a pager with an adapter is set,
 * nothing is drawn.
 */
package org.evriro.android.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a ViewPager, one per page, centred; the current page's dot is filled white
 * and follows the swipe, the others are faint.
 */
public class ModifiedInkPageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private ViewPager viewPager;
    private float position;

    public ModifiedInkPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are in dp scaled by the screen density; at density 2 the radius is 8 px and the
        // centres are 24 px apart.
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        gap = 12 * density;
        unselectedPaint.setColor(0x80FFFFFF);
        selectedPaint.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        position = viewPager.getCurrentItem();
        invalidate();
    }

    /**
     * Zero when no pager or adapter is set, which makes onDraw return without drawing.
     */
    private int getPageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is one dot's diameter plus the vertical padding, and the width takes what the
        // parent offers.
        int height = Math.round(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getPageCount();
        if (count == 0) return;
        // Centres the row of dots: with 3 pages, a 24 px gap and a width of 300, the row spans 48
        // px, so the first centre is at 126.
        float left = (getWidth() - (count - 1) * gap) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * gap, cy, radius, unselectedPaint);
        }
        // Drawn last so it covers the faint dot beneath it; a position of 1.5 puts it halfway
        // between the second and third dots.
        canvas.drawCircle(left + position * gap, cy, radius, selectedPaint);
    }

    @Override
    public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {
        // positionOffset runs from 0 to 1 while dragging toward page+1, so the white dot slides
        // smoothly between two centres.
        position = page + positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int page) {
        position = page;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
