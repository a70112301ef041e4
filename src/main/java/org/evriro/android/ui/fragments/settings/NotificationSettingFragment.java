/*
 * Lists five notification groups, each with a switch, and flips all push categories of a group
 * together when its row is tapped. labels and categoryIds are parallel arrays indexed by list
 * position, and mSetting both reports whether a group is on and stores the new state.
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

import unnamed.BaseListAdapter;
import unnamed.FontProvider;
import unnamed.ActionBarHelper;

public class NotificationSettingFragment extends BaseSettingFragment implements AdapterView.OnItemClickListener{
	private ListView listView;
	private NotificationAdapter adapter;
	String[] labels = {
			"Mention",
			"Kelurahan",
			"Admin",
			"Comment",
			"Message"
	};
	/**
	 * Each inner array holds the category ids behind the label at the same index, so a label added
	 * without a matching entry here would make the position lookups run out of range.
	 */
	String[][] categoryIds = {
			{   // mention
					"22",
					"21"
			},
			{   // kelurahan
					"28",
					"5"
			},
			{   // admin
					"24"
			},
			{   // comment
					"1",
					"3"
			},
			{   // message
					"16"
			}
	};


	public static NotificationSettingFragment newInstance() {
		return new NotificationSettingFragment();
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		listView = createListView();
		return listView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ActionBarHelper.setTitleBlue(getHostActivity(), R.string.notification);
		adapter = new NotificationAdapter(context);
		adapter.setItems(Arrays.asList(labels));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// A group counts as on only when every id in it is enabled, so a partly enabled group
		// turns fully on: for Mention with 22 on and 21 off, the check gives false and both are
		// set on. notifyDataSetChanged then redraws the switches from the stored values.
		boolean pushEnabled = mSetting.areAllPushEnabled(categoryIds[position]);
		mSetting.setPushEnabled(categoryIds[position], !pushEnabled);
		adapter.notifyDataSetChanged();
	}

	class NotificationAdapter extends BaseListAdapter<String> {

		public NotificationAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SettingViewHolder holder;

			if (convertView == null) {
				convertView = this.inflater.inflate(R.layout.list_item_setting, parent, false);
				holder = new SettingViewHolder(convertView);
				// The checkbox is hidden only when a row is first inflated; recycled rows keep it
				// hidden because they are the same views.
				holder.mCheckBox.setVisibility(View.GONE);
			} else {
				holder = (SettingViewHolder) convertView.getTag();
			}
			holder.txtTitle.setText(items.get(position));
			holder.txtTitle.setTypeface(FontProvider.getTypeface(context));
			holder.mSwitch.setVisibility(View.VISIBLE);
			holder.mSwitch.setChecked(NotificationSettingFragment.this.mSetting.areAllPushEnabled(categoryIds[position]));
			return convertView;
		}
	}
}
