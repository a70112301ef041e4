/*
 * Lets the user search kelurahan entries near the device location and, in choose mode, pick one.
 * Each search records the query, resets the paginator unless it is a load-more, and asks the API
 * client for a location. The location goes through searchNearLocation to doSearch, which hands the
 * query, paginator and coordinates to SearchService with a KelurahanSearchCallback. That callback
 * reads the package-private query and adapter fields. Choosing an entry follows it through
 * KelurahanApi, saves its name and district to AppPrefs, and finishes the activity. The public
 * static wrappers at the end expose private steps to other classes.
 */
package org.evriro.android.features.kelurahan.search;

import android.app.ProgressDialog;
import android.graphics.PorterDuff;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import java.util.concurrent.TimeUnit;

import org.evriro.android.R;
import org.evriro.android.features.kelurahan.KelurahanAct;
import org.evriro.android.ui.fragments.search.BaseSearchFragment;
import org.evriro.android.widgets.ErrorView;
import org.evriro.android.widgets.PoppyErrorView;

import unnamed.AppContext;
import unnamed.AppPrefs;
import unnamed.Community;
import unnamed.EventHandler;
import unnamed.GeocodeHelper;
import unnamed.KelurahanApi;
import unnamed.Paginator;
import unnamed.SearchClickListener;
import unnamed.SearchLocationCallback;
import unnamed.SearchLocationConsumer;
import unnamed.SearchLocationFunction;
import unnamed.SearchQueryConsumer;
import unnamed.SearchQueryFunction;
import unnamed.SearchRefreshListener;
import unnamed.SearchService;
import unnamed.SearchTouchListener;
import unnamed.TextChangeObservable;
import unnamed.MainScheduler;
import unnamed.ToastHelper2;

public class SearchKelurahanFragment extends BaseSearchFragment {

    /**
     * Read in setupView with defaults true and false respectively. Missing arguments therefore
     * mean the input is shown and choose mode is off.
     */
    private static final String KEY_USING_INPUT = "SearchKelurahanFragent.UsingInput";
    private static final String KEY_CHOOSE_KEL = "SearchKelurahanFragent.ChooseKel";


