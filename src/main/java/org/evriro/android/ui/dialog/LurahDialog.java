/*
 * Lists the staff of a kelurahan in a paged ListView and lets the user tick staff members into a
 * shared selection. The factory methods store either a Post2 or a ForumThread in the arguments,
 * and onActivityCreated reads them and starts the first loadStaff. Each page of 25 comes back
 * through an EventHandler that appends it to StaffAdapter and advances pagingState. Scrolling to
 * the footer asks for the next page, through searchStaff while a keyword is active and loadStaff
 * otherwise. Row taps update StaffDialog.selectedStaff and report the whole list to the selection
 * listener.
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

import unnamed.AppPrefs;
import unnamed.BaseListAdapter;
import unnamed.EventHandler;
import unnamed.FontProvider;
import unnamed.ForumThread;
import unnamed.ImageLoader;
import unnamed.KelurahanApi;
import unnamed.Paginator;
import unnamed.Post2;
import unnamed.ResultListener2;
import unnamed.UserProfile3;

public class LurahDialog extends BaseSupportFragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    @Bind(R.id.lvContent)
    ListView                                    mLvContent;
    @Bind(R.id.pbLoad)
    ProgressBar                                 mProgressBar;
    @Bind(R.id.errorView)
    ErrorView                                   mErrorView;
    /**
     * Holds every loaded UserProfile3 across pages; its count decides whether an empty reply means
     * no results at all.
     */
    StaffAdapter                                adapter;
    /**
     * Points at the page to request next; it moves on only when a reply brings at least one item,
     * and its loading flag keeps scrolling from starting duplicate requests.
     */
    Paginator                                   pagingState;
    private ProgressBar                         loadMoreProgress;
    private Post2 staffArgs;
    private ForumThread classArgs;
    private KelurahanApi staffApi;
    List<String> ids = new ArrayList<>();
    /**
     * Receives the whole shared selection after each row toggle; it must be set through
     * setSelectionListener before any row is tapped.
     */
    private ResultListener2 selectionListener;
    /**
     * Null while browsing and set by searchStaff, so loadMoreIfNeeded knows which request to
     * repeat for the next page.
     */
    private String activeKeyword;

    /**
     * Stores the post under Post2's simple class name, so loadStaff takes its id, kelurahan and
     * district from the post.
     */
    public static LurahDialog newStaffInstance(Post2 data) {
        Bundle args = new Bundle();
        args.putParcelable(Post2.class.getSimpleName(), data);
        LurahDialog fragment =  new LurahDialog();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Stores the thread under ForumThread's simple class name and leaves staffArgs null, so
     * loadStaff falls back to the thread's id and kelurahan and the province saved in AppPrefs.
     */
    public static LurahDialog newClassInstance(ForumThread data) {
        Bundle args = new Bundle();
        args.putParcelable(ForumThread.class.getSimpleName(), data);
        LurahDialog fragment =  new LurahDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list_lurah, container, false);
        ButterKnife.bind(this, rootView);
        // The footer is added here, before onActivityCreated sets the adapter, which is the order
        // older ListView versions need for footer views.
        this.setupFooter(inflater);
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Paging starts again from page 0 and with an empty adapter each time the activity is
        // created.
        pagingState = Paginator.createFrom(0);
        adapter = new StaffAdapter(getActivity());

        mLvContent.setAdapter(adapter);
        staffArgs = getArguments().getParcelable(Post2.class.getSimpleName());
        classArgs = getArguments().getParcelable(ForumThread.class.getSimpleName());

        loadStaff(false);
    }

    /**
     * Adds a non-selectable footer whose small spinner shows while a further page loads, and
     * registers this fragment for item clicks and scroll events.
     */
    private void setupFooter(LayoutInflater inflater) {
        View footer = inflater.inflate(R.layout.footer_list_load_more, mLvContent, false);
        mLvContent.addFooterView(footer, null, false);
        mLvContent.setOnItemClickListener(this);
        mLvContent.setOnScrollListener(this);
        loadMoreProgress = (ProgressBar) footer.findViewById(R.id.pbLoadMore);
        loadMoreProgress.setVisibility(View.INVISIBLE);
        mErrorView.hide();
    }

    /**
     * Fetches the current page of staff and appends it. Passing true restarts at the first page
     * and shows the full-screen spinner but keeps rows already in the adapter; passing false, as
     * the retry button and scrolling do, requests whatever page pagingState points at.
     */
    public void loadStaff(final boolean showingPb) {
        // Clearing the keyword makes later scroll loads continue the plain listing instead of a
        // search.
        activeKeyword = null;
        if (showingPb) {
            pagingState.reset();
            mProgressBar.setVisibility(View.VISIBLE);
        }
        if (staffApi == null) staffApi = new KelurahanApi(getActivity());
        String id, kelurahan, region;
        if (staffArgs != null) {
            id = String.valueOf(staffArgs.getId());
            kelurahan = staffArgs.getKelurahan();
            region = staffArgs.getDistrict();
        } else {
            id = classArgs.getId();
            kelurahan = classArgs.getKelurahan();
            region = AppPrefs.getProvince();
        }
        // Requests 25 staff entries per page; loadMoreIfNeeded relies on the same 25 when deciding
        // whether more may follow.
        staffApi.listGovTags(id, "staff", kelurahan, region, pagingState.getCurrentPage(), 25, new EventHandler<List<UserProfile3>>() {
            @Override public void handle(List<UserProfile3> data, Bundle extras) {
                // The reply can arrive after the fragment has been detached, when its views must
                // not be touched, so it is then dropped.
                if (isAdded()) {
                    // showContent first resets the spinners and the error view, and the branches
                    // below then override that state.
                    showContent();
                    // A null list marks a failed request; the error view then offers a retry that
                    // hides itself, shows the spinner and asks for the same page again.
                    if (data == null) {
                        mErrorView.setTitle(R.string.oops);
                        mErrorView.setContent(R.string.error_connection);
                        mErrorView.setButtonVisible(true);
                        mErrorView.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                mErrorView.hide();
                                mProgressBar.setVisibility(View.VISIBLE);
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
                        // For example, after page 0 returns 25 items the next request uses page 1,
                        // while an empty reply leaves the page unchanged.
                        if (!data.isEmpty()) pagingState.nextPage();
                        adapter.addItems(data, extras);
                    }
                }
            }
        });
    }

    /**
     * Runs a keyword search over the post's kelurahan and district and appends the page. Here
     * false starts a new search by resetting to the first page, showing the spinner and clearing
     * the adapter; true continues at the current page without clearing, as scroll loads and the
     * retry button use.
     */
    public void searchStaff(final boolean showingPb, final String searchKeyword) {
        if (isAdded()) {
            activeKeyword = searchKeyword;
            if (!showingPb) {
                pagingState.reset();
                mProgressBar.setVisibility(View.VISIBLE);
                adapter.clearItems();
            }
            if (staffApi == null) staffApi = new KelurahanApi(getActivity());
            staffApi.searchGovTags("staff", staffArgs.getKelurahan(), staffArgs.getDistrict(), searchKeyword, pagingState.getCurrentPage(), 25, new EventHandler<List<UserProfile3>>() {
                @Override public void handle(List<UserProfile3> data, Bundle extras) {
                    if (isAdded()) {
                        showContent();
                        if (data == null) {
                            mErrorView.setTitle(R.string.oops);
                            mErrorView.setContent(R.string.error_connection);
                            mErrorView.setButtonVisible(true);
                            mErrorView.setOnClickListener(new View.OnClickListener() {
                                @Override public void onClick(View v) {
                                    mErrorView.hide();
                                    mProgressBar.setVisibility(View.VISIBLE);
                                    // Retrying passes true, so the same page is requested again
                                    // and rows already shown stay.
                                    searchStaff(true, searchKeyword);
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
                            if (!data.isEmpty()) pagingState.nextPage();
                            adapter.addItems(data, extras);
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows the list and hides the error view and both spinners; each reply handler calls it
     * before deciding what else to show.
     */
    final void showContent() {
        mErrorView.hide();
        mLvContent.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        loadMoreProgress.setVisibility(View.GONE);
    }

    @Override public void onScrollStateChanged(AbsListView view, int scrollState) {}

    /**
     * The scroll arguments are ignored; every scroll callback checks the list's own positions
     * instead.
     */
    @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        loadMoreIfNeeded();
    }

    // Requests the next page once the end of a full page has been scrolled into view.
    private void loadMoreIfNeeded() {
        int totalItem = mLvContent.getCount();
        // ListView.getCount includes the footer row. With 25 staff rows the count is 26, and when
        // the footer at position 25 is visible, 25 + 1 reaches 26 and a load starts.
        int lastVisibleItem = mLvContent.getCount() > 0 ? mLvContent.getLastVisiblePosition() + 1 : 0;
        // The minimum of 25 keeps a short first page from triggering more requests, and isLoading
        // blocks repeated triggers while a request is pending.
        if (lastVisibleItem >= totalItem && mLvContent.getCount() >= 25 && !pagingState.isLoading()) {
            mLvContent.setVisibility(View.VISIBLE);
            pagingState.startLoading();
            loadMoreProgress.setVisibility(View.VISIBLE);
            // Passing true keeps searchStaff from resetting and clearing, so the next search page
            // is appended; loadStaff(false) likewise appends the current page.
            if (activeKeyword != null) searchStaff(true, activeKeyword);
            else loadStaff(false);
        }
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    public void setSelectionListener(ResultListener2 listener) {
        selectionListener = listener;
    }

    /**
     * Caches a staff row's views; the constructor binds them and stores itself as the row's tag so
     * getView can reuse it for recycled rows.
     */
    static class FriendViewHolder {
        @Bind(R.id.imgAvatar)       ImageView imgAvatar;
        @Bind(R.id.indicator)       CheckBox  mCheck;
        @Bind(R.id.lyContent)       RelativeLayout lyContent;
        @Bind(R.id.txtTitle)        TextView txtTitle;
        FriendViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
            // Keeps the avatar from taking focus away from its row.
            imgAvatar.setFocusable(false);
        }
    }

    /**
     * Draws each UserProfile3 as a row with avatar, name and check box, using the items, inflater
     * and context that BaseListAdapter provides.
     */
    class StaffAdapter extends BaseListAdapter<UserProfile3> {

        public StaffAdapter(Context context) {
            super(context);
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {
            FriendViewHolder holder;
            // Only a fresh row is inflated and given a new holder; a recycled convertView already
            // carries its holder as the tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_staff, parent, false);
                holder = new FriendViewHolder(convertView);
            } else {
                holder = (FriendViewHolder) convertView.getTag();
            }

            final UserProfile3 data = items.get(position);

            holder.txtTitle.setText(data.getUsername());
            holder.txtTitle.setTypeface(FontProvider.getTypeface(context));
            // The check box is set from the item's selected flag on every call, because a recycled
            // row may still show another member's state.
            if (data.getSelected()) holder.mCheck.setChecked(true);
            else holder.mCheck.setChecked(false);
            final FriendViewHolder finalHolder = holder;
            // Toggles the staff member in the shared selection and reports the new selection.
            holder.lyContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!finalHolder.mCheck.isChecked()) {
                        data.setSelected(true);
                        finalHolder.mCheck.setChecked(true);
                        StaffDialog.selectedStaff.add(data);
                        selectionListener.onList(StaffDialog.selectedStaff);
                    } else {
                        data.setSelected(false);
                        finalHolder.mCheck.setChecked(false);
                        StaffDialog.selectedStaff.remove(data);
                        selectionListener.onList(StaffDialog.selectedStaff);
                    }
                }
            });

            // The avatar is loaded on every call, so a recycled row is given the current member's
            // picture.
            ImageLoader.loadThumbnail(context, data.getAvatar(), holder.imgAvatar);

            return convertView;
        }
    }

}
