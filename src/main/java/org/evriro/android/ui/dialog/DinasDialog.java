/*
 * Pages a staff list from KelurahanApi into a multi-select ListView and passes the shared
 * selection list to a ResultListener2 each time a row is toggled. onCreateView binds the views and
 * adds a load-more footer. onActivityCreated then creates the Paginator and StaffAdapter and
 * starts the first browse request. Scroll events reach loadMore, which continues the last search
 * if searchQuery is set and browsing otherwise. Browse and search responses follow the same rules:
 * null shows a retryable connection error, an empty result with no rows shows a no-result message,
 * and anything else is appended.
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

import java.util.List;

import org.evriro.android.R;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;
import org.evriro.android.widgets.ErrorView;

import unnamed.BaseListAdapter;
import unnamed.Callback;
import unnamed.FontProvider;
import unnamed.ForumThread;
import unnamed.ImageLoader;
import unnamed.KelurahanApi;
import unnamed.IconResolver;
import unnamed.Paginator;
import unnamed.Post2;
import unnamed.ResultListener2;
import unnamed.UserProfile3;

/**
 * Staff picker shown as a multi-select list. It loads 25 rows per page and fetches the next page
 * when the user scrolls to the end. Selections are kept on each UserProfile3 and in the shared
 * StaffDialog.SELECTEDSTAFF list.
 */