    @Bind(R.id.inpSearch) EditText inpSearch;
    @Bind(R.id.lyTop) View mTopView;
    @Bind(R.id.txtCaption) TextView txtCaption;
    @Bind(R.id.lyPtr) SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.lvContent) ListView mListView;
    @Bind(R.id.pbLoad) ProgressBar mProgressBar;
    @Bind(R.id.errorView) ErrorView mErrorView;
    @Bind(R.id.imgAvatar) ImageView imgAvatar;
    @Bind(R.id.poppyErrorView) PoppyErrorView mPoppyErrorView;
    @Bind(R.id.pbLoadMore) ProgressBar mProgressLoadMore;

    SearchKelurahanListAdapter adapter;
    /**
     * Holds the query of the most recent search call; it is null before the first one.
     * KelurahanSearchCallback compares each reply's query to it, ignoring case, to drop stale
     * replies.
     */
    String query;
    /**
     * Pages of 25 are requested. A fresh search resets the paginator; a load-more reuses its
     * current state.
     */
    private Paginator paginator = Paginator.createWithSize(25);
    private SearchService searchService;
    private boolean chooseKel;
    /**
     * Set by a tap in choose mode. It decides whether Skip or Done is shown, and it is the entry
     * saveSelection follows.
     */
    private Community selectedKelurahan;
    /**
     * Created on the first save and reused afterwards.
     */
    private KelurahanApi saver;

    public static SearchKelurahanFragment newInstance(boolean isUsingInput, boolean chooseKel) {
        Bundle args = new Bundle();
        args.putBoolean(SearchKelurahanFragment.KEY_USING_INPUT, isUsingInput);
        args.putBoolean(SearchKelurahanFragment.KEY_CHOOSE_KEL, chooseKel);
        SearchKelurahanFragment fragment = new SearchKelurahanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setupView(container);
    }

    private View setupView(ViewGroup parent) {
        // The inflater field is used here, not the one passed to onCreateView.
        View view = layoutInflater.inflate(R.layout.fragment_search_kelurahan, parent, false);

        ListView lvContent = (ListView) ButterKnife.findById(view, R.id.lvContent);
        View footer = layoutInflater.inflate(R.layout.footer_list_load_more, lvContent, false);
        // The footer is added before setAdapter below, which older ListView versions require.
        // Marking it not selectable keeps it from producing item clicks.
        lvContent.addFooterView(footer, null, false);

        ButterKnife.bind(this, view);
        mProgressLoadMore.setVisibility(View.INVISIBLE);
        adapter = new SearchKelurahanListAdapter(context);
        mListView.setAdapter(adapter);
        mListView.setOnTouchListener(SearchTouchListener.create(this));

        int skinColor = AppContext.getColor(R.color.skin_color);
        // Index 0 is the caption's left drawable, so the layout must supply one. mutate() keeps
        // the tint from reaching other views that share the same drawable.
        txtCaption.getCompoundDrawables()[0].mutate().setColorFilter(skinColor, PorterDuff.Mode.SRC_IN);

        // When no input is used, the search bar, location caption and avatar are all hidden.
        if (!getArguments().getBoolean(SearchKelurahanFragment.KEY_USING_INPUT, true)) {
            mTopView.setVisibility(View.GONE);
            txtCaption.setVisibility(View.GONE);
            imgAvatar.setVisibility(View.GONE);
        }

        chooseKel = getArguments().getBoolean(SearchKelurahanFragment.KEY_CHOOSE_KEL, false);
        if (chooseKel) {
            setHasOptionsMenu(true);
        }

        return view;
    }

    private boolean onListTouch(View v, MotionEvent event) {
        ToastHelper2.hideKeyboard(inpSearch);
        notifyListeners();
        // Returning false leaves the touch to the list, so scrolling and item clicks still work
        // after the keyboard is hidden.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the menu so Skip or Done matches selectedKelurahan.
        getHostActivity().supportInvalidateOptionsMenu();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // This is only reached when choose mode called setHasOptionsMenu, so the inflated menu
        // holds both items.
        if (selectedKelurahan == null) {
            menu.findItem(R.id.menu_skip).setVisible(true);
            menu.findItem(R.id.menu_done).setVisible(false);
        } else {
            menu.findItem(R.id.menu_skip).setVisible(false);
            menu.findItem(R.id.menu_done).setVisible(true);
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (chooseKel) {
            inflater.inflate(R.menu.fragment_search_kel, menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Skip has no case here; it goes straight to super.
        switch (item.getItemId()) {
            case android.R.id.home :
                finishActivity();
                break;

            case R.id.menu_done :
                saveSelection();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        mSwipeRefreshLayout.setOnRefreshListener(SearchRefreshListener.create(this));
        txtCaption.setText(R.string.searching_location);

        // Text changes pass the query filter, then wait until typing pauses for 600 ms. Typing
        // "ci" and then "cik" within 600 ms starts a single search for "cik". Results are
        // delivered on the main thread, and the subscription ends with the fragment's lifecycle.
        TextChangeObservable.from(inpSearch)
                .compose(bindToLifecycle())
                .filter(SearchQueryFunction.getInstance())
                .debounce(600, TimeUnit.MILLISECONDS)
                .observeOn(MainScheduler.getInstance())
                .subscribe(SearchQueryConsumer.create(this));

        mErrorView.hide();
        mErrorView.setOnClickListener(SearchClickListener.create(this));
        mPoppyErrorView.setShowing(false);

        // The caption starts as "searching location" until loadLocation's lookup fills it. An
        // empty-query search then fills the list before the user types anything.
        loadLocation();
        search(false, "");
    }

    private void retryLastSearch() {
        mSwipeRefreshLayout.setRefreshing(false);
        // A null query means no search has started yet, so a refresh does nothing except stop the
        // spinner.
        if (query != null) {
            search(false, query);
        }
    }

    private static Boolean isLongEnough(String value) {
        // "a" is rejected and "ab" is accepted; a null value would throw.
        return value.length() > 1;
    }

    private void searchFor(String query) {
        search(false, query);
    }

    private void searchCurrentQuery(View view) {
        search(false, query);
    }

    /**
     * Package-private so the caption's retry can call it again. Each emitted location that passes
     * the filter goes to SearchLocationConsumer.
     */
    final void loadLocation() {
        getApiClient().observeLocation()
                .compose(bindToLifecycle())
                .filter(SearchLocationFunction.getInstance())
                .subscribe(SearchLocationConsumer.create(this));
    }

    private static Boolean isLocationValid(Location location) {
        return location != null;
    }

    private void reverseGeocode(Location location) {
        GeocodeHelper.resolveAddress(context, location.getLatitude(), location.getLongitude(), new LocationAddressCallback(this));
    }

    private void saveSelection() {
        // An entry without a code is refused with a toast, and nothing is sent.
        if (selectedKelurahan == null || TextUtils.isEmpty(selectedKelurahan.getCode())) {
            ToastHelper2.showToast(context, context.getString(R.string.must_select_neighborhood));
        } else {
            if (saver == null) {
                saver = new KelurahanApi(context);
            }

            final ProgressDialog progress = ProgressDialog.show(context, null, "Please wait...");
            // Only a null answer counts as failure. Any non-null Boolean, false included, saves
            // the entry's name and district and finishes. The dialog is cancelled first in both
            // cases.
            saver.followKelurahan(selectedKelurahan, new EventHandler<Boolean>() {
                @Override
                public void onEvent(Boolean data) {
                    progress.cancel();
                    if (data == null) {
                        showMessage(getString(R.string.error_connection));
                    } else {
                        AppPrefs.setKelurahanName(selectedKelurahan.getName());
                        AppPrefs.setKelurahanDistrict(selectedKelurahan.getDistrict());
                        finishActivity();
                    }
                }
            });
        }
    }

    public void search(boolean isLoadMore, String query) {
        // The query is stored before the asynchronous location request, so a reply to an earlier
        // search no longer matches and is ignored.
        this.query = query;

        if (!isLoadMore) {
            paginator.reset();
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressLoadMore.setVisibility(View.VISIBLE);
        }

        if (searchService == null) {
            searchService = new SearchService(context);
        }

        mErrorView.hide();
        // The search continues only after the location request answers through
        // SearchLocationCallback, which carries isLoadMore and the query.
        getApiClient().requestLocation(SearchLocationCallback.create(this, isLoadMore, query));
    }

    private void searchNearLocation(boolean isLoadMore, String query, Location location) {
        // Without a location no request is sent. Loading is hidden and the popup explains why.
        if (location == null) {
            hideLoading();
            mPoppyErrorView.setMessage(R.string.cant_find_location).show();
        } else {
            doSearch(isLoadMore, query, location);
        }
    }

    private void doSearch(boolean isLoadMore, String query, Location location) {
        imgAvatar.setVisibility(View.GONE);

        // searchService is non-null here because search() creates it before the location request
        // that leads to this call.
        searchService.searchKelurahan(query, paginator, location.getLatitude(), location.getLongitude(), new KelurahanSearchCallback(this, isLoadMore));
    }

    final void hideLoading() {
        mProgressBar.setVisibility(View.GONE);
        // The footer progress becomes INVISIBLE rather than GONE, so the footer keeps its height.
        mProgressLoadMore.setVisibility(View.INVISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
        mErrorView.hide();
        mPoppyErrorView.setShowing(false);
    }

    @OnItemClick(R.id.lvContent)
    public void onItemKelurahanClick(int position) {

        try{
            // Only entries whose isChecked is false react to a tap. Outside choose mode the tap
            // opens KelurahanAct; in choose mode it selects the entry and saves it at once.
            if(!adapter.getItem(position).isChecked()){
                if(!chooseKel){
                    KelurahanAct.startForResult(getActivity(), adapter.getItem(position));
                }else{
                    this.selectedKelurahan = adapter.getItem(position);
                    saveSelection();
                }
            }
        }catch (Exception ex){
            Log.e("Error Karena","onItemKelurahanClick -> "+ex.getMessage());
        }


    }

    /**
     * These static wrappers let other classes reach the private validation, geocoding, search,
     * touch and retry steps with a fragment passed in explicitly.
     */
    public static Boolean validateLocation(Location location) {
        return isLocationValid(location);
    }

    public static Boolean validateQuery(String value) {
        return isLongEnough(value);
    }

    public static void reverseGeocodeFor(SearchKelurahanFragment fragment, Location location) {
        fragment.reverseGeocode(location);
    }

    public static void searchFromView(SearchKelurahanFragment fragment, View view) {
        fragment.searchCurrentQuery(view);
    }

    public static void searchNearFrom(SearchKelurahanFragment fragment, boolean isLoadMore, String query, Location location) {
        fragment.searchNearLocation(isLoadMore, query, location);
    }

    public static boolean listTouchFrom(SearchKelurahanFragment fragment, View view, MotionEvent event) {
        return fragment.onListTouch(view, event);
    }

    public static void searchForFrom(SearchKelurahanFragment fragment, String query) {
        fragment.searchFor(query);
    }

    public static void retryLastSearchFrom(SearchKelurahanFragment fragment) {
        fragment.retryLastSearch();
    }
}
