package org.evriro.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.invite.NewInviteActivity;
import org.evriro.android.features.ranking.RankingAct;
import org.evriro.android.features.ranking.RankingSurveyorAct;
import org.evriro.android.features.shop.ShopAct;
import org.evriro.android.ui.activities.HelpAct;
import org.evriro.android.ui.activities.MyCollectionAct;
import org.evriro.android.ui.activities.SettingAct;

import unnamed.BaseListAdapter;
import unnamed.Session;

/**
 * Rows of the side menu, one per R.array.main_menu label in that order; a tap on a row opens the
 * screen its label names, as the More page's tile of that name does. The event is the "more"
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
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_menu, parent, false);
            view.findViewById(R.id.imgContent).setVisibility(View.GONE);
        }
        String label = getItem(position);
        if (position == SHOP_ROW && "N".equalsIgnoreCase(event)) {
            label += "  NEW";
        }
        ((TextView) view.findViewById(R.id.txtTitle)).setText(label);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(position);
            }
        });
        return view;
    }

    /** Starts the screen of row position (main_menu order). */
    private void open(int position) {
        switch (position) {
            case 0:
                MyCollectionAct.start(context);
                break;
            case 1:
                if (Session.getProfile().getSurveyor() != null) {
                    RankingSurveyorAct.start(context);
                } else {
                    RankingAct.start(context);
                }
                break;
            case SHOP_ROW:
                ShopAct.start(context);
                break;
            case 3:
                NewInviteActivity.start(context);
                break;
            case 4:
                SettingAct.start(context);
                break;
            case 5:
                HelpAct.start(context);
                break;
        }
    }
}
