/*
 * Lets the user pick the app language from a string array. A tap converts the row position to a
 * stored number with positionToValue, saves it in SettingHelper, saves the row's text in AppPrefs
 * and redraws the list. It then shows a dialog whose OK button restarts the app. The adapter
 * reverses the mapping to decide which row is checked.
 */
package org.evriro.android.ui.fragments.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.Arrays;

import org.evriro.android.R;
import org.evriro.android.ui.dialog.common.AlertDialogFragment;

import unnamed.ActionBarHelper;
import unnamed.AppPrefs;
import unnamed.BaseListAdapter;
import unnamed.FontProvider;
import unnamed.ToastHelper2;

public class LanguageSettingFragment extends BaseSettingFragment implements AdapterView.OnItemClickListener {
    private ListView listView;
    private LanguageAdapter adapter;
    private String[] languages;

    public static LanguageSettingFragment newInstance() {
        return new LanguageSettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = createListView();
        return listView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ActionBarHelper.setTitleBlue(getHostActivity(), R.string.language);
        // Kept in a field so onItemClick can look up the text for the tapped position.
        languages = getResources().getStringArray(R.array.language_setting);

        adapter = new LanguageAdapter(context);
        adapter.setItems(Arrays.asList(languages));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Two stores are updated: SettingHelper gets the number, AppPrefs gets the language text
        // at that position.
        mSetting.setLanguage(positionToValue(position));
        AppPrefs.setSelectedLang(context, languages[position]);
        adapter.notifyDataSetChanged();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(getString(R.string.restart_app));
        // The dialog only has an OK button; closing it another way leaves both values saved
        // without a restart.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ToastHelper2.restartApp(getActivity().getApplicationContext());
            }
        });
        // The built dialog is shown through an AlertDialogFragment under its TAG rather than by
        // calling show on it directly.
        AlertDialogFragment dialog = AlertDialogFragment.newInstance();
        dialog.setDialog(builder.create());
        dialog.show(getFragmentManager(), AlertDialogFragment.TAG);
    }

    /** Maps a list position to the stored language value. */
    public int positionToValue(int position) {
        int value = 1;

        // Position 1 maps to 2 and every other position maps to the default 1: position 0 gives 1,
        // position 1 gives 2, and position 3 would also give 1.
        switch (position) {
            case 1:
                value = 2;
                break;
        }
        return value;
    }

    class LanguageAdapter extends BaseListAdapter<String> {
        public LanguageAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SettingViewHolder holder;
            if(convertView == null) {
                convertView = this.inflater.inflate(R.layout.list_item_setting, parent, false);
                holder = new SettingViewHolder(convertView);

                holder.mSwitch.setVisibility(View.GONE);
                holder.mCheckBox.setVisibility(View.VISIBLE);
            } else {
                holder = (SettingViewHolder)convertView.getTag();
            }

            holder.txtTitle.setText(this.items.get(position));
            holder.txtTitle.setTypeface(FontProvider.getTypeface(context));
            int language = mSetting.getLanguage();
            // The inverse of positionToValue: 1 checks row 0, 2 checks row 1, and any other stored
            // value leaves every row unchecked.
            if ((language == 2 && position == 1) ||
                    (language == 1 && position == 0))
                holder.mCheckBox.setChecked(true);
            else holder.mCheckBox.setChecked(false);

            return convertView;
        }
    }
}
