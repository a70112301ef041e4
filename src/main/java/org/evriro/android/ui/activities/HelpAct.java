/*
 * Shows a help screen listing nine topics, each with a title and icon, and opens a detail screen
 * for the tapped one. onCreate builds the title list and hands it to HelpListAdapter. getView
 * fills each row from that list and from iconResIds at the same index. A row tap picks a heading
 * string by position and starts HelpDetailsAct with the title, heading and detail image. The title
 * list, both icon arrays and the click switch are aligned by index, so a topic must be added or
 * moved in all four at once.
 */
package org.evriro.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;

import unnamed.ActionBarHelper;
import unnamed.BaseActivity2;
import unnamed.BaseListAdapter;
import com.balysv.materialmenu.MaterialMenuDrawable;

public class HelpAct extends BaseActivity2 {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.lvContent)
    ListView mLvContent;
    HelpListAdapter adapter;
    /**
     * Row icons in the same order as the titles built in onCreate; a list longer than nine entries
     * would index past this array in getView.
     */
    final int[] iconResIds={
            R.drawable.icon_help_forum,
            R.drawable.icon_help_lapor_swasta,
            R.drawable.icon_help_lapor_pemerintah,
            R.drawable.icon_help_kelurahan,
            R.drawable.icon_help_gem,
            R.drawable.icon_help_avatar,
            R.drawable.icon_help_level,
            R.drawable.icon_help_chat,
            R.drawable.icon_help_favorite
    };

    /**
     * Larger images for the detail screen, indexed by the tapped position exactly like iconResIds.
     */
    final int[] detailIconResIds={
            R.drawable.qluehelp_forum,
            R.drawable.qluehelp_lapor_swasta,
            R.drawable.qluehelp_lapor_pemerintah,
            R.drawable.qluehelp_kelurahan,
            R.drawable.qluehelp_gem,
            R.drawable.qluehelp_avatar,
            R.drawable.qluehelp_level,
            R.drawable.qluehelp_chat,
            R.drawable.qluehelp_favorite
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);

        ActionBarHelper.setTitleBlue(this, R.string.help);
        setupToolbar(mToolbar);
        getSupportActionBar().setElevation(0);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        // Order here fixes each topic's position: for example Gem is index 4, so it shows
        // icon_help_gem and opens with help_gem and qluehelp_gem.
        ArrayList<String> forms = new ArrayList<>();
        forms.add(getString(R.string.help_forum_title));
        forms.add(getString(R.string.review_social));
        forms.add(getString(R.string.live_report));
        forms.add(getString(R.string.kelurahan));
        // These four titles are plain literals, so they read the same in every language.
        forms.add("Gem");
        forms.add("Avatar");
        forms.add("Level");
        forms.add("Chat");
        forms.add(getString(R.string.favorites));

        adapter = new HelpListAdapter(this, forms);
        mLvContent.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, HelpAct.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home goes through onBackPressed, which here only delegates to the superclass.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
    }


    class HelpListAdapter extends BaseListAdapter<String> {

        /**
         * Uses the given list itself as the adapter's items rather than copying it.
         */
        public HelpListAdapter(Context context, List<String> forms) {
            super(context);
            items = forms;
        }

        @Override public View getView(final int position, View convertView, ViewGroup parent) {
            NamaBankViewHolder holder;
            // A new row is inflated and its holder created, which tags the view; a recycled row
            // gets its holder back from that tag.
            if(convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_help, parent, false);
                holder = new NamaBankViewHolder(convertView);
            }else {
                holder = (NamaBankViewHolder) convertView.getTag();
            }
            holder.textNamaBank.setText(items.get(position));
            holder.imgIconHelp.setImageResource(iconResIds[position]);

            // A fresh listener is set on every call because recycled rows change position; it
            // captures this call's final position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    String head;
                    switch (position) {
                        case 0:
                            head = getString(R.string.help_forum);
                            break;
                        case 1:
                            head = getString(R.string.help_lapor_swasta);

                            break;
                        case 2:
                            head = getString(R.string.help_lapor_pemerintahan);

                            break;
                        case 3:
                            head = getString(R.string.help_kelurahan);

                            break;
                        case 4:
                            head = getString(R.string.help_gem);

                            break;
                        case 5:
                            head = getString(R.string.help_avatar);

                            break;
                        case 6:
                            head = getString(R.string.help_level);

                            break;
                        case 7:
                            head = getString(R.string.help_chat);

                            break;
                        case 8:
                            head = getString(R.string.help_favorites);

                            break;
                        // Only reached for positions outside 0 to 8, which the nine-item list
                        // never produces; the heading is then empty.
                        default:
                            head = "";
                            break;

                    }
                    HelpDetailsAct.start(HelpAct.this, items.get(position), head, detailIconResIds[position]);
                }
            });

            return convertView;
        }

    }
    /**
     * Static so it holds no reference to the activity; the constructor binds its two views and
     * stores itself as the row's tag.
     */
    static class NamaBankViewHolder {
        @Bind(R.id.textNamaBank)
        TextView textNamaBank;
        @Bind(R.id.imgIconHelp)
        ImageView imgIconHelp;

        protected NamaBankViewHolder(View v) {
            ButterKnife.bind(this, v);
            v.setTag(this);
        }



    }
}
