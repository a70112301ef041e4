/*
 * Lists the feed sorting choices from a string array and lets the user pick one. The row position
 * is the stored value: a tap saves it in SettingHelper and redraws the list, and each row checks
 * its box when the saved value equals its position. The action bar title is drawn with the bold
 * Proxima Nova span.
 */
package org.evriro.android.ui.fragments.settings;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.Arrays;

import org.evriro.android.R;

import unnamed.BaseListAdapter;
import unnamed.FontProvider;
import unnamed.ProximaNoSpan;

public class FeedSortingSettingFragment extends BaseSettingFragment implements AdapterView.OnItemClickListener {
    private ListView listView;
    private FeedSortingAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = createListView();
        return listView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SpannableString title = new SpannableString(getResources().getString(R.string.feed_sorting));
        // The span runs from 0 to the full length, so the whole title uses the font.
        title.setSpan(new ProximaNoSpan(context, "proxima-nova-soft-bold.otf"), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getActionBar().setTitle(title);
        // The array order defines the stored values, because positions are saved directly.
        String[] settings = getResources().getStringArray(R.array.setting_feed_sorting);

        adapter = new FeedSortingAdapter(context);
        adapter.setItems(Arrays.asList(settings));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the third row, for example, stores 2; reordering the array changes what existing
        // saved values mean.
        mSetting.setFeedSorting(position);
        // Redrawing every row moves the check to the newly saved position.
        adapter.notifyDataSetChanged();
    }

    class FeedSortingAdapter extends BaseListAdapter<String> {

        public FeedSortingAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SettingViewHolder holder;
            // Hiding the switch and showing the checkbox is done only for newly inflated rows,
            // since recycled rows were set up that way when they were made.
            if(convertView == null) {
                convertView = this.inflater.inflate(R.layout.list_item_setting, parent, false);
                holder = new SettingViewHolder(convertView);

                holder.mSwitch.setVisibility(View.GONE);
                holder.mCheckBox.setVisibility(View.VISIBLE);
            } else {
                holder = (SettingViewHolder)convertView.getTag();
            }

            holder.txtTitle.setText(this.items.get(position));
            // Exactly the row whose position equals the saved value is checked.
            holder.mCheckBox.setChecked(mSetting.getFeedSorting() == position);
            holder.txtTitle.setTypeface(FontProvider.getTypeface(context));

            return convertView;
        }
    }
}
