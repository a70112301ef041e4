/*
 * Base for the settings screens. onCreate fetches the shared SettingHelper that subclasses read
 * and write. createListView builds a full-size list that subclasses return as their whole view.
 * SettingViewHolder binds one settings row and stores itself on that row as its tag.
 */
package org.evriro.android.ui.fragments.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import unnamed.SettingHelper;

/**
 * This fragment contains a list view, including default UI and functions
 */
public class BaseSettingFragment extends BaseSupportFragment {
    protected SettingHelper mSetting;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSetting = SettingHelper.getInstance();
    }

    protected ListView createListView() {
        // The list gets the lvContent id so it can be found by that id, and MATCH_PARENT on both
        // axes makes it fill its container.
        ListView listView = new ListView(context);
        listView.setId(R.id.lvContent);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        listView.setLayoutParams(params);

        return listView;
    }

    /**
     * Use this holder for switch cab, and check buttons.
     * Generally, it's compatible with list_item_setting layout
     */
    public static class SettingViewHolder {
        @Bind(R.id.txtTitle)
        TextView txtTitle;
        @Bind(R.id.switchView)
        Switch mSwitch;
        @Bind(R.id.checkbox)
        CheckBox mCheckBox;

        protected SettingViewHolder(View v) {
            ButterKnife.bind(this, v);
            // The switch and checkbox are made non-focusable and non-clickable so a tap falls
            // through to the list row and reaches the fragment's item-click listener; the widgets
            // then only show state.
            mSwitch.setFocusable(false);
            mSwitch.setClickable(false);
            mCheckBox.setFocusable(false);
            mCheckBox.setClickable(false);
            // The tag lets adapters get this holder back from a recycled row with getTag instead
            // of binding the row again.
            v.setTag(this);
        }
    }
}