public class DinasDialog extends BaseSupportFragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    /**
     * ButterKnife.bind in onCreateView fills these, so setupListView and everything after it rely
     * on that call having run first.
     */
    @Bind(R.id.errorView)
    ErrorView mErrorView;
    @Bind(R.id.lvContent)
    ListView mLvContent;
    @Bind(R.id.pbLoad)
    ProgressBar mProgressBar;

    private StaffAdapter adapter;
    /**
     * This progress bar lives in the list footer and is shown only while loadMore is fetching
     * another page.
     */
    private ProgressBar loadMoreProgress;
    /**
     * Holds the page to request and the in-flight flag. It is created in onActivityCreated, so
     * neither load method can run before then.
     */
    private Paginator paginator;
    /**
     * Created on the first request by either load method and reused for later pages.
     */
    private KelurahanApi staffLoader;
    /**
     * Both values are read from the arguments. Each newInstance variant stores only one of them,
     * so the other stays null.
     */
    private Post2 staffFilter;
    private ForumThread departmentFilter;
    /**
     * Receives the whole shared selection list after every toggle. It has to be set through
     * setSelectionListener before a row is tapped.
     */
    private ResultListener2 selectionListener;
    /**
     * While this is non-null, loadMore continues a search. loadStaff sets it back to null, which
     * returns the fragment to browse mode.
     */
    private String searchQuery;

    /**
     * Filters by a Post2. This is the only variant that supports searchStaff, because search reads
     * the Post's icon, kelurahan and district.
     */
    public static DinasDialog newInstance(Post2 post, boolean dontShowSearch) {
        // The parcelable is keyed by its class simple name, which is how onActivityCreated tells
        // the two variants apart.
        Bundle args = new Bundle();
        args.putParcelable(Post2.class.getSimpleName(), post);
        args.putBoolean("DinasDialog.DontShowSearch", dontShowSearch);
        DinasDialog myFragment = new DinasDialog();
        myFragment.setArguments(args);
        return myFragment;
    }

    public static DinasDialog newInstance(ForumThread forum, boolean dontShowSearch) {
        Bundle args = new Bundle();
        args.putParcelable(ForumThread.class.getSimpleName(), forum);
        args.putBoolean("DinasDialog.DontShowSearch", dontShowSearch);
        DinasDialog myFragment = new DinasDialog();
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_dinas, container, false);
        // Binding happens before setupListView because that method uses mLvContent and mErrorView.
        ButterKnife.bind(this, view);
        this.setupListView(inflater);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
        // A fresh Paginator and adapter mean each activity creation starts with no rows and new
        // paging state.
        paginator = Paginator.createFrom(0);
        adapter = new StaffAdapter(getActivity());
        // The footer was already added in onCreateView; older platform versions only accept
        // footers added before setAdapter.
        mLvContent.setAdapter(adapter);
        staffFilter = getArguments().getParcelable(Post2.class.getSimpleName());
        departmentFilter = getArguments().getParcelable(ForumThread.class.getSimpleName());
        loadStaff(false);
    }

    private void setupListView(LayoutInflater inflater) {
        // With isSelectable false the footer cannot be clicked or checked. It still counts in
        // mLvContent.getCount(), and loadMore depends on that.
        View footer = inflater.inflate(R.layout.footer_list_load_more, mLvContent, false);
        mLvContent.addFooterView(footer, null, false);
        mLvContent.setOnItemClickListener(this);
        mLvContent.setOnScrollListener(this);
        mLvContent.setChoiceMode(mLvContent.CHOICE_MODE_MULTIPLE);
        mLvContent.setItemsCanFocus(false);
        loadMoreProgress = (ProgressBar) footer.findViewById(R.id.pbLoadMore);
        // INVISIBLE keeps the footer's height until a load-more makes the bar visible.
        loadMoreProgress.setVisibility(View.INVISIBLE);
        mErrorView.hide();
    }

    public void loadStaff(boolean forceRefresh) {
        // Clearing the query here means later scrolls page through the browse results, not the
        // last search.
        searchQuery = null;
        if (forceRefresh) {
            paginator.reset();
            mProgressBar.setVisibility(View.VISIBLE);
        }
        if (staffLoader == null) {
            staffLoader = new KelurahanApi(getActivity());
        }
        String iconId;
        String kelurahan;
        String kecamatan;
        // A Post2 filter wins. Without one, a Forum argument must be present.
        if (staffFilter != null) {
            // String.valueOf turns the Post2 id into the String the request takes. The forum id
            // below is already used as a String.
            iconId = String.valueOf(staffFilter.getId());
            kelurahan = staffFilter.getKelurahan();
            kecamatan = staffFilter.getDistrict();
        } else {
            iconId = departmentFilter.getId();
            kelurahan = departmentFilter.getKelurahan();
            kecamatan = "";
        }
        // Requests the current page with a size of 25, the same number loadMore requires in the
        // list before it asks for more.
        staffLoader.listGovTags(iconId, "support", kelurahan, kecamatan, paginator.getCurrentPage(), 25, new Callback<List<UserProfile3>>() {
            @Override
            public void handle(List<UserProfile3> data, Bundle extras) {
                // The response can arrive after the fragment has left its activity; in that case
                // every view update is skipped.
                if (DinasDialog.this.isAdded()) {
                    // Running this before the branches leaves both spinners hidden whatever the
                    // outcome. The branches then re-show the error view where needed.
                    showResults();
                    if (data == null) {
                        mErrorView.setTitle(R.string.oops);
                        mErrorView.setContent(R.string.error_connection);
                        mErrorView.setButtonVisible(true);
                        mErrorView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mErrorView.hide();
                                mProgressBar.setVisibility(View.VISIBLE);
                                // Retrying with forceRefresh false asks for the same page again
                                // without resetting paging.
                                loadStaff(false);
                            }
                        });
                        mErrorView.show();
                        mLvContent.setVisibility(View.GONE);
                    } else if (data.isEmpty() && adapter.getCount() == 0) {
                        mErrorView.setTitle(R.string.no_result);
                        mErrorView.setContent(null);
                        mErrorView.setButtonVisible(false);
                        mErrorView.show();
                    } else {
                        // The page advances only on a non-empty result. For example, if page 2
                        // comes back empty, the next scroll asks for page 2 again.
                        if (!data.isEmpty()) {
                            paginator.nextPage();
                        }
                        adapter.addItems(data, extras);
                    }
                }
            }
        });
    }

    /**
     * Searches within the Post2 filter. With append false it resets paging and clears the rows
     * before the request.
     */
    public void searchStaff(boolean append, final String msg) {
        // Skipped when the fragment is not attached, because the method touches views and
        // getActivity.
        if (this.isAdded()) {
            searchQuery = msg;
            if (!append) {
                paginator.reset();
                mProgressBar.setVisibility(View.VISIBLE);
                // Clearing the rows first lets the empty-result check below see a count of zero,
                // so no_result can appear for a new search.
                adapter.clearItems();
            }

            if (staffLoader == null) {
                staffLoader = new KelurahanApi(getActivity());
            }
            // Unlike loadStaff, the search filters by the Post2's icon rather than its id, which
            // is why it needs staffFilter.
            String filter = IconResolver.stripCategoryUrl(staffFilter.getIcon2());
            staffLoader.searchGovTags(filter, staffFilter.getKelurahan(), staffFilter.getDistrict(), msg, paginator.getCurrentPage(), 25, new Callback<List<UserProfile3>>() {
                @Override
                public void handle(List<UserProfile3> data, Bundle extras) {
                    if (DinasDialog.this.isAdded()) {
                        showResults();
                        if (data == null) {
                            mErrorView.setTitle(R.string.oops);
                            mErrorView.setContent(R.string.error_connection);
                            mErrorView.setButtonVisible(true);
                            mErrorView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mErrorView.hide();
                                    mProgressBar.setVisibility(View.VISIBLE);
                                    // Retrying with append true keeps the rows and asks again for
                                    // the same page of the same query.
                                    searchStaff(true, msg);
                                }
                            });
                            mErrorView.show();
                            mLvContent.setVisibility(View.GONE);
                        } else if (data.isEmpty() && adapter.getCount() == 0) {
                            mErrorView.setTitle(R.string.no_result);
                            mErrorView.setContent(null);
                            mErrorView.setButtonVisible(false);
                            mErrorView.show();
                        } else {
                            if (!data.isEmpty()) {
                                paginator.nextPage();
                            }
                            adapter.addItems(data, extras);
                        }
                    }
                }
            });
        }
    }

    /**
     * Runs at the start of every handled response and resets the screen to the list with no
     * spinners or error showing.
     */
    private void showResults() {
        mErrorView.hide();
        mLvContent.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        loadMoreProgress.setVisibility(View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // do nothing
    }

    /**
     * This runs on every scroll and layout pass, so loadMore has to guard against repeated
     * requests itself.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        loadMore();
    }

    private void loadMore() {
        // getCount includes the footer. With 25 staff rows the count is 26. When the footer comes
        // into view the last visible position is 25, so visibleItem is 26 and isEnd is true.
        int totalItem = mLvContent.getCount();
        int visibleItem = mLvContent.getCount() > 0 ? mLvContent.getLastVisiblePosition() + 1 : 0;
        boolean isEnd = visibleItem >= totalItem;
        // A short first page never triggers more: 10 rows plus the footer gives 11, which is below
        // 25. startLoading below sets the flag that isLoading checks, so a second request is not
        // sent while one is pending.
        if ((isEnd) && (mLvContent.getCount() >= 25) && (!paginator.isLoading())) {
            // This brings the list back in case an earlier failed response hid it.
            mLvContent.setVisibility(View.VISIBLE);
            paginator.startLoading();
            loadMoreProgress.setVisibility(View.VISIBLE);
            if (searchQuery != null) {
                searchStaff(true, searchQuery);
            } else {
                loadStaff(false);
            }
        }
    }

    /**
     * Selection is toggled by the lyContent click listener in StaffAdapter.getView, not through
     * this callback.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }

    /**
     * Holds one row's views. Because it is stored as the row view's tag, a recycled row reuses it
     * without looking the views up again.
     */
    static class StaffViewHolder {
        @Bind(R.id.indicator)
        CheckBox mCheck;

        @Bind(R.id.lyContent)
        RelativeLayout lyContent;

        @Bind(R.id.imgAvatar)
        ImageView imgAvatar;

        @Bind(R.id.txtTitle)
        TextView txtTitle;

        StaffViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
            // The avatar is kept non-focusable, in line with setItemsCanFocus(false) on the list.
            imgAvatar.setFocusable(false);
        }
    }

    class StaffAdapter extends BaseListAdapter<UserProfile3> {
        public StaffAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final StaffViewHolder holder;
            // A row is inflated and given a new holder only when there is no recycled view to
            // reuse.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_staff, parent, false);
                holder = new StaffViewHolder(convertView);
            } else {
                holder = (StaffViewHolder) convertView.getTag();
            }

            final UserProfile3 staff = items.get(position);
            final StaffViewHolder holder1 = holder;
            holder.txtTitle.setText(staff.getUsername());
            holder.txtTitle.setTypeface(FontProvider.getTypeface(context));

            // The check state is set from the staff object on every bind, because a recycled row
            // still shows the previous item's state.
            if (staff.getSelected()) {
                holder.mCheck.setChecked(true);
            } else {
                holder.mCheck.setChecked(false);
            }

            // The listener is replaced on each bind so it refers to this position's staff and not
            // the item the recycled row showed before.
            holder.lyContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle reads the check box, which was just synced from getSelected, and
                    // then updates the flag, the box and the shared list together. For example,
                    // tapping an unchecked row sets selected to true, adds the staff and passes
                    // the list to onList.
                    if (!holder1.mCheck.isChecked()) {
                        staff.setSelected(true);
                        holder1.mCheck.setChecked(true);
                        StaffDialog.selectedStaff.add(staff);
                        selectionListener.onList(StaffDialog.selectedStaff);
                    } else {
                        staff.setSelected(false);
                        holder1.mCheck.setChecked(false);
                        StaffDialog.selectedStaff.remove(staff);
                        selectionListener.onList(StaffDialog.selectedStaff);
                    }
                }
            });

            // The thumbnail is loaded again on each bind because the ImageView may still hold
            // another row's avatar.
            ImageLoader.loadThumbnail(context, staff.getAvatar(), holder.imgAvatar);
            return convertView;
        }
    }

    /**
     * This must be called before the user toggles any row, since the adapter calls onList on this
     * listener.
     */
    public void setSelectionListener(ResultListener2 selectionListener) {
        this.selectionListener = selectionListener;
    }
}
