/*
 * Shows a dialog for choosing search filters: one range spinner and a column of checkboxes, loaded
 * through SearchFilterRepository and stored in FilterPreferences. onCreateDialog builds a
 * title-less dialog with a transparent window from the bound layout. onActivityCreated subscribes
 * for a FilterRequest; when one arrives, both controls are filled and Save is enabled. save copies
 * the checkbox states back into the loaded items, stores them and posts EventBus events, while
 * cancel can reset to defaults. The subscription is dropped in onDestroyView.
 */
package org.evriro.android.features.search.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.ui.dialog.common.BaseSupportDialogFragment;
import org.evriro.android.widgets.FontButton;

import unnamed.ActiveFlag;
import unnamed.AppPrefs;
import unnamed.EventBus;
import unnamed.Community;
import android.support.v4.content.ContextCompat;
import rx.Subscriber;
import rx.Subscription;
import unnamed.ErrorMessage;
import unnamed.FilterChangedEvent;
import unnamed.FilterItem;
import unnamed.FilterPreferences;
import unnamed.FilterRequest;
import unnamed.MainScheduler;
import unnamed.RangeItem;
import unnamed.ScreenUtils;
import unnamed.SearchFilterRepository;
import unnamed.UserProfile3;
import unnamed.ViewTinter;
import unnamed.StringUtils;

public class NewSearchFilterDialog extends BaseSupportDialogFragment {
    Dialog dialog;
    NewSearchFilterListener listener;
    SearchFilterRepository filterService;
    @Bind(R.id.btnCancel)
    FontButton btnCancel;
    @Bind(R.id.btnSave)
    FontButton btnSave;
    @Bind(R.id.spnRange)
    Spinner spnRange;
    @Bind(R.id.linConversation)
    LinearLayout linConversation;

    List<FilterRequest> filterSets = new ArrayList<>();
    List<FilterItem> conversationFilters = new ArrayList<>();
    /**
     * Holds the lists from the last FilterRequest received. save() writes these lists back, so
     * they must match the spinner entries and the checkbox children index for index.
     */
    List<RangeItem> rangeFilters = new ArrayList<>();
    Subscription filterSubscription;

    public static NewSearchFilterDialog newInstance() {
        Bundle args = new Bundle();

        NewSearchFilterDialog fragment = new NewSearchFilterDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public NewSearchFilterDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        // If the target fragment does not implement NewSearchFilterListener, the failed cast is
        // swallowed and listener stays null. With no target set, the cast of null also yields
        // null.
        try {
            listener = (NewSearchFilterListener) getTargetFragment();
        } catch (Exception e) {
        }
    }

    public interface NewSearchFilterListener {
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

        // The width is 90% of the screen width, rounded; for example, 1080 px gives 972. The
        // height wraps the content.
        int width = Math.round(ScreenUtils.getScreenSize().x * .9f);
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(width, height);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        filterService = new SearchFilterRepository(context, new Gson());
        // Save stays disabled until handleFilters has filled both controls, so save() cannot read
        // checkboxes or ranges that do not exist yet.
        btnSave.setEnabled(false);

        // While stored filters are active, the cancel button is relabelled set_default. cancel()
        // checks this label to decide whether to reset.
        if (FilterPreferences.isEnabled()) {
            btnCancel.setText(R.string.set_default);
            btnCancel.setBackgroundResource(R.drawable.bg_blue_ballon);
        }

        filterSets.clear();
        conversationFilters.clear();

        UserProfile3 profile = AppPrefs.getProfile();
        Community community = null;
        // The request uses the profile's getKelurahanJoin name when it is non-empty; otherwise it
        // falls back to AppPrefs.getKelurahanName().
        if (profile != null && !StringUtils.isNullOrEmpty(profile.getKelurahanJoin()))
            community = new Community(profile.getKelurahanJoin(), profile.getDistrict());

