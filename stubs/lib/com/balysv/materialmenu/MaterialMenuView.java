package com.balysv.materialmenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stands in for balysv material-menu's MaterialMenuView: a view showing a MaterialMenuDrawable in
 * the colour of its mm_color attribute (white when the app declares none).
 */
public class MaterialMenuView extends ImageView {

    private final MaterialMenuDrawable drawable;

    public MaterialMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int colorAttr = getResources().getIdentifier("mm_color", "attr", context.getPackageName());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {colorAttr});
        drawable = new MaterialMenuDrawable(context, a.getColor(0, Color.WHITE), MaterialMenuDrawable.Stroke.THIN);
        a.recycle();
        setImageDrawable(drawable);
        setScaleType(ScaleType.CENTER);
    }

    public void setState(MaterialMenuDrawable.IconState state) {
        drawable.setIconState(state);
    }
}
