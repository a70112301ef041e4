/*
 * Shows one setting row, whether to save the image when posting, with a switch that mirrors
 * SettingHelper. Any tap on the list flips the stored flag and redraws the list, so the switch is
 * re-read from the setting each time a row is bound.
 */
package org.evriro.android.ui.fragments.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.Arrays;

import org.evriro.android.R;

import unnamed.ActionBarHelper;
import unnamed.BaseListAdapter;
import unnamed.FontProvider;

public class ImageSettingFragment extends BaseSettingFragment implements AdapterView.OnItemClickListener {
    private ListView listView;
    private ImageSettingAdapter adapter;

    public static ImageSettingFragment newInstance() {
        return new ImageSettingFragment();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = createListView();
        return listView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ActionBarHelper.setTitleBlue(getHostActivity(), "Posting");
        // A single-element array, so the list has one row at position 0.
        String[] settings = {context.getString(R.string.save_image_when_posting)};

        adapter = new ImageSettingAdapter(context);
        adapter.setItems(Arrays.asList(settings));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tap position is ignored; any row toggles the one flag.
        mSetting.setSaveImagePosting(!mSetting.isSaveImagePosting());
        adapter.notifyDataSetChanged();
    }

    class ImageSettingAdapter extends BaseListAdapter<String> {

        public ImageSettingAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SettingViewHolder holder;
            if(convertView == null) {
                convertView = this.inflater.inflate(R.layout.list_item_setting, parent, false);
                holder = new SettingViewHolder(convertView);
                
                // The checkbox is hidden while the switch stays, set once when the row is
                // inflated.
                holder.mCheckBox.setVisibility(View.GONE);
            } else {
                holder = (SettingViewHolder)convertView.getTag();
            }

            holder.txtTitle.setText(this.items.get(position));
            holder.txtTitle.setTypeface(FontProvider.getTypeface(context));
            // Only row 0 shows its switch; any other row would get INVISIBLE, which keeps its
            // space in the layout.
            int visibility = position == 0 ? View.VISIBLE : View.INVISIBLE;
            holder.mSwitch.setVisibility(visibility);

            // The switch state is refreshed from the stored flag only for row 0, the row that
            // shows it.
            if (position == 0) holder.mSwitch.setChecked(mSetting.isSaveImagePosting());

            return convertView;
        }
    }
}