        boolean isIndonesiaLang = AppPrefs.getSelectedLang().equals("Indonesia");
        filterSubscription = filterService.getSearchFilters(isIndonesiaLang ? "ind" : "eng", community == null ? AppPrefs.getKelurahanName() : community.getName())
                .subscribeOn(MainScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new Subscriber<FilterRequest>() {
                    @Override
                    public void onNext(FilterRequest filterRequest) {
                        handleFilters(filterRequest);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a load error, a short toast shows the ErrorMessage text and the
                        // dialog closes, so the Save button never becomes enabled.
                        ErrorMessage error = new ErrorMessage(e);
                        Toast.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();


                        dismiss();
                    }

                    // Stores both lists in the fields before Save is enabled, so save() and the
                    // spinner listener work on the data the controls were built from.
                    public void handleFilters(FilterRequest filterRequest) {
                        conversationFilters = filterRequest.getFilter();
                        populateConversationFilters(context, filterRequest.getFilter(), linConversation, true);

                        rangeFilters = filterRequest.getRange();
                        populateRangeSpinner(context, filterRequest.getRange(), spnRange);
                        btnSave.setEnabled(true);

                    }
                });
    }

    /**
     * Replaces every child of linConversation with one checkbox per FilterItem, in list order,
     * labelled with the item's name and checked from isSelected. clickable sets each box's enabled
     * state. An empty list leaves the container empty.
     */
    private void populateConversationFilters(Context context, List<FilterItem> conversationFilters, LinearLayout linConversation, boolean clickable) {
        linConversation.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(context);
        for (FilterItem item : conversationFilters) {
            CheckBox checkBox = (CheckBox) inflater.inflate(R.layout.item_checkbox_filter, linConversation, false);
            checkBox.setText(item.getFilterName());
            checkBox.setChecked(item.isSelected());
            checkBox.setEnabled(clickable);
            linConversation.addView(checkBox);
        }
    }

    public void populateRangeSpinner(Context context, List<RangeItem> itemList, Spinner spn) {
        List<String> items = new ArrayList<>();
        // Preselects the last item flagged as selected, or index 0 if none is: for flags false,
        // true, true the spinner starts at 2.
        int selectedIndex = 0;
        for (int i = 0; i < itemList.size(); i++) {
            RangeItem item = itemList.get(i);
            items.add(item.getRangeName());

            if (item.isSelected()) {
                selectedIndex = i;
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.qlue_spinner_item, items);
        adapter.setDropDownViewResource(R.layout.qlue_spinner_item);

        spn.setAdapter(adapter);
        spn.setSelection(selectedIndex);
        spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Clears the selected flag on every entry of itemList, then sets it on the
                // rangeFilters entry at the chosen position; save() stores rangeFilters.
                for (int i = 0; i < itemList.size(); i++) {
                    itemList.get(i).setSelected(false);

                    if (i == position)
                        rangeFilters.get(position).setSelected(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ViewTinter.tint(spn, ContextCompat.getColor(this.context, R.color.light_gray));
    }

    @OnClick(R.id.btnCancel)
    void cancel() {
        // The reset runs only when the button shows the set_default text, which onActivityCreated
        // sets while FilterPreferences.isEnabled(). It calls resetDefault and then posts
        // ActiveFlag(false) and a FilterChangedEvent.
        if (btnCancel.getText().toString().equals(getString(R.string.set_default))) {
            FilterPreferences.resetDefault();

            EventBus.post(new ActiveFlag(false));
            EventBus.post(new FilterChangedEvent());
        }

        dismiss();
    }

    @OnClick(R.id.btnSave)
    void save() {
        FilterRequest filterRequest = new FilterRequest();
        filterRequest.setRange(rangeFilters);

        // Child i of linConversation is read as the checkbox for conversationFilters item i. This
        // holds because populateConversationFilters added them in that order and no other code
        // adds children.
        for (int i = 0; i < conversationFilters.size(); i++) {
            CheckBox checkBox = (CheckBox) linConversation.getChildAt(i);
            conversationFilters.get(i).setSelected(checkBox.isChecked());
        }
        filterRequest.setFilter(conversationFilters);

        // set filter
        FilterPreferences.save(filterRequest);

        // ActiveFlag carries isEnabled() as read after the save, so it reflects the filters just
        // stored.
        EventBus.post(new ActiveFlag(FilterPreferences.isEnabled()));

        EventBus.post(new FilterChangedEvent());

        // close the dialog
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing stops a late result from reaching handleFilters, which touches this
        // dialog's views. The field is still null if onActivityCreated never ran.
        if (filterSubscription != null) {
            filterSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    private View createView() {
        View v = inflater.inflate(R.layout.dialog_new_search_filter, null);
        ButterKnife.bind(this, v);
        return v;
    }
}
