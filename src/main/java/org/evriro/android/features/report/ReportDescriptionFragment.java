/*
 * Runs the report step where the user picks a label (topic) from a searchable grid, ticks its
 * hashtags and writes a description before sending to a preview. Label search text is filtered in
 * filterLabels. Choosing a label goes through onLabelSelected, which collapses the search box,
 * loads that label's hashtags into tagsAdapter and shows the description area. The emptied search
 * or the drawer path undoes this through resetToLabelPicker. Hashtag ticks edit the description
 * text, and highlightMatchingTopics syncs the ticks back from typed text. updateSendButton
 * recomputes canSend after each of these changes, and onSend either submits, fetching a location
 * first if none is known, or shows the stored error.
 */
package org.evriro.android.features.report;

import android.app.ProgressDialog;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.Space;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.ui.fragments.post.BasePostFragment;
import org.evriro.android.widgets.CustomScrollView;

import unnamed.AppPrefs;
import android.support.v4.content.ContextCompat;
import unnamed.DescriptionErrorAction;
import unnamed.DescriptionNextAction;
import unnamed.DescriptionTextMapper;
import unnamed.DismissProgressAction;
import unnamed.EmoticonUtil;
import unnamed.ExpandSearchRunnable;
import unnamed.FileUtils;
import unnamed.GeocodeHelper;
import unnamed.HashtagItem;
import unnamed.LabelEditorListeners;
import unnamed.Logger;
import unnamed.LocationReceivedAction;
import unnamed.SendErrorAction;
import unnamed.SystemServices;
import unnamed.TagsAdapter;
import unnamed.TextChangeObservable;
import unnamed.TopicsAdapter;
import rx.android.schedulers.AndroidSchedulers;

