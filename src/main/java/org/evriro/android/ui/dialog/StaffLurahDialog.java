/*
 * A paged list page that loads staff for one Post2, lets the user tick rows, and reports the
 * ticked set through a ResultListener2. onActivityCreated creates the paginator and adapter, reads
 * the Post2 and starts loadStaff. loadStaff and searchStaff both ask KelurahanApi for 25 items at
 * the paginator's current page and handle failure, empty and success the same way. Scrolling to
 * the end goes through checkLoadMore, which continues whichever mode currentQuery marks as active.
 * Row taps update the static StaffDialog.selectedStaff and pass it to the listener, so setListener
 * must be called before rows are tapped.
 */
package org.evriro.android.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;
import org.evriro.android.widgets.ErrorView;

import unnamed.BaseListAdapter;
import unnamed.Callback;
import unnamed.Paginator;
import unnamed.FontProvider;
import unnamed.UserProfile3;
import unnamed.ImageLoader;
import unnamed.KelurahanApi;
import unnamed.Post2;
import unnamed.ResultListener2;

public class StaffLurahDialog extends BaseSupportFragment implements AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener {

    @Bind(R.id.lvContent)
    ListView mLvContent;
    @Bind(R.id.pbLoad)
    ProgressBar mProgressBar;
    @Bind(R.id.errorView)
    ErrorView mErrorView;

    /**
     * Footer spinner shown while a further page loads. showContent hides it again when any reply
     * arrives.
     */
    private ProgressBar footerProgress;

    /**
     * Tracks the page number and a loading flag. It is reset for forced reloads and new searches,
     * and advanced after each non-empty page.
     */
    private Paginator paginator;
    private KelurahanApi loader;
    private StaffAdapter adapter;
    private ResultListener2 listener;
    private Post2 lurah;

    public void setListener(ResultListener2 submitResultLisener) {
        listener = submitResultLisener;
    }

    public static StaffLurahDialog newInstance(Post2 lurah) {
        Bundle args = new Bundle();
        // Key is the class's simple name, the same key onActivityCreated reads the Post2 back
        // with.
        args.putParcelable(StaffLurahDialog.class.getSimpleName(), lurah);

        StaffLurahDialog frag = new StaffLurahDialog();
        frag.setArguments(args);

        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.fragment_list_staff_lurah, container, false);
        ButterKnife.bind(this, view);
        // The footer is added here, before onActivityCreated sets the adapter. On older Android
        // versions a ListView accepts footers only before an adapter is set.
        addFooter(inflater);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        paginator = Paginator.createDefault();
        adapter = new StaffAdapter(getActivity());
        mLvContent.setAdapter(adapter);

        // Read before loadStaff runs, because loadStaff branches on whether lurah is null.
        lurah = getArguments().getParcelable(StaffLurahDialog.class.getSimpleName());

