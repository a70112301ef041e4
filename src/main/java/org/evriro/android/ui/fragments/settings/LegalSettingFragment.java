/*
 * Lists the legal entries from a string array as plain text rows. A tap dispatches on the row
 * position: the first opens an InfoDialog for the FAQ, the second starts PrivacyPolicyAct, the
 * third opens an InfoDialog for the EULA. Neither the switch nor the checkbox is shown.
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
import org.evriro.android.ui.activities.PrivacyPolicyAct;
import org.evriro.android.ui.dialog.InfoDialog;

import unnamed.ActionBarHelper;
import unnamed.BaseListAdapter;

public class LegalSettingFragment extends BaseSettingFragment implements AdapterView.OnItemClickListener {
    private ListView listView;
    private LegalAdapter adapter;

    public static LegalSettingFragment newInstance() {
        return new LegalSettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = createListView();

        return listView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ActionBarHelper.setTitleBlue(getHostActivity(), R.string.legal);
        String[] settings = getResources().getStringArray(R.array.setting_legal);

        adapter = new LegalAdapter(context);
        adapter.setItems(Arrays.asList(settings));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cases follow the order of R.array.setting_legal; a position outside 0 to 2 does
        // nothing.
        switch (position) {
            case 0:
                showFaq();
                break;
            case 1:
                openPrivacyPolicy();
                break;
            case 2:
                // The second argument selects which information the dialog shows, here the EULA.
                InfoDialog.showDialog(getFragmentManager(), "InfoDialog.EULA");
                break;
        }
    }

    private void openPrivacyPolicy() {
        PrivacyPolicyAct.start(this.context);
    }

    private void showFaq() {
        // Same dialog as the EULA case with the FAQ key.
        InfoDialog.showDialog(getFragmentManager(), "InfoDialog.FAQ");
    }

    class LegalAdapter extends BaseListAdapter<String> {

        public LegalAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SettingViewHolder holder;
            if(convertView == null) {
                convertView = this.inflater.inflate(R.layout.list_item_setting, parent, false);
                holder = new SettingViewHolder(convertView);

                // Both widgets are hidden once when the row is inflated, leaving just the title.
                holder.mSwitch.setVisibility(View.GONE);
                holder.mCheckBox.setVisibility(View.GONE);
            } else {
                holder = (SettingViewHolder)convertView.getTag();
            }

            // No typeface is set here, so the title keeps the one from the list_item_setting
            // layout.
            holder.txtTitle.setText(this.items.get(position));

            return convertView;
        }
    }
}
