/*
 * Shows the user's blocked accounts as a paged list with pull-to-refresh and an unblock button on
 * each row. onActivityCreated wires the list and swipe layout and then loads the first page. Later
 * pages load when a scroll reaches the list end, and a refresh resets the Paginator before loading
 * again. Each response goes through one handler that adds rows or ends paging, hides the progress
 * views and toggles the empty text. Unblocking goes through the adapter, which reuses the UserApi
 * created by the first load.
 */
package org.evriro.android.ui.fragments.settings;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import org.evriro.android.R;

import unnamed.ActionBarHelper;
import unnamed.BaseListAdapter;
import unnamed.EventHandler;
import unnamed.Friend;
import unnamed.ImageLoader;
import unnamed.ListEndChecker;
import unnamed.Paginator;
import unnamed.RefreshFactory;
import unnamed.ToastHelper2;
import unnamed.UnblockFactory;
import unnamed.UserApi;

public class BlockedUserFragment extends BaseSettingFragment implements AdapterView.OnItemClickListener {
    @Bind(R.id.lvContent) ListView listView;
    @Bind(R.id.lyPtr) SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.txtNoData) TextView txtNoData;
    @Bind(R.id.pbLoad) ProgressBar mProgressBar;

    /**
     * The Paginator holds the page to request next and whether paging has ended; scroll, refresh
     * and response handling all share it.
     */
    private BlockedUserAdapter adapter;
    private UserApi blockService;
    private Paginator pager = Paginator.createDefault();

    public static BlockedUserFragment newInstance() {
        return new BlockedUserFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated through the inherited layoutInflater field rather than the
        // inflater parameter.
        View root = layoutInflater.inflate(R.layout.fragment_blocked_users, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ActionBarHelper.setTitleBlue(getHostActivity(), getString(R.string.blocked_user));

        swipeRefreshLayout.setColorSchemeResources(R.color.primary);
        // A swipe calls the listener built by RefreshFactory for this fragment.
        swipeRefreshLayout.setOnRefreshListener(RefreshFactory.create(this));

        adapter = new BlockedUserAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {}

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll fires for every scroll step. The pager is marked as loading before the
                // request is sent, so the pager records the load while further scroll events keep
                // arriving.
                if (ListEndChecker.shouldLoadNextPage(listView, pager)) {
                    pager.startLoading();
                    loadUsers();
                }
            }
        });

        // Initial load, using the page the Paginator starts on.
        loadUsers();
    }

    /**
     * Resetting the pager first makes the next request ask for its starting page again.
     */
    private void resetAndLoad() {
        pager.reset();
        loadUsers();
    }

    private void loadUsers() {
        // The service is created lazily and kept; unblockUser also uses it, which works because
        // rows only exist after a load has created it.
        if (blockService == null) {
            blockService = new UserApi(context);
        }

        // The request asks for whatever page the pager currently holds; the pager moves on only
        // when a non-empty page arrives.
        blockService.fetchBlockedUsers(pager.getCurrentPage(), new EventHandler<List<Friend>>() {
            @Override
            public void handle(List<Friend> result, Bundle paginationData) {
                // The progress bar and the refresh spinner are hidden on every response, whether
                // it succeeded or failed.
                hideProgress();
                // A null result means the request failed. The pager is left unchanged; after a
                // failed next page it stays loading, so only a refresh asks again.
                if (result == null) {
                    ToastHelper2.showToast(BlockedUserFragment.this.context, R.string.error_connection);
                } else {
                    // Only a non-empty page adds items and advances the pager; an empty page adds
                    // nothing and ends paging.
                    if (result.isEmpty()) {
                        pager.setExhausted(true);
                    } else {
                        adapter.addItems(result, paginationData);
                        pager.nextPage();
                    }
                }
                // The empty text follows the adapter's contents after each response, so it shows
                // after a failed first load and hides once any row exists.
                txtNoData.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void hideProgress() {
        // The check on mProgressBar stands in for all the bound views, since the binder sets and
        // clears them together; a response that arrives after unbind then changes nothing.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Caches a blocked-user row's views. The constructor binds them and stores the holder as the
     * row's tag.
     */
    static class FriendViewHolder {
        @Bind(R.id.txtTitle) TextView txtTitle;
        @Bind(R.id.imgAvatar) ImageView imgAvatar;
        @Bind(R.id.btnSubmit) Button mBtnSubmit;

        FriendViewHolder(View root) {
            ButterKnife.bind(this, root);
            root.setTag(this);
            // A non-focusable avatar keeps row focus away from the image.
            imgAvatar.setFocusable(false);
        }

        public static FriendViewHolder obtain(View convertView) {
            // A row inflated from list_item_friend has no tag until its first obtain, which
            // creates the holder; after that the stored holder is reused.
            return convertView.getTag() != null ?
                    (FriendViewHolder) convertView.getTag() : new FriendViewHolder(convertView);
        }
    }

    public class BlockedUserAdapter extends BaseListAdapter<Friend> {

        public BlockedUserAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when the list has no recycled view to offer.
            if (convertView == null)
                convertView = this.inflater.inflate(R.layout.list_item_friend, parent, false);

            final Friend item = this.getItem(position);
            FriendViewHolder holder = FriendViewHolder.obtain(convertView);
            holder.txtTitle.setText(item.getUsername());
            ImageLoader.loadThumbnail(this.context, item.getAvatar(), holder.imgAvatar);

            // Visibility, text and listener are set on every bind because a recycled row keeps
            // whatever its last item gave it.
            holder.mBtnSubmit.setVisibility(View.VISIBLE);
            holder.mBtnSubmit.setText(R.string.unblock);
            // The listener is built with this row's item and position, which UnblockFactory passes
            // on when the button is tapped.
            holder.mBtnSubmit.setOnClickListener(UnblockFactory.create(this, item, position));
            return convertView;
        }

        /**
         * Sends the request with the friend's id, then removes the row at once without waiting for
         * the reply. The toast later reports success or a connection error; the row stays removed
         * either way.
         */
        private void unblockUser(Friend item, int position, View v) {
            blockService.blockUser(item.getFriendId(), new EventHandler<Boolean>() {
                @Override
                public void onEvent(Boolean result) {
                    // A null result and false are both shown as a connection error.
                    if (result != null && result) {
                        ToastHelper2.showToast(BlockedUserAdapter.this.context.getApplicationContext(), getString(R.string.unblocked_user));
                    } else {
                        ToastHelper2.showToast(BlockedUserAdapter.this.context.getApplicationContext(), getString(R.string.error_connection));
                    }
                }
            });
            this.removeItem(position);
        }

        /**
         * Static entry point that lets outside code reach the private unblockUser on a given
         * adapter.
         */
        public static void unblock(BlockedUserAdapter adapter, Friend item, int position, View v) {
            adapter.unblockUser(item, position, v);
        }
    }

    /**
     * Static entry point that resets the fragment's paging and reloads from the first page.
     */
    public static void refresh(BlockedUserFragment fragment) {
        fragment.resetAndLoad();
    }
}