public class ReportDescriptionFragment extends BasePostFragment
        implements TagsAdapter.Listener, TopicsAdapter.Listener {

    private final int mode = 1;
    /**
     * Holds the last non-empty description text. Only the description watcher resets it to empty,
     * which it does when the field becomes empty.
     */
    private String description = "";
    /**
     * Read by placeCursorAtEnd. It is set false when a single filtered label is auto-selected, so
     * that case leaves the cursor where it is.
     */
    private boolean moveCursorToEnd = false;
    private String sendErrorMessage;
    int selectedPosition = -1;
    private Location location;
    private boolean initialized = false;
    private TopicsAdapter topicsAdapter;
    private TagsAdapter tagsAdapter;
    /**
     * Set only by updateSendButton and read by onSend. It is true when a label is selected and
     * description has at least one character.
     */
    private boolean canSend = false;
    private File mFile;
    private int mMediaType;
    /**
     * True while the search box is in its collapsed, label-chosen state. onLabelSelected expands
     * the description area only when this is false.
     */
    private boolean labelChosen;
    private unnamed.Location selectedLabel;
    /**
     * Marks a label picked because the filter left exactly one match. Emptying the search text
     * undoes only such a selection.
     */
    private boolean autoSelected;
    /**
     * This is compared against dpToPx results in adjustSpacerHeight, so it is treated as a pixel
     * value.
     */
    private int screenHeight;
    private String draftId;
    private List<unnamed.Location> allLabels = new ArrayList<>();

    /**
     * Searched only when allLabels has no match. It is read as parallel to allLabels: a match at
     * index i adds allLabels' entry at index i.
     */
    public List<unnamed.Location> fallbackLabels = new ArrayList<>();

    @Bind(R.id.rv_topics)
    RecyclerView rvTopics;
    @Bind(R.id.rv_tags)
    RecyclerView rvTags;
    @Bind(R.id.scroll_report)
    CustomScrollView scrollView;
    @Bind(R.id.editSearchLabel)
    EditText etSearchLabel;
    @Bind(R.id.space_report)
    Space spaceTop;
    @Bind(R.id.et_report_description)
    EditText etReportDescription;
    @Bind(R.id.btn_send)
    TextView btnSend;
    @Bind(R.id.container_tag)
    View containerTag;
    @Bind(R.id.container_search_label)
    View containerSearch;
    @Bind(R.id.imgContent)
    ImageView ivMore;
    @Bind(R.id.txtTitle)
    TextView tvTitle;
    @Bind(R.id.btnMore)
    LinearLayout btnMore;
    @Bind(R.id.tv_choose_label_hint)
    TextView tvLabelHint;
    @Bind(R.id.ly_container_description)
    View containerDescription;

    GridLayoutManager topicsGridManager;
    LinearLayoutManager linearLayoutManager;

    /**
     * The values are stored on the instance fields, which the rest of the fragment reads.
     * allLabels holds the caller's list itself, so enabled flags changed here are visible through
     * it. They also go into the arguments (the labels as JSON, unnamed.Location not being
     * Parcelable), from which onCreate rebuilds the fields of a fragment the system recreates. A
     * null draftId or location leaves its key out of the bundle.
     */
    public static ReportDescriptionFragment newInstance(
            int screenHeight,
            List<unnamed.Location> labels,
            String draftId,
            Location location,
            int mediaType
    ) {

        // The argument keys must match those read back in onCreate; a renamed key would leave the
        // field at its default after the fragment is recreated.
        Bundle bundle = new Bundle();
        bundle.putInt("CameraAct.MediaType", mediaType);
        bundle.putInt("ReportDescriptionFragment.ScreenHeight", screenHeight);
        bundle.putString("ReportDescriptionFragment.Labels", new Gson().toJson(labels));

        if (draftId != null) {
            bundle.putString("PostAct.DraftID", draftId);
        }

        if (location != null) {
            bundle.putParcelable(Location.class.getSimpleName(), location);
        }

        ReportDescriptionFragment f = new ReportDescriptionFragment();
        f.setArguments(bundle);

        f.mMediaType = mediaType;
        f.location = location;
        f.screenHeight = screenHeight;
        f.allLabels = labels;
        f.draftId = draftId;

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system: only the arguments kept what newInstance set on the fields.
        if (savedInstanceState != null) {
            Bundle args = getArguments();
            mMediaType = args.getInt("CameraAct.MediaType");
            screenHeight = args.getInt("ReportDescriptionFragment.ScreenHeight");
            allLabels = new ArrayList<>(Arrays.asList(new Gson().fromJson(
                    args.getString("ReportDescriptionFragment.Labels"), unnamed.Location[].class)));
            draftId = args.getString("PostAct.DraftID");
            location = args.getParcelable(Location.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_description, container,
                false);
        ButterKnife.bind(this, view);

        ivMore.setImageResource(R.drawable.ic_expand_more);
        tvTitle.setText(R.string.more);
        ivMore.setColorFilter(
                ContextCompat.getColor(getActivity(), R.color.blue_grey_inactive));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle args = getArguments();

        // A file path under "QPostDialogFragment.File.Path" in the arguments takes priority.
        // Otherwise a media type of 1 picks the image file and any other value picks the video
        // file. This runs after onCreate, so the restored mMediaType is already in place.
        mFile = args != null && args.containsKey("QPostDialogFragment.File.Path")
                ? new File(args.getString("QPostDialogFragment.File.Path"))
                : mMediaType == 1
                ? FileUtils.getImageFile(context)
                : FileUtils.getVideoFile(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts each new view with no label, so the preselection below comes only from enabled
        // flags already on the labels.
        selectedLabel = null;

        // The grid shows four labels per row. The horizontal linear manager kept here is the one
        // showTopicsList swaps in once a label is chosen.
        topicsGridManager = new GridLayoutManager(rvTopics.getContext(), 4,
                GridLayoutManager.VERTICAL, false);
        linearLayoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        rvTopics.setLayoutManager(topicsGridManager);
        topicsAdapter = new TopicsAdapter(context, this);
        rvTags.setLayoutManager(
                new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        tagsAdapter = new TagsAdapter(context, this);
        rvTopics.setAdapter(topicsAdapter);
        rvTags.setAdapter(tagsAdapter);

        topicsAdapter.setItems(allLabels);

        // The first label whose enabled flag is already set (for example, carried in the caller's
        // list) is reselected. This restores its hashtags and the expanded description area.
        int selectedTopicPos = findSelectedIndex();

        if (selectedTopicPos > -1) {
            onLabelSelected(selectedTopicPos);
        }

        bindLabelAndDescriptionWatchers();

        rvTopics.setNestedScrollingEnabled(false);
        adjustSpacerHeight(view);
        onContentReady();

        observeDescriptionText();

        // labelChosen is set by onLabelSelected, including the preselection above, so this only
        // runs when a label is already chosen.
        if (labelChosen) {
            expandLabelSearch();
        }
        // also sets the message a send without a label shows
        updateSendButton();

        bindLabelAndDescriptionWatchers();
    }

    private void bindLabelAndDescriptionWatchers() {

        // Every keystroke re-filters the labels. filterLabels itself ignores queries of one or two
        // characters unless forced.
        etSearchLabel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterLabels(etSearchLabel.getText().toString(), false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Done and Search on the keyboard force the filter through handleLabelEditorAction, so
        // short queries still filter there.
        etSearchLabel.setOnEditorActionListener(LabelEditorListeners.create(this));

        etReportDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                // Only a change to or from empty text can flip the text between empty and non-empty,
                // which is all the send state depends on. At length 0 this is the one place
                // description is reset to empty, because updateSendButton only copies non-empty text.
                int lenght = etReportDescription.getText().toString().length();
                if (lenght == 0 || description.length() == 0) {
                    description = etReportDescription.getText().toString();
                    moveCursorToEnd = true;
                    updateSendButton();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // A label name passed in the activity intent pre-fills the search and forces filtering. A
        // single match is then auto-selected.
        String filterWord = getActivity().getIntent().getStringExtra("PostAct.LABEL");

        if (filterWord != null) {
            etSearchLabel.setText(filterWord);
            filterLabels(filterWord, true);
        }
    }

    private boolean handleLabelEditorAction(TextView v, int actionId, KeyEvent event) {
        // Forcing the search lets a one- or two-character query filter on Done or Search.
        // Returning true for every action consumes it, so the keyboard never handles it itself.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) {
            filterLabels(etSearchLabel.getText().toString(), true);
        }
        return true;
    }

    void onContentReady() {
    }

    /**
     * Shrinks the top spacer on short screens. For example, at density 2 the thresholds are 560 px
     * and 1120 px, so a screenHeight of 1000 px sets the spacer to 1000 - 560 = 440 px. Screens of
     * 1120 px or taller keep the layout's height.
     */
    void adjustSpacerHeight(View view) {
        int height = view.findViewById(R.id.btn_send).getLayoutParams().height;

        int shrinkThreshold = dpToPx(getActivity(), 280);
        int spacerShinkThreshold = shrinkThreshold + dpToPx(getActivity(), 280);
        if (screenHeight < spacerShinkThreshold) {
            ViewGroup.LayoutParams params = spaceTop.getLayoutParams();
            params.height = screenHeight - shrinkThreshold;
            spaceTop.setLayoutParams(params);
            spaceTop.requestLayout();
        }
    }

    private void filterLabels(String value, boolean forceSearch) {
        // Filtering runs for queries of three or more characters, for empty text, or when forced.
        // For example, typing "fl" does nothing until "flo" or Done.
        if (value.length() >= 3 || value.length() <= 0 || forceSearch) {
            // Emptying the search undoes a label only if it was auto-selected. A label the user
            // tapped stays selected, and the empty query then lists every label through the other
            // branch.
            if (value.length() == 0 && (selectedLabel != null && autoSelected)) {
                topicsAdapter.getItems().clear();
                selectedLabel = null;
                labelChosen = false;
                topicsAdapter.setItems(allLabels);
                clearSelectedLabel();
                removeTopicHashtags();
                autoSelected = false;
                // resetToLabelPicker clears both text fields, which fires their watchers again.
                // Because selectedLabel is already null here, the nested empty-query filter takes
                // the listing branch instead of looping back into this reset.
                resetToLabelPicker();
                updateSendButton();
            } else {

                topicsAdapter.getItems().clear();

                for (unnamed.Location label : allLabels) {
                    // Matching is a case-insensitive substring test. For example, "FLO" matches
                    // "Flood" and "Overflow". An empty query matches every label.
                    if (label.getName().toLowerCase().contains(value.toLowerCase())) {
                        topicsAdapter.getItems().add(label);
                    }
                }

                if (topicsAdapter.getItems().size() == 0) {
                    int i = 0;
                    for (unnamed.Location label : fallbackLabels) {
                        if (label.getName().toLowerCase().contains(value.toLowerCase())) {
                            topicsAdapter.getItems().add(allLabels.get(i));
                        }
                        i++;
                    }
                }

                // Exactly one match is enabled and selected at once. autoSelected is set after
                // onLabelSelected so that a later empty query can undo this selection.
                if (topicsAdapter.getItemCount() == 1) {
                    topicsAdapter.getItems().get(0).setEnabled(true);
                    onLabelSelected(0);
                    autoSelected = true;
                }

                topicsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLabelSelected(int position) {

        // A single visible label means it was auto-selected from the search, so the cursor is not
        // forced to the end of the text.
        if (topicsAdapter.getItemCount() == 1) {
            moveCursorToEnd = false;
        } else {
            moveCursorToEnd = true;
        }

        if (!labelChosen) {
            expandLabelSearch();
        }
        labelChosen = true;

        unnamed.Location newLabel = topicsAdapter.getItems().get(position);
        // Labels are compared by name, not by instance. Reselecting the same name from a rebuilt
        // list only swaps the reference and keeps the current hashtags and ticks.
        if (selectedLabel == null || !selectedLabel.getName().equals(newLabel.getName())) {
            selectedLabel = newLabel;
            newLabel.setEnabled(true);
            topicsAdapter.notifyItemChanged(position);
            int index = 0;

            //If topic is changed, change old item state to false.
            boolean found = false;
            // At most one other label is disabled: the loop stops at the first enabled label with
            // a different name. That loop first searches the visible items, then all labels,
            // because a filtered list may not contain the previously chosen one.
            for (unnamed.Location topic : topicsAdapter.getItems()) {
                if (!topic.getName().equals(newLabel.getName())) {
                    if (topic.isEnabled()) {
                        topic.setEnabled(false);
                        topicsAdapter.notifyItemChanged(index);

                        //Remove topic hashtags from description.
                        removeTopicHashtags();
                        found = true;
                        break;
                    }
                }
                index++;
            }

            if (!found) {
                for (unnamed.Location topic : allLabels) {
                    if (!topic.getName().equals(newLabel.getName())) {
                        if (topic.isEnabled()) {
                            topic.setEnabled(false);
                            //Remove topic hashtags from description.
                            removeTopicHashtags();
                            break;
                        }
                    }
                    index++;
                }
            }

            tagsAdapter.setItems(topicsAdapter.getItems().get(position).getHashtags());
            tagsAdapter.notifyDataSetChanged();

            if (topicsAdapter.getItems().get(position).getHashtags().size() > 0) {
                containerTag.setVisibility(View.VISIBLE);
            } else {
                containerTag.setVisibility(View.GONE);
            }

            updateSendButton();
        } else {
            //If topic is not changed then just update the new instance.
            selectedLabel = newLabel;
        }

        // The 200 ms delay lets the layout changes from expandLabelSearch settle before the
        // description takes focus and the soft keyboard is shown.
        etReportDescription.postDelayed(new Runnable() {
            @Override
            public void run() {
                etReportDescription.requestFocus();
                placeCursorAtEnd();
                InputMethodManager mgr =
                        (InputMethodManager) SystemServices.get(Context.INPUT_METHOD_SERVICE);
                mgr.showSoftInput(etReportDescription, 0);
            }
        }, 200);
    }

    /**
     * Each ticked hashtag is removed as a whole word, and every tag is unticked. For example, with
     * "#flood" ticked, "Road #flood" becomes "Road". Only the ends are trimmed, so a space left in
     * the middle of the text stays.
     */
    private void removeTopicHashtags() {
        for (HashtagItem h : tagsAdapter.getItems()) {
            if (h.isSelected()) {
                etReportDescription.setText(etReportDescription.getText().toString()
                        .replaceAll("#\\b" + h.getName().replace("#", "") + "\\b", "").trim());
            }
            h.setSelected(false);
        }
    }

    private void placeCursorAtEnd() {
        if (moveCursorToEnd) {
            etReportDescription.setSelection(etReportDescription.length());
        }
    }

    @Override
    public void onTopicChecked(int position, boolean isChecked) {

        // Checking appends the tag and collapses runs of spaces into one. The trailing space added
        // afterwards leaves the cursor ready for the next word. For example, "Road" with "#flood"
        // checked becomes "Road #flood ".
        moveCursorToEnd = true;
        String topicName = tagsAdapter.getItems().get(position).getName();

        boolean hastagfound =
                topicName.matches(".*#\\b" + tagsAdapter.getItems().get(position).getName().replace("#", "")
                        + "\\b.*");

        if (isChecked) {
            etReportDescription.append(" " + topicName);
            etReportDescription.setText(
                    etReportDescription.getText().toString().trim().replaceAll("\\s{2,}", " "));
            etReportDescription.append(" ");
        } else if (hastagfound) {
            etReportDescription.setText(etReportDescription.getText()
                    .toString()
                    .replaceAll("#\\b" + topicName.replace("#", "") + "\\b", ""));
            etReportDescription.setText(etReportDescription.getText()
                    .toString()
                    .trim()
                    .replaceAll("\\s{2,}", " "));
        }

        // An unfocused field gets focus and the keyboard after the same 200 ms delay used in
        // onLabelSelected. A focused field only moves its cursor.
        if (!etReportDescription.isFocused()) {

            etReportDescription.postDelayed(new Runnable() {
                @Override
                public void run() {
                    etReportDescription.requestFocus();
                    placeCursorAtEnd();
                    InputMethodManager mgr = (InputMethodManager) SystemServices.get(
                            Context.INPUT_METHOD_SERVICE);
                    mgr.showSoftInput(etReportDescription, 0);
                }
            }, 200);
        } else {
            placeCursorAtEnd();
        }

        updateSendButton();
    }

    private void observeDescriptionText() {

        // Subscribes to description text changes, filtered by DescriptionTextMapper. The
        // subscription is tied to the fragment's lifecycle by bindToLifecycle.
        TextChangeObservable.from(etReportDescription)
                .compose(bindToLifecycle())
                .filter(DescriptionTextMapper.create())
                .subscribe(DescriptionNextAction.create(this),
                        DescriptionErrorAction.create());
    }

    private static Boolean isNotNull(String string) {
        return string != null;
    }

    /**
     * Makes each hashtag's tick match the text. A tag is ticked when "#name" occurs as a whole
     * word and unticked otherwise. Only tags whose state actually changes are redrawn.
     */
    private void highlightMatchingTopics(String newViewText) {
        String oldViewText = etReportDescription.getText().toString();
        for (int i = 0; i < tagsAdapter.getItemCount(); i++) {
            if (newViewText.matches(
                    ".*#\\b" + tagsAdapter.getItem(i).getName().replace("#", "") + "\\b.*")) {
                if (!tagsAdapter.getItem(i).isSelected()) {
                    tagsAdapter.getItem(i).setSelected(true);
                    tagsAdapter.notifyItemChanged(i);
                }
            } else if (tagsAdapter.getItem(i).isSelected()) {
                tagsAdapter.getItem(i).setSelected(false);
                tagsAdapter.notifyItemChanged(i);
            }
        }
    }

    void updateSendButton() {
        // Empty text is never copied here. This is why the description watcher resets description
        // itself when the field becomes empty.
        if (etReportDescription.getText().toString().length() > 0) {
            description = etReportDescription.getText().toString();
        }

        canSend = !(selectedLabel == null) && description.length() >= 1;

        if (canSend) {
            btnSend.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.primary));
            Log.d("_TZ", "can send");
        } else {
            // The stored message names what is missing: a label first, otherwise the description.
            // onSend shows it as a toast when a send is refused.
            if (selectedLabel == null) {
                sendErrorMessage = getString(R.string.please_choose_label_and_hashtag);
            } else {
                sendErrorMessage = getString(R.string.please_write_description_w_min);
                placeCursorAtEnd();
            }
            btnSend.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.btn_blue_gray));
            Log.d("_TZ", "can not send");
        }
    }

    /**
     * Returns the first enabled label in the adapter's current list, or -1 if none is enabled.
     */
    private int findSelectedIndex() {
        int selectedTopicPos = -1;
        for (int idx = 0; idx < topicsAdapter.getItems().size(); idx++) {
            if (topicsAdapter.getItems().get(idx).isEnabled()) {
                selectedTopicPos = idx;
                break;
            }
        }
        return selectedTopicPos;
    }

    /**
     * Disables only the first enabled label found in allLabels, on the same one-selection basis
     * that onLabelSelected keeps.
     */
    private void clearSelectedLabel() {
        for (unnamed.Location label : allLabels) {
            if (label.isEnabled()) {
                label.setEnabled(false);
                break;
            }
        }
        topicsAdapter.notifyDataSetChanged();
    }

    public void scrollToBottom(int delay) {
        if (scrollView != null) {
            scrollView.scrollSmoothlyTo(0, spaceTop.getBottom());
        }
    }

    public void onListEmpty() {
    }

    @OnClick(R.id.btn_send)
    void onSend() {
        if (canSend) {
            submitReport();
        } else {
            Toast.makeText(getActivity(), sendErrorMessage, Toast.LENGTH_LONG)
                    .show();
        }
    }

    private void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm =
                    (InputMethodManager) SystemServices.get(
                            Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void submitReport() {

        // Without a connected API client, the location dialog is shown and nothing is sent. In
        // that case the send button stays enabled.
        if (!getApiClient().isConnected()) {
            getAvailability().getLocationDialog().show();
            return;
        }

        // The button is disabled to block repeat submits. In the code here, only dismissProgress
        // turns it back on, after the location request ends.
        btnSend.setEnabled(false);

        hideKeyboard();

        description = EmoticonUtil.convert(etReportDescription.getText().toString().trim());

        List<String> hashtags = new ArrayList<>();
        List<String> icons = new ArrayList<>();

        Bundle args = getArguments();

        unnamed.Location topic = selectedLabel;
        List<unnamed.Location> h = new ArrayList<>();

        h.add(topic);

        // hashtags and icons are parallel lists: the reporting tag with its fixed icon comes
        // first, then the chosen label's name with its icon name.
        hashtags.add(getString(R.string.reporting));
        icons.add("ic_1lois");

        hashtags.add(topic.getName());
        icons.add(topic.getIconName());

        Logger.log(Log.INFO, "Location:" + GeocodeHelper.format(context, location));

        AppPrefs.addSortLabel(topic.getIconName());

        // A known location goes straight to the preview. Otherwise the location is requested, with
        // up to five retries, behind a progress dialog. The dialog is dismissed however the
        // request ends, and success or failure is handled through the lifecycle-bound action
        // objects.
        if (location != null) {
            logAndSendReport("", description, hashtags, icons);
        } else {
            ProgressDialog pDialog = new ProgressDialog(context);
            pDialog.setMessage("Please wait..");
            pDialog.show();
            getApiClient().observeLocation()
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .retry(5L)
                    .doAfterTerminate(DismissProgressAction.create(this,
                            pDialog))
                    .subscribe(LocationReceivedAction.create(this, hashtags,
                            icons),
                            SendErrorAction.create(this));
        }
    }

    private void dismissProgress(ProgressDialog pDialog) {
        pDialog.dismiss();
        btnSend.setEnabled(true);
    }

    /**
     * Keeps the received location on the fragment, so a later submit skips the location request.
     */
    private void onLocationReceived(List hashtags, List icons, Location location) {
        this.location = location;
        logAndSendReport("", description, hashtags, icons);
    }

    private void onSendError(Throwable throwable) {
        showLocationError();
    }

    private void logAndSendReport(String title, String description, List<String> tags,
                                  List<String> icons) {

        Log.d("_TZ_", "title: " + title);
        Log.d("_TZ_", "description: " + description);
        Log.d("_TZ_", "tags: " + new Gson().toJson(tags));
        Log.d("_TZ_", "labels: " + new Gson().toJson(icons));
        Log.d("_TZ_", "mFile: " + mFile.getAbsolutePath());
        Log.d("_TZ_", "mMediaType: " + mMediaType);

        ((ReportAct) getActivity()).showPreview(context, title, description, tags, icons,
                selectedLabel.getName(), selectedLabel.getIconActive());
    }

    /**
     * With a label selected, this call fully resets the picker and returns true. It returns false
     * only when no label is selected.
     */
    @Override
    public boolean isDrawerEnabled() {
        if (selectedLabel != null) {
            selectedLabel = null;
            labelChosen = false;
            topicsAdapter.getItems().clear();
            topicsAdapter.setItems(allLabels);
            clearSelectedLabel();
            removeTopicHashtags();
            autoSelected = false;
            resetToLabelPicker();
            updateSendButton();
            return true;
        } else return false;
    }

    /**
     * Converts dp to pixels with the display density and rounds the result. For example, 36 dp at
     * density 1.5 gives 54 px.
     */
    private int dpToPx(Context ctx, float val) {
        DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
        return Math.round(val * displayMetrics.density);
    }

    /**
     * Returns the screen to label picking. The grid comes back, the search box grows to 36 dp with
     * its hint, and the description area is hidden. Clearing the description also resets
     * description to empty through its watcher, so updateSendButton then reports that the field is
     * empty.
     */
    private void resetToLabelPicker() {
        Log.d("KEYBOARD", "SHOWING");

        if (scrollView != null) {
            scrollView.scrollSmoothlyTo(0, spaceTop.getBottom());
        }

        btnMore.setVisibility(View.GONE);
        rvTopics.setLayoutManager(topicsGridManager);
        ViewGroup.LayoutParams params = containerSearch.getLayoutParams();
        params.height = dpToPx(getActivity(), 36);
        containerSearch.setLayoutParams(params);
        containerSearch.requestLayout();
        etSearchLabel.getText().clear();
        tvLabelHint.setVisibility(View.VISIBLE);
        containerDescription.setVisibility(View.GONE);
        clearSelectedLabel();
        etReportDescription.getText().clear();
    }

    private void expandLabelSearch() {
        // we know at this point
        // that a label was chosen
        // so close the search box
        new Handler().postDelayed(ExpandSearchRunnable.create(this), 400);

        tvLabelHint.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = containerSearch.getLayoutParams();
        params.height = dpToPx(getActivity(), 24);
        containerSearch.setLayoutParams(params);
        containerSearch.requestLayout();
        containerDescription.setVisibility(View.VISIBLE);
    }

    /**
     * Switches the topics to a single horizontal row with the "more" button shown. The chosen
     * label is scrolled into view 20 px from the start.
     */
    private void showTopicsList() {
        btnMore.setVisibility(View.VISIBLE);
        int selectedTopicPos = findSelectedIndex();
        if (selectedTopicPos >= 0) {
            linearLayoutManager.scrollToPositionWithOffset(selectedTopicPos, 20);
        }
        rvTopics.setLayoutManager(linearLayoutManager);
    }

    @OnClick(R.id.btnMore)
    void setGridLayoutManager() {
        rvTopics.setLayoutManager(topicsGridManager);
        btnMore.setVisibility(View.GONE);
        labelChosen = false;
    }

    /**
     * The methods below are static entry points. Each one forwards to the matching private method
     * of the given fragment, so code outside this class can invoke it.
     */
    public static Boolean isNotNullText(String string) {
        return isNotNull(string);
    }

    public static void dismissProgressFor(ReportDescriptionFragment reportDescriptionFragment,
                                          ProgressDialog pDialog) {
        reportDescriptionFragment.dismissProgress(pDialog);
    }

    public static void showSendErrorFor(ReportDescriptionFragment reportDescriptionFragment,
                                        Throwable throwable) {
        reportDescriptionFragment.onSendError(throwable);
    }

    public static void locationReceivedFor(ReportDescriptionFragment reportDescriptionFragment,
                                           List hashtags, List icons, Location location) {
        reportDescriptionFragment.onLocationReceived(hashtags, icons, location);
    }

    public static boolean labelEditorActionFor(ReportDescriptionFragment reportDescriptionFragment,
                                               TextView v, int actionId, KeyEvent event) {
        return reportDescriptionFragment.handleLabelEditorAction(v, actionId, event);
    }

    public static void showTopicsListFor(ReportDescriptionFragment reportDescriptionFragment) {
        reportDescriptionFragment.showTopicsList();
    }

    public static void highlightTopicsFor(ReportDescriptionFragment reportDescriptionFragment,
                                          String s) {
        reportDescriptionFragment.highlightMatchingTopics(s);
    }
}
