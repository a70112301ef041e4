/*
 * Shows a paged, pull-to-refresh list of a community's members, identified by the code and
 * district in the arguments. onActivityCreated wires up the footer, adapter, scroll listener and
 * refresh listener, then starts the first load. loadMembers asks KelurahanApi for the current page
 * of 25 and hands results to the adapter. onScroll requests the next page near the end of the
 * list, and reloadMembers resets the Paginator first. The Paginator is the state these three
 * share. Tapping a row opens that member's profile, and the row button sends a follow request
 * through UserApi whose result updates the row's follow state.
 */
package org.evriro.android.features.kelurahan;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.profile.ProfileActivity;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import unnamed.AppPrefs;
import unnamed.BaseListAdapter;
import unnamed.EventHandler;
import unnamed.Friend;
import unnamed.ImageLoader;
import unnamed.KelurahanApi;
import unnamed.KelurahanMemberClickListener;
import unnamed.KelurahanMemberRefreshListener;
import unnamed.MemberClickListener;
import unnamed.Paginator;
import unnamed.ToastHelper;
import unnamed.UserApi;
import unnamed.ViewTinter;

public class KelurahanMemberFragment extends BaseSupportFragment implements AbsListView.OnScrollListener {
    private MemberAdapter adapter;
    private KelurahanApi memberRequest;
    private UserApi followRequest;

    private ProgressBar loadMoreProgress;

    /**
     * Tracks the current page and whether a page load is running; nextPage is called only after a
     * non-empty, non-cached result.
     */
    private Paginator paging = Paginator.createDefault();
    private String    kelurahanCode;
    private String    district;

    @Bind(R.id.pbLoad) ProgressBar                mProgressBar;
    @Bind(R.id.lyPtr)  SwipeRefreshLayout         mSwipeRefreshLayout;
    @Bind(R.id.lvContent) ListView          mListView;
    @Bind(R.id.txtNoData)   TextView            txtNoData;

    public static KelurahanMemberFragment newInstance(String kelurahanCode, String district) {
        Bundle args = new Bundle();
        args.putString("UserFriendListFragment.KelurahanCode", kelurahanCode);
        args.putString("UserFriendListFragment.District", district);

        KelurahanMemberFragment fragment = new KelurahanMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_user_friend_list, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Get args
        Bundle args = getArguments();
        kelurahanCode = args.getString("UserFriendListFragment.KelurahanCode");
        district = args.getString("UserFriendListFragment.District");

        // Setup ListView
        addLoadMoreFooter();
        adapter = new MemberAdapter(context);
        // The footer was added above, before setAdapter, which older ListView versions require for
        // footers to appear.
        mListView.setAdapter(adapter);
        mListView.setOnScrollListener(this);

        // Setup SwipeRefreshLayout
        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        mSwipeRefreshLayout.setOnRefreshListener(KelurahanMemberRefreshListener.create(this));

        // Initial load
        loadMembers();
    }

    private void reloadMembers() {
        paging.reset();
        loadMembers();
    }

    private void addLoadMoreFooter() {
        View layout = layoutInflater.inflate(R.layout.footer_list_load_more, mListView, false);
        loadMoreProgress = (ProgressBar)layout.findViewById(R.id.pbLoadMore);
        loadMoreProgress.setVisibility(View.INVISIBLE);
        // The footer is non-selectable, so tapping it fires no item click. It still counts toward
        // totalItemCount in onScroll.
        mListView.addFooterView(layout, null, false);

        // This text is shown only when a load returns an empty list while the adapter holds no
        // items.
        txtNoData.setText(context.getString(R.string.no_member_yet));
    }

