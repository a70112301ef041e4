/*
 * Lets the user pick a filter group and, where the group has any, a sub-filter, then reports the
 * choice to the target fragment. onCreate reads the current ids from the arguments, and
 * onActivityCreated asks SearchService for the groups. populateFilterSpinner fills the first
 * spinner with the current group preselected, and choosing a group fills or hides the sub-filter
 * row. applyFilter turns the spinner positions back into ids for onFilterApplied and then closes
 * the dialog.
 */
package org.evriro.android.features.search.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.ui.dialog.common.BaseDialogFragment;

import unnamed.AppPrefs;
import android.support.v4.content.ContextCompat;
import unnamed.EventHandler;
import unnamed.FilterGroup;
import unnamed.ScreenUtils;
import unnamed.SearchService;
import unnamed.SubFilter;
import unnamed.ToastHelper2;
import unnamed.ViewTinter;

public class SearchFilterDialog extends BaseDialogFragment {
    Dialog dialog;
    SearchFilterListener listener;
    /**
     * The list starts empty and is replaced by the loaded groups. applyFilter indexes it by
     * spinner position, so it must stay the list the spinner was built from.
     */
    List<FilterGroup> filters = new ArrayList<>();
    String filterId;
    String subFilterId;

    @Bind(R.id.spnFilter)
    Spinner spnFilter;
    @Bind(R.id.lySubFilter)
    LinearLayout lySubFilter;
    @Bind(R.id.spnSubFilter)
    Spinner spnSubFilter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An arguments Bundle is required, because a null one makes the next line throw. Missing
        // keys only leave the ids null, so the spinners fall back to index 0.
        Bundle args = getArguments();
        filterId = args.getString("SearchFilterDialog.EXTRA_FILTER_ID");
        subFilterId = args.getString("SearchFilterDialog.EXTRA_SUBFILTER_ID");

        try {
            // A target that does not implement SearchFilterListener leaves listener null, and
            // applyFilter then only dismisses the dialog.
            listener = (SearchFilterListener) getTargetFragment();
        } catch (Exception e) {
        }
    }

    public interface SearchFilterListener {
        void onFilterApplied(String filterId, String subFilterId);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(createView());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The width is 90% of the screen width; for example, 720 px gives 648.
        int width = Math.round(ScreenUtils.getScreenSize().x * .9f);
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(width, height);
    }

    private View createView() {
        View v = inflater.inflate(R.layout.dialog_search_filter, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        SearchService service = new SearchService(context);
        boolean isIndonesiaLang = AppPrefs.getSelectedLang().equals("Indonesia");
        // A null group list counts as a failure: the dialog closes and a toast asks the user to
        // try again.
        service.searchFilters(AppPrefs.getUid(), isIndonesiaLang ? "ind" : "eng", new EventHandler<List<FilterGroup>>() {
            @Override
            public void onEvent(List<FilterGroup> filterGroups) {
                super.onEvent(filterGroups);

                if (filterGroups != null) {
                    filters = filterGroups;
                    populateFilterSpinner(context, filterGroups, spnFilter);
                } else {
                    dialog.dismiss();
                    ToastHelper2.show(context, "Failed to load filter, please try again");
                }
            }
        });
    }

    public void populateFilterSpinner(Context context, List<FilterGroup> filterGroups, Spinner spn) {
        List<String> items = new ArrayList<>();
        int selectedIndex = 0;
        for (int i = 0; i < filterGroups.size(); i++) {
            FilterGroup group = filterGroups.get(i);
            items.add(group.getFilterName());

            // Ids are compared as strings and the last match wins. With filterId "3" and ids 1, 3,
            // 5 the spinner starts at index 1; with no match it starts at 0.
            if (String.valueOf(group.getFilterId()).equals(filterId))
                selectedIndex = i;
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.qlue_spinner_item, items);
        adapter.setDropDownViewResource(R.layout.qlue_spinner_item);

        spn.setAdapter(adapter);
        spn.setSelection(selectedIndex);
        spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A group with a null or empty sub-filter list hides the row. Otherwise the
                // sub-filter spinner is rebuilt for that group on each selection.
                if (filterGroups.get(position).getSubFilters() != null && filterGroups.get(position).getSubFilters().size() > 0) {
                    lySubFilter.setVisibility(View.VISIBLE);
                    populateSubFilterSpinner(SearchFilterDialog.this.context, filterGroups.get(position).getSubFilters(), spnSubFilter);
                } else
                    lySubFilter.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ViewTinter.tint(spn, ContextCompat.getColor(this.context, R.color.light_gray));
    }

    public void populateSubFilterSpinner(Context context, List<SubFilter> subFilters, Spinner spn) {
        List<String> items = new ArrayList<>();
        int selectedIndex = 0;
        for (int i = 0; i < subFilters.size(); i++) {
            SubFilter sub = subFilters.get(i);
            items.add(sub.getSubfilterName());

            // Uses the same rule as for groups: the last subfilterId that matches subFilterId as a
            // string, with 0 as the default.
            if (String.valueOf(sub.getSubfilterId()).equals(subFilterId))
                selectedIndex = i;
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.qlue_spinner_item, items);
        adapter.setDropDownViewResource(R.layout.qlue_spinner_item);

        spn.setAdapter(adapter);
        spn.setSelection(selectedIndex);
        // applyFilter reads the sub-filter position straight from spnSubFilter, so nothing is
        // tracked here.
        spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ViewTinter.tint(spn, ContextCompat.getColor(this.context, R.color.light_gray));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.btnCancel)
    void cancel() {
        dismiss();
    }

    @OnClick(R.id.btnApply)
    void applyFilter() {
        if (listener != null) {
            // Nothing is reported before the groups load or when the list is empty, but the dialog
            // still closes.
            if (filters != null && filters.size() > 0) {
                FilterGroup parentFilter = filters.get(spnFilter.getSelectedItemPosition());
                String filterId = String.valueOf(parentFilter.getFilterId());
                // When the chosen group has no sub-filters, the listener receives the four-letter
                // string "null", not a null reference.
                String subFilterId = "null";
                if (parentFilter.getSubFilters() != null && parentFilter.getSubFilters().size() > 0) {
                    // The index assumes spnSubFilter was last filled for this same group, which
                    // onItemSelected does whenever such a group is selected.
                    SubFilter subFilter = parentFilter.getSubFilters().get(spnSubFilter.getSelectedItemPosition());
                    subFilterId = String.valueOf(subFilter.getSubfilterId());
                }

                listener.onFilterApplied(filterId, subFilterId);
            }
        }

        dismiss();
    }
}
