/*
 * Shows a scrolling feed list whose data and loading come from an injected CollectItemPresenter,
 * which calls back through the CollectItemView methods. onCreate injects the presenter and
 * adapter. onCreateView builds the layout with a load-more footer and binds the views.
 * onViewCreated hands the fragment arguments to the presenter. onActivityCreated attaches the
 * adapter, starts the first loads and installs a scroll listener that reports position, forwards
 * events and toggles a go-up button. Results from detail screens, told apart by request code,
 * patch or remove adapter items in place before the list is refreshed.
 */
package org.evriro.android.features.feed;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BaseInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.evriro.android.R;
import org.evriro.android.features.forum.ForumDetailAct;
import org.evriro.android.features.kelurahan.KelurahanAndFeedContainerFragment;
import org.evriro.android.ui.activities.CommentAct;
import org.evriro.android.ui.dialog.common.LoadingSupportDialog;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;
import org.evriro.android.ui.fragments.common.MvpSupportFragment;
import org.evriro.android.widgets.ErrorView;
import org.evriro.android.widgets.PoppyErrorView;

import unnamed.AbsScrollListener;
import unnamed.Address;
import unnamed.BundleUtil;
import unnamed.CollectItemPresenter;
import unnamed.CollectItemView;
import unnamed.Community;
import unnamed.ComponentFactory2;
import android.support.v4.content.ContextCompat;
import dagger.Lazy;
import unnamed.FeedAdapter;
import unnamed.FeedItem;
import unnamed.FeedViewState;
import unnamed.FlagHolder;
import unnamed.ForumThread;
import unnamed.ListScrollController;
import unnamed.MvpPresenter;
import unnamed.Post2;
import unnamed.StringValue;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastHelper;

