package org.evriro.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.evriro.android.R;

import unnamed.BaseListAdapter;

/**
 * Rows of the side menu, one per R.array.main_menu label in that order. The event is the "more"
 * status of the notification counts: "N" means new avatars wait in the shop, and the Shop row
 * says so.
 */
public class MenuAdapter extends BaseListAdapter<String> {
    /** Index of "Shop" in R.array.main_menu. */
    private static final int SHOP_ROW = 2;

    private String event = "";

    public MenuAdapter(Context context, List<String> labels) {
        super(context);
        setItems(labels);
    }

    public void setEvent(String event) {
        this.event = event;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_menu, parent, false);
            view.findViewById(R.id.imgContent).setVisibility(View.GONE);
        }
        String label = getItem(position);
        if (position == SHOP_ROW && "N".equalsIgnoreCase(event)) {
            label += "  NEW";
        }
        ((TextView) view.findViewById(R.id.txtTitle)).setText(label);
        return view;
    }
}
