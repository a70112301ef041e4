/*
 * Lists forum threads for one friend id in a ListView, page by page, with pull-to-refresh and a
 * load-more footer. onActivityCreated reads the id, builds the adapter and footers, and makes the
 * first loadPosts call. Scrolling that ListEndChecker accepts, and a refresh routed through
 * onRefreshRequested, call loadPosts again. The Paginator is the shared state: loadPosts clears
 * the adapter when it is at the start, requests its current page of 25, and advances it only when
 * a non-empty page arrives. An OK result with request code 324 replaces the matching thread in
 * place.
 */
package org.evriro.android.features.forum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import org.evriro.android.R;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import unnamed.BundleUtil;
import unnamed.EventHandler;
import unnamed.ForumFragmentRefreshListener;
import unnamed.ForumListAdapter;
import unnamed.ForumRepository;
import unnamed.ForumThread;
import unnamed.ListEndChecker;
import unnamed.Nullable;
import unnamed.Paginator;
import unnamed.ToastHelper;

public class ForumFragment extends BaseSupportFragment implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener{

    private ForumListAdapter adapter;
    /**
     * Replaced again in onActivityCreated, so paging state from an earlier view does not carry
     * over.
     */
    private Paginator paginator = Paginator.createDefault();
    private String friendId;

    @Bind(R.id.lvContent) ListView mListView;
    @Bind(R.id.pbLoad)
    ProgressBar mProgressBar;

    @Bind(R.id.lyPtr) SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.txtNoData) TextView txtNoData;

    private ForumRepository forumService;

    private ProgressBar footerProgress;

    public ForumFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    public static ForumFragment newInstance(String friendId) {
        Bundle args = new Bundle();
        // This key must match the one onActivityCreated reads.
        args.putString("WallFragment.FriendId", friendId);

        ForumFragment fragment = new ForumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_forum_item, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        friendId = getArguments().getString("WallFragment.FriendId");

        paginator = Paginator.createDefault();

        // Footers are added before setAdapter because older ListView releases accept footers only
        // before an adapter is set.
        addLoadMoreFooter();
        adapter = new ForumListAdapter(context, getFragmentManagerCompat(), false, null);

        mListView.setAdapter(adapter);
        mListView.setDivider(null);
        mListView.setDividerHeight(0);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        mListView.addFooterView(new TextView(context), null, false);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        mSwipeRefreshLayout.setOnRefreshListener(ForumFragmentRefreshListener.create(this));

        loadPosts();
    }

    private void refresh() {
        paginator.reset();
        loadPosts();
    }

    private void addLoadMoreFooter() {
        View footer = layoutInflater.inflate(R.layout.footer_list_load_more, mListView, false);
        footerProgress = (ProgressBar) footer.findViewById(R.id.pbLoadMore);
        // INVISIBLE rather than GONE, so the footer keeps its height while hidden.
        footerProgress.setVisibility(View.INVISIBLE);
        mListView.addFooterView(footer, null, false);
    }

    private void loadPosts() {
        if (paginator.isAtStart()) {
            adapter.clear();
        }
        // Created once and reused. setListCallback replaces the handler on each call, so only the
        // latest request's handler is set.
        if (forumService == null) {
            forumService = new ForumRepository(context);
        }
        forumService.setListCallback(new EventHandler<List<ForumThread>>() {

            @Override
            public void handle(List<ForumThread> posts, Bundle info) {
                mSwipeRefreshLayout.setRefreshing(false);
                footerProgress.setVisibility(View.INVISIBLE);
                mProgressBar.setVisibility(View.GONE);


                if (posts == null) {
                    ToastHelper.showToast(R.string.error_connection);
                } else if (!posts.isEmpty()) {
                    adapter.updateItems(Nullable.ofList(posts), info);
                    paginator.nextPage();
                } else if (adapter.getCount() == 0) {
                    txtNoData.setVisibility(View.VISIBLE);
                } else {
                    txtNoData.setVisibility(View.GONE);
                }
            }

        });
        // Requests 25 threads for the current page. The no-data text is hidden right away, and the
        // response may show it again.
        forumService.loadForumPosts(ForumRepository.MODE_FORUM, friendId, paginator.getCurrentPage(), 25);
        txtNoData.setVisibility(View.GONE);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Turns a list position into an adapter position by removing the header views.
        position -= mListView.getHeaderViewsCount();
        // A thread whose topic equals "general" opens ForumDetailAct, and any other topic opens
        // ForumKelurahanDetailAct.
        boolean isDefault = adapter.getItem(position).get().getForumTopic().equals("general");
        if(isDefault) {
            ForumDetailAct.startForResult(this, adapter.getItem(position).get(), position, isDefault);
        } else {
            ForumKelurahanDetailAct.startForResult(this, adapter.getItem(position).get(), position, isDefault);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 324 is handled here. super runs in every case.
        if (resultCode == Activity.RESULT_OK && requestCode == 324) {
            Bundle args = data.getExtras();
            ForumThread forum = BundleUtil.getParcelable(args, ForumThread.class);

            if (forum != null) {
                int position = args.getInt("ForumDetailAct.ExtraPosition");
                // Returns if the position is out of range or the stored item is null. The thread
                // is replaced only if the same id still sits there, so a list that has since
                // changed is left as it is.
                if (adapter.getItems().size() <= position) {
                    return;
                }
                ForumThread forumBefore = adapter.getItem(position).get();
                if (forumBefore == null) {
                    return;
                }
                // Replace the edited forum in place if it is still at the same position
                if (forum.getId().equals(forumBefore.getId())) {
                    adapter.getItems().set(position, Nullable.of(forum));
                    adapter.notifyDataSetChanged();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        // A page load starts only when ListEndChecker agrees. startLoading runs before loadPosts
        // and the footer progress turns visible.
        if (ListEndChecker.shouldLoadNextPage(mListView, paginator)) {
            paginator.startLoading();
            footerProgress.setVisibility(View.VISIBLE);
            loadPosts();
        }
    }

    /**
     * Static entry point for the refresh listener: refresh resets the paginator, so loadPosts
     * clears the list and loads the first page again.
     */
    public static void onRefreshRequested(ForumFragment fragment) {
        fragment.refresh();
    }
}