public class FeedItemCompanyFragment extends MvpSupportFragment
        implements CollectItemView, ListScrollController {

    /**
     * This is the presenter returned by createPresenter; the event handlers and view callbacks all
     * delegate to it.
     */
    public CollectItemPresenter collectItemPresenter;

    public FeedAdapter adapter;

    @Bind(R.id.lvContent) ListView mListView;
    @Bind(R.id.lyPtr) SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.txtNoData) TextView txtNoData;
    @Bind(R.id.linearNoData) LinearLayout linearNoData;
    @Bind(R.id.errorView) ErrorView mErrorView;
    @Bind(R.id.poppyErrorView) PoppyErrorView mPoppyErrorView;
    @Bind(R.id.pbLoadMore) ProgressBar mProgressLoadMore;
    @Bind(R.id.viewFeedGoUp) View mViewFeedGoUp;
    public Lazy<LoadingSupportDialog> loadingDialog;
    /**
     * Records the last requested go-up state, so a show request while the button is already shown
     * does not restart its pop-in animation.
     */
    private boolean mGoUpShown;
    /**
     * Caller-supplied listener that receives forwarded scroll events; it stays null until
     * setOnScrollListener runs, so each forward checks it first.
     */
    private AbsListView.OnScrollListener externalScrollListener;

    @Override
    public MvpPresenter createPresenter() {
        // Returns whatever the injection in onCreate stored, so it yields null if called before
        // that injection.
        return getCollectItemPresenter();
    }


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // collectItemPresenter and adapter are never assigned in this class. This injection runs before
        // onViewCreated and onActivityCreated, which dereference both.
        ComponentFactory2.createItemComponent(context, this).inject(this);
    }
    public CollectItemPresenter getCollectItemPresenter(){
        return collectItemPresenter;
    }
    @Override
    public void setSortOrder(int sortOrder) {
        collectItemPresenter.setSortOrder(sortOrder);
    }
    /**
     * Any StringValue event triggers a collect-item load, whatever its content; without a
     * threadMode, EventBus delivers it on the posting thread.
     */
    @Subscribe public void onEvent(StringValue valu) {
        collectItemPresenter.loadCollectItem();
    }

    /**
     * MAIN makes EventBus deliver this on the UI thread, unlike the StringValue handler above.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagHolder evt) {
        collectItemPresenter.onItemChanged(evt);
    }

    @Override
    protected boolean usesEventBus() {
        return true;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The passed inflater is not used; createView inflates through the layoutInflater field.
        return createView(container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter restores from the fragment arguments, not from savedInstanceState.
        collectItemPresenter.restoreState(getArguments());
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // createView added the footer before this setAdapter call, which older ListView versions
        // require.
        mListView.setAdapter(adapter);
        mErrorView.hide();
        mErrorView.setOnClickListener(this::onRetryClick);
        mPoppyErrorView.setShown(false);
        setGoUpVisible(false);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        mSwipeRefreshLayout.setOnRefreshListener(collectItemPresenter::reload);
        // Posting defers the first loads until the UI thread's queue runs, after the setup in this
        // method has finished.
        mSwipeRefreshLayout.post(this::reloadFragment);

        mListView.setOnScrollListener(new AbsScrollListener() {
            // Starts at 0 and keeps the previous first visible index, so each callback can tell
            // upward from downward scrolling.
            private int previousFirstVisibleItem;

            @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (externalScrollListener != null) externalScrollListener.onScrollStateChanged(view, scrollState);
            }

            @Override public void onScroll(AbsListView view, int firstVisibleItem,
                                          int visibleItemCount, int totalItemCount) {
                syncScrollPosition();
                if (externalScrollListener != null) externalScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                // Shows the button only when deep in the list and moving up. With 5 visible rows,
                // previous first index 20 and new index 18, 19 >= 15 and 20 > 18, so it shows.
                // Reaching the top or moving down hides it in the checks below.
                if (((firstVisibleItem + 1) >= (visibleItemCount * 3))
                        && previousFirstVisibleItem > firstVisibleItem) {
                    setGoUpVisible(true);
                }
                if (firstVisibleItem == 0) {
                    setGoUpVisible(false);
                }
                if (previousFirstVisibleItem < firstVisibleItem) {
                    setGoUpVisible(false);
                }
                // Stored last, so the checks above compare against the previous callback's value.
                previousFirstVisibleItem = firstVisibleItem;
            }
        });
    }

    public void onRetryClick(View v) {
        collectItemPresenter.loadItems(true);
    }

    /**
     * Runs loadItems with false and then with true, in that order; what each flag does is up to
     * the presenter.
     */
    public void reloadFragment() {
        collectItemPresenter.loadItems(false);
        collectItemPresenter.loadItems(true);
    }

    private void setGoUpVisible(boolean visible) {
        // Only a repeat show is skipped; every hide request runs the full hide steps.
        if (visible && mGoUpShown) {
            return;
        }
        mGoUpShown = visible;
        // A show starts from scale 0 and grows to 1 with an overshoot over 200 ms. A hide starts
        // from scale 1 and shrinks to 0 with acceleration over 150 ms, while fading to alpha 0.
        mViewFeedGoUp.setScaleX(visible ? 0.f : 1.f);
        mViewFeedGoUp.setScaleY(visible ? 0.f : 1.f);
        BaseInterpolator interpolator =
                visible ? new OvershootInterpolator() : new AccelerateInterpolator();
        float scale = visible ? 1.f : 0.f;
        int duration = visible ? 200 : 150;
        if (!visible) {
            mViewFeedGoUp.animate().alpha(0f).setDuration(duration);
        } else {
            // A show resets alpha to 1 at once, because an earlier hide faded it to 0.
            mViewFeedGoUp.setAlpha(1.f);
        }

        mViewFeedGoUp.animate()
                .setDuration(duration)
                .scaleX(scale)
                .scaleY(scale)
                .setInterpolator(interpolator);
    }

    private View createView(ViewGroup container) {
        View view = layoutInflater.inflate(R.layout.fragment_collect_item, container, false);

        // The list is found before binding so the footer can be added first. The footer is not
        // selectable, so taps on it raise no item click.
        ListView listFeed = (ListView) ButterKnife.findById(view, R.id.lvContent);
        View footerView =
                layoutInflater.inflate(R.layout.footer_list_load_more, listFeed, false);
        listFeed.addFooterView(footerView, null, false);
        ButterKnife.bind(this, view);

        // SRC_IN keeps the spinner's shape and alpha but replaces its colour with the primary
        // colour.
        mProgressLoadMore.getIndeterminateDrawable()
                .setColorFilter(ContextCompat.getColor(context, R.color.primary),
                        PorterDuff.Mode.SRC_IN);
        // btnRefresh is not among the bound fields, so its click listener is set by hand here.
        view.findViewById(R.id.btnRefresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collectItemPresenter.reload();
            }
        });

        return view;
    }

    @Override public void setOnScrollListener(final AbsListView.OnScrollListener listener) {
        // ListView keeps a single scroll listener, so the one set in onActivityCreated stays and
        // forwards its events to this listener.
        externalScrollListener = listener;
    }

    @Override public void setErrorShown(boolean showError) {
        // Every error-state change first hides both no-data views.
        txtNoData.setVisibility(View.GONE);
        linearNoData.setVisibility(View.GONE);
        if (!showError) {
            mErrorView.hide();
            mPoppyErrorView.setShown(false);
        } else if (adapter.isEmpty()) {
            mErrorView.show();
        } else {

            mPoppyErrorView.show();
        }
    }

    @Override
    public void setLoadingFlags(boolean loading, boolean loadingMore) {
        txtNoData.setVisibility(View.GONE);
        linearNoData.setVisibility(View.GONE);
        // Four cases: loading alone starts the swipe spinner, and loading with loadingMore shows
        // the footer progress. Stopping without loadingMore ends the swipe spinner, and stopping
        // with it hides the footer progress as INVISIBLE, which keeps its space.
        if (!loading) {
            if (!loadingMore) {
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                mProgressLoadMore.setVisibility(View.INVISIBLE);
            }
        } else {
            if (loadingMore) {
                mProgressLoadMore.setVisibility(View.VISIBLE);
            } else {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        }
    }


    @Override
    public void showAddress(Address forum) {

    }

    @Override
    public void showCollectItem(Community item) {

    }

    @Override
    public void showEmptyView() {
        // The empty state reuses the error view; the no-data views are left as they are.
        mErrorView.show();
    }

    @Override
    public void showErrorView() {
        // Connection errors appear as a toast, not in the error views.
        ToastHelper.show(context, R.string.error_connection);
    }

    @Override public BaseSupportFragment getFragment() {
        return this;
    }

    @Override
    public void setEmptyState(boolean show) {
        // Runs the same way whatever show is. It removes this fragment and puts a new container
        // fragment for a null community in frame_container_kelurahan, and commitAllowingStateLoss
        // commits even after state has been saved.
        getFragmentManager().beginTransaction()
                .remove(this)
                .replace(R.id.frame_container_kelurahan, KelurahanAndFeedContainerFragment.newInstance((Community) null))
                .commitAllowingStateLoss();
    }

    @Override public void showItems(List<FeedItem> item, Bundle params) {
        adapter.setItems(item, params);
        // Checked after setItems, so the no-data views reflect the new list.
        txtNoData.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
        linearNoData.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override public FeedViewState getSessionProvider() {
        return getApiClient();
    }

    @Override public FeedItem getCurrentItem() {
        // Returns null while the adapter is not yet injected.
        return adapter != null ? adapter.getCurrentItem() : null;
    }

    private void syncScrollPosition() {
        collectItemPresenter.onListScrolled(mListView);
    }

    @OnItemClick(R.id.lvContent) public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions count header rows, so subtracting them gives the adapter index: with
        // one header, tapped row 3 becomes item 2.
        position -= mListView.getHeaderViewsCount();
        // The post type is compared to "forum" ignoring case, but the forum topic must equal
        // "general" exactly.
        if(adapter.getItem(position).getPostType().equalsIgnoreCase("forum")){
            boolean mIsGeneralTopic = false;
            if(adapter.getItem(position).getForumTopic().equals("general")){
                mIsGeneralTopic = true;
            }else{
                mIsGeneralTopic = false;
            }
            ForumDetailAct.startForResult(this, adapter.getItem(position).toPostSummary(), position, mIsGeneralTopic);
        }else{
            // Other posts open FeedDetailAct with the whole list converted to Post2 and the tapped
            // index.
            FeedDetailAct.startForResult(FeedItemCompanyFragment.this,  position,   FeedItemCompanyFragment.toFeedDetails(adapter.getItems()));
        }

    }
    public static List<Post2> toFeedDetails(List<FeedItem> readFeeds) {
        // Keeps the list order with one Post2 per item; an empty list gives an empty result.
        List<Post2> feedDetails = new ArrayList<>();
        for (FeedItem readFeed : readFeeds) {
            feedDetails.add(readFeed.toPost());
        }
        return feedDetails;
    }

    @OnClick(R.id.viewFeedGoUp) public void onClickGoUp() {
        // The first posted task jumps to the top, hides the button and reloads. 500 ms later,
        // setSelectionAfterHeaderView moves the selection to the first row after any header.
        mListView.post(new Runnable() {
            @Override public void run() {
                mListView.setSelection(0);
                setGoUpVisible(false);
                collectItemPresenter.reload();
            }
        });
        mListView.postDelayed(new Runnable() {
            @Override public void run() {
                mListView.setSelectionAfterHeaderView();
            }
        }, 500);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request 530 carries a Post2 keyed by its class's simple name and a position. The update
        // is skipped if the adapter is missing or the position is at or past the item count.
        if (resultCode == android.app.Activity.RESULT_OK && requestCode == 530) {
            Bundle extra = data.getExtras();
            Post2 klui = extra.getParcelable(Post2.class.getSimpleName());
            assert klui != null;
            int position = extra.getInt(CommentAct.EXTRA_POSITION);

            if(adapter == null || adapter.getItems().size() <= position){
                return;
            }
            FeedItem item = adapter.getItem(position);
            // The item is updated, written back and refreshed only when the ids match.
            if (klui.getId() == item.getPostId()) {
                item.updateFrom(klui);
                adapter.getItems().set(position, item);
                adapter.notifyDataSetChanged();
            }
        } else if (resultCode == android.app.Activity.RESULT_OK && requestCode == 545) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("FeedDetailAct.DeleteID")) {
                long feedId = extras.getLong("FeedDetailAct.DeleteID");
                int index = -1;
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    if (adapter.getItem(i).getPostId() == feedId) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    adapter.getItems().remove(index);
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (resultCode == android.app.Activity.RESULT_OK && (requestCode == 911 || requestCode == 912)) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey(Post2.class.getSimpleName())) {
                Post2 selectEndProject = extras.getParcelable(Post2.class.getSimpleName());
                assert selectEndProject != null;
                int index = -1;
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    if (adapter.getItems().get(i).getPostId() == selectEndProject.getId()) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    if (requestCode == 911) {
                        adapter.getItems().get(index).setProgress(selectEndProject.getProgress());
                    } else {
                        adapter.getItems().get(index).setKecamatan(selectEndProject.getKecamatan());
                        adapter.getItems().get(index).setKelurahan(selectEndProject.getKelurahan());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }else if (resultCode == android.app.Activity.RESULT_OK && requestCode == 324){
            Bundle extra = data.getExtras();
            int extraPosition = extra.getInt("ForumDetailAct.ExtraPosition");
            if(adapter == null || adapter.getItems().size() <= extraPosition){
                return;
            }
            if(extra.containsKey("ForumDetailAct.ForumDeleted")){
                // forum deleted
                adapter.removeItem(extraPosition);
                adapter.notifyDataSetChanged();
            }else {
                ForumThread thread = BundleUtil.getParcelable(extra, unnamed.ForumThread.class);
                FeedItem feedItem = adapter.getItem(extraPosition);
                if(thread != null){
                    feedItem.updateFrom(thread);
                    adapter.update(extraPosition, feedItem).refresh(false);
                }
            }
        }
        // Runs after every branch, handled or not, so the base class also sees each result.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
