package com.balysv.materialmenu.extras.toolbar;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.balysv.materialmenu.MaterialMenuDrawable;

/**
 * Stands in for balysv material-menu's MaterialMenuIconToolbar: puts a MaterialMenuDrawable as
 * the navigation icon of the activity's toolbar (the view getToolbarViewId names) and keeps its
 * state across a saved instance state.
 */
public abstract class MaterialMenuIconToolbar {

    private static final String STATE_KEY = "material_menu_icon_state";

    private final MaterialMenuDrawable drawable;

    public MaterialMenuIconToolbar(Activity activity, int color, MaterialMenuDrawable.Stroke stroke) {
        drawable = new MaterialMenuDrawable(activity, color, stroke);
        ((Toolbar) activity.findViewById(getToolbarViewId())).setNavigationIcon(drawable);
    }

    public abstract int getToolbarViewId();

    public void setState(MaterialMenuDrawable.IconState state) {
        drawable.setIconState(state);
    }

    public void setColor(int color) {
        drawable.setColor(color);
    }

    public void setVisible(boolean visible) {
        drawable.setVisible(visible, false);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putString(STATE_KEY, drawable.getIconState().name());
    }

    /** Restores the state saved by onSaveInstanceState; a null bundle changes nothing. */
    public void syncState(Bundle savedState) {
        if (savedState != null && savedState.containsKey(STATE_KEY)) {
            setState(MaterialMenuDrawable.IconState.valueOf(savedState.getString(STATE_KEY)));
        }
    }
}