    public void loadMembers() {
        if (memberRequest == null) {
            memberRequest = new KelurahanApi(context);
        }

        // Load members
        txtNoData.setVisibility(View.GONE);
        // The page size of 25 must match the threshold in onScroll that decides whether another
        // page may exist.
        memberRequest.listMembers(kelurahanCode, district,
                paging.getCurrentPage(), 25, new EventHandler<List<Friend>>() {
            @Override public void handle(List<Friend> result, Bundle extras) {
                mProgressBar.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);

                // A null result leaves both the rows and the empty text untouched. An empty,
                // non-null result shows the empty text only when nothing was loaded before, so an
                // empty last page keeps the existing rows.
                if (result != null && !result.isEmpty()) {
                    adapter.addItems(result, extras);
                } else if (result != null && adapter.getCount() == 0) {
                    // Empty data
                    txtNoData.setVisibility(View.VISIBLE);
                }

                // Results whose extras carry the cache flag neither hide the footer spinner nor
                // advance the page. Only a non-cached, non-empty page moves paging forward, so an
                // empty or failed fetch asks for the same page next time.
                if (extras == null || !extras.containsKey("ServiceCons.LoadFromCache")) {
                    // Stop loading
                    loadMoreProgress.setVisibility(View.INVISIBLE);

                    // Increase page count
                    if (result != null && !result.isEmpty()) {
                        paging.nextPage();
                    }
                }
            }
        });
    }

    @OnItemClick(R.id.lvContent)
    public void onItemKelurahanMemberClick(int position) {
        // Converts the list position to an adapter index by removing header rows. This fragment
        // adds none, so list position 3 maps to item 3.
        int actualPosition = position - mListView.getHeaderViewsCount();
        Friend item = adapter.getItem(actualPosition);

        // Open profile
        ProfileActivity.start(context, item.getUserId());
    }

    @Override public void onScrollStateChanged(AbsListView view, int scrollState) {}

    @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads the next page when the last visible row reaches the end, at least one full page of
        // 25 is present and no load is running. For example, 25 members plus the footer give
        // totalItemCount 26; with firstVisibleItem 17 and 9 visible rows, 17 + 9 = 26 triggers a
        // load.
        if (firstVisibleItem + visibleItemCount >= totalItemCount
                && adapter.getCount() >= 25
                && !paging.isLoading()) {
            loadMoreProgress.setVisibility(View.VISIBLE);
            paging.startLoading();
            loadMembers();
        }
    }

    private void bindUnfollowButton(int position, Button button, Friend item) {
        // The UserApi client is created when the first row binds its button, so it already exists
        // by the time a follow click reaches unfollowMember.
        if (followRequest == null) {
            followRequest = new UserApi(context);
        }
        button.setOnClickListener(KelurahanMemberClickListener.create(this, item, position));
    }

    private void unfollowMember(final Friend user, final int position, View view) {
        followRequest.followUser(user.getUserId(), new EventHandler<Boolean>() {
            @Override public void onEvent(final Boolean result) {
                // A null result means the request failed. Otherwise the Boolean becomes the
                // member's following flag.
                if (result == null) {
                    ToastHelper.show(R.string.error_connection);
                } else {
                    // Update the follow state of the item at the user's position
                    Friend atPosition = adapter.getItem(position);
                    // The row at position must still hold the same user, matched
                    // case-insensitively, because the list may have been reloaded or extended
                    // while the request ran.
                    if (atPosition != null && atPosition.getUserId().equalsIgnoreCase(user.getUserId())) {
                        adapter.getItems().get(position).setFollowing(result);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    // Entry point for User Follow button callback
    public static void onUnfollowClick(KelurahanMemberFragment fragment, Friend user, int position, View view) {
        fragment.unfollowMember(user, position, view);
    }

    public static void onRefresh(KelurahanMemberFragment fragment) {
        fragment.reloadMembers();
    }

    static class FriendViewHolder {
        @Bind(R.id.imgAvatar) ImageView    imgAvatar;
        @Bind(R.id.btnSubmit) Button btnUnfollow;
        @Bind(R.id.txtTitle)  TextView     txtTitle;

        FriendViewHolder(View view) {
            ButterKnife.bind(this, view);

            // Storing the holder as the row's tag lets getView reuse it for recycled rows.
            view.setTag(this);
            // Focusable children inside a list row stop the ListView's item click from firing, so
            // both are made non-focusable to keep row taps working.
            btnUnfollow.setFocusable(false);
            imgAvatar.setFocusable(false);
        }
    }

    public class MemberAdapter extends BaseListAdapter<Friend> {
        private final int greyColor = Color.parseColor("#dddddd");

        /**
         * Read once when the adapter is created, then compared case-insensitively with each
         * member's id in getView.
         */
        private String currentUserId = String.valueOf(AppPrefs.getProfile().getId());

        public MemberAdapter(Context context) {
            super(context);
        }

        @Override public View getView(int position, View itemView, ViewGroup parent) {
            FriendViewHolder h;

            // A new row is inflated and wrapped only when the ListView has none to recycle;
            // otherwise the holder comes from the row's tag.
            if (itemView == null) {
                itemView = inflater.inflate(R.layout.list_item_friend, parent, false);
                h = new FriendViewHolder(itemView);
            } else {
                h = (FriendViewHolder) itemView.getTag();
            }

            // Apply data
            Friend data = items.get(position);
            h.txtTitle.setText(data.getUsername());
            h.imgAvatar.setOnClickListener(MemberClickListener.create(this, data));
            ImageLoader.loadThumbnail(context, data.getAvatar(), h.imgAvatar);

            // Update visible Button Unfollow
            if (data.isFollowing()) {
                h.btnUnfollow.setBackgroundResource(R.drawable.bg_gplus_rounded);
                h.btnUnfollow.setTextColor(Color.WHITE);
                h.btnUnfollow.setText("Unfollow");
            } else {
                h.btnUnfollow.setBackgroundResource(R.drawable.bg_white_rounded);
                h.btnUnfollow.setTextColor(KelurahanMemberFragment.this.getResources().getColor(R.color.primary));
                h.btnUnfollow.setText("+Follow");
            }

            // Check if current user
            if (data.getUserId().equalsIgnoreCase(currentUserId)) {
                h.btnUnfollow.setVisibility(View.INVISIBLE);
            } else {
                h.btnUnfollow.setVisibility(View.VISIBLE);
            }

            h.btnUnfollow.setVisibility(View.GONE);
            ViewTinter.tint(h.btnUnfollow, greyColor);
            // Rebinding the listener on every call keeps a recycled button tied to this row's
            // member and position.
            bindUnfollowButton(position, h.btnUnfollow, data);
            return itemView;
        }

        private void openProfile(Friend item, View view) {
            ProfileActivity.start(context, item.getUserId());
        }

        @Override
        public void removeItem(int position) {
            items.remove(position);
            notifyDataSetChanged();
        }

        // Entry point for Avatar click callback
        public static void onAvatarClick(MemberAdapter mAdapter,
                                         Friend item, View view) {
            mAdapter.openProfile(item, view);
        }
    }
}