        /*
         * Load staff list
         */
        loadStaff(false);
    }

    /*
     * Menambahkan footer view, ProgressBar
     */
    private void addFooter(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.footer_list_load_more, mLvContent, false);
        // Passing false for isSelectable keeps taps on the footer from counting as item clicks.
        mLvContent.addFooterView(view, null, false);
        mLvContent.setOnItemClickListener(this);
        mLvContent.setOnScrollListener(this);

        footerProgress = (ProgressBar) view.findViewById(R.id.pbLoadMore);
        // INVISIBLE keeps the footer's height in the list while hiding the spinner until
        // checkLoadMore shows it.
        footerProgress.setVisibility(View.INVISIBLE);

        mErrorView.hide();
    }

    public void loadStaff(boolean force) {
        // Clearing the query returns checkLoadMore to plain listing, so later pages come from
        // listGovTags rather than searchGovTags.
        currentQuery = null;
        // force true restarts at the first page and shows the full-screen spinner. false continues
        // from the current page, as onActivityCreated, the retry button and checkLoadMore use it.
        if (force) {
            paginator.reset();
            mProgressBar.setVisibility(View.VISIBLE);
        }

        // Created on first use and then reused by both the listing and the search path.
        if (loader == null) loader = new KelurahanApi(getActivity());


        if (lurah != null) {

            // Asks for 25 items per page, the same size checkLoadMore uses as its threshold.
            loader.listGovTags(String.valueOf(lurah.getId()), lurah.getCategory(), lurah.getKelurahan(), lurah.getDistrict(), paginator.getCurrentPage(), 25, new Callback<List<UserProfile3>>() {
                @Override
                public void handle(List<UserProfile3> staff, Bundle msg) {
                    // Replies can arrive after the fragment has left its activity. Checking
                    // isAdded skips view updates in that case.
                    if (isAdded()) {
                        showContent();
                        // A null list means the request failed. The error view offers a retry that
                        // calls loadStaff(false) again for the same page.
                        if (staff == null) {
                            mErrorView.setTitle(R.string.oops);
                            mErrorView.setContent(R.string.error_connection);
                            mErrorView.setButtonVisible(true);
                            mErrorView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mErrorView.hide();
                                    mProgressBar.setVisibility(View.VISIBLE);
                                    loadStaff(false);
                                }
                            });
                            mErrorView.show();
                            mLvContent.setVisibility(View.GONE);
                        } else if (staff.isEmpty() && adapter.getCount() == 0) {
                            // remote data not exist?
                            mErrorView.setTitle(R.string.no_result);
                            mErrorView.setContent(null);
                            mErrorView.setButtonVisible(false);
                            mErrorView.show();
                        } else {
                            // we good!
                            if (!staff.isEmpty()) paginator.nextPage();
                            // Only a non-empty page advances the paginator. If page 3 comes back
                            // empty, the page number stays 3 and the next scroll asks for page 3
                            // again.
                            adapter.addItems(staff, msg);
                        }
                    }
                }
            });

        } else {

            // Without a Post2 there is nothing to request, so the no-result view shows at once and
            // the spinner is hidden.
            mErrorView.setTitle(R.string.no_result);
            mErrorView.setContent(null);
            mErrorView.setButtonVisible(false);
            mErrorView.show();
            mProgressBar.setVisibility(View.GONE);

        }


    }

    List<String> history = new ArrayList<>();

    /**
     * null means plain listing. Any other value is the active search that checkLoadMore continues.
     */
    private String currentQuery;

    public void searchStaff(boolean force, final String query) {

        // Everything depends on the fragment being attached. A call from StaffDialog while this
        // page is not attached does nothing.
        if (isAdded()) {

            currentQuery = query;
            // force false starts a new search: first page, spinner and empty rows. force true
            // fetches the next page of the same query, as checkLoadMore and the retry button do.
            if (!force) {
                paginator.reset();
                mProgressBar.setVisibility(View.VISIBLE);
                adapter.clear();
            }

            if (loader == null) loader = new KelurahanApi(getActivity());

            // Searches the fixed category "staf_lurah" within the Post2's kelurahan and district,
            // so lurah must already be set from the arguments.
            loader.searchGovTags("staf_lurah", lurah.getKelurahan(), lurah.getDistrict(), query, paginator.getCurrentPage(), 25, new Callback<List<UserProfile3>>() {

                @Override
                public void handle(List<UserProfile3> places, Bundle msg) {
                    if (isAdded()) {
                        showContent();
                        // Handled as in loadStaff, except that the retry repeats this search with
                        // force true.
                        if (places == null) {
                            mErrorView.setTitle(R.string.oops);
                            mErrorView.setContent(R.string.error_connection);
                            mErrorView.setButtonVisible(true);
                            mErrorView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mErrorView.hide();
                                    mProgressBar.setVisibility(View.VISIBLE);
                                    // The retry button repeats the search.
                                    searchStaff(true, query);
                                }
                            });
                            mErrorView.show();
                            mLvContent.setVisibility(View.GONE);
                        } else if (places.isEmpty() && adapter.getCount() == 0) {
                            // remote data not exist?
                            mErrorView.setTitle(R.string.no_result);
                            mErrorView.setContent(null);
                            mErrorView.setButtonVisible(false);
                            mErrorView.show();
                        } else {
                            // we good!
                            if (!places.isEmpty()) paginator.nextPage();
                            adapter.addItems(places, msg);
                        }
                    }
                }
            });
        }
    }

    /**
     * Hides every loading indicator and the error view and shows the list. Each reply handler
     * calls it first, then may show the error view again.
     */
    private void showContent() {
        mErrorView.hide();
        mLvContent.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        footerProgress.setVisibility(View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // unused
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Runs on every scroll callback, including ones fired by layout. paginator.isLoading keeps
        // this from issuing duplicate loads.
        checkLoadMore();
    }

    private void checkLoadMore() {
        int itemCount = mLvContent.getCount();
        // getCount includes the footer. Example: 25 rows plus the footer give a count of 26, and a
        // last visible position of 25 gives 26, so the end of the list has been reached. An empty
        // list gives 0.
        int lastVisiblePosition = mLvContent.getCount() > 0 ? mLvContent.getLastVisiblePosition() + 1 : 0;

        if (lastVisiblePosition >= itemCount) {
            // Because the footer counts, 24 rows plus the footer already reach 25. A first page of
            // fewer than 24 rows never triggers more loading.
            if (mLvContent.getCount() >= 25) {
                if (!paginator.isLoading()) {
                    mLvContent.setVisibility(View.VISIBLE);
                    // Marking the paginator as loading makes the many onScroll calls that follow
                    // skip while it reports loading.
                    paginator.startLoading();
                    footerProgress.setVisibility(View.VISIBLE);
                    // Continues whichever mode is active, so scrolling during a search fetches
                    // more search results and not the plain list.
                    if (currentQuery != null) {
                        searchStaff(true, currentQuery);
                    } else {
                        loadStaff(false);
                    }
                }
            }
        }
    }

    /**
     * Left empty because row taps are handled by the lyContent listener set in
     * StaffAdapter.getView.
     */
    @Override
    public void onItemClick(AdapterView<?> listView, View view, int position, long row) {
    }

    /**
     * Checked state is read from UserProfile3.getSelected on every bind, so it survives row recycling.
     */
    class StaffAdapter extends BaseListAdapter<UserProfile3> {

        public StaffAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            final FriendViewHolder viewHolder;

            // A new row is inflated and its holder stored as the view's tag. A recycled row's
            // holder is read back from that tag.
            if (view == null) {
                view = inflater.inflate(R.layout.list_item_staff, parent, false);
                viewHolder = new FriendViewHolder(view);
            } else {
                viewHolder = (FriendViewHolder) view.getTag();
            }

            final UserProfile3 profile = items.get(position);

            viewHolder.txtTitle.setText(profile.getUsername());
            viewHolder.txtTitle.setTypeface(FontProvider.typeface(context));

            // Set explicitly in both branches because a recycled checkbox still shows the state of
            // the row it last displayed.
            if (profile.getSelected()) {
                viewHolder.mCheck.setChecked(true);
            } else {
                viewHolder.mCheck.setChecked(false);
            }

            final FriendViewHolder ma = viewHolder;

            // The listener is replaced on every bind so it refers to the profile now shown in this
            // row. Each tap flips the profile's flag, the checkbox and the shared list together,
            // then reports the whole shared list.
            viewHolder.lyContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ma.mCheck.isChecked()) {
                        profile.setSelected(true);
                        ma.mCheck.setChecked(true);
                        // Picks from every page collect in the one static list. The listener
                        // receives that list object itself.
                        StaffDialog.selectedStaff.add(profile);
                        listener.onList(StaffDialog.selectedStaff);
                    } else {
                        profile.setSelected(false);
                        ma.mCheck.setChecked(false);
                        // remove drops the first element equal to the profile under UserProfile3's
                        // equals.
                        StaffDialog.selectedStaff.remove(profile);
                        listener.onList(StaffDialog.selectedStaff);
                    }
                }
            });

            ImageLoader.loadThumbnail(context, profile.getAvatar(), viewHolder.imgAvatar);

            return view;
        }
    }

    static class FriendViewHolder {

        @Bind(R.id.lyContent)
        RelativeLayout lyContent;
        @Bind(R.id.imgAvatar)
        ImageView imgAvatar;
        @Bind(R.id.txtTitle)
        TextView txtTitle;
        @Bind(R.id.indicator)
        CheckBox mCheck;

        FriendViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Storing the holder as the tag is what lets getView reuse it for recycled rows.
            view.setTag(this);

            // Keeps the avatar from taking focus inside the row.
            imgAvatar.setFocusable(false);
        }
    }
}
