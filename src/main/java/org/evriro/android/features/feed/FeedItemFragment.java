/*
 * Runs the feed screen, where items from collectItemPresenter fill a ListView that also has a
 * banner pager header and a load-more footer. Setup happens in steps: onCreate injects the
 * presenter and adapter, onCreateView inflates and binds the views, onViewCreated restores
 * presenter state and fetches the banner, and onActivityCreated attaches the adapter and listeners
 * and starts the first load. After that the presenter drives the screen through setLoadingFlags,
 * showItems and setErrorShown. The banner advances every 15 s unless a touch is in progress.
 * onActivityResult updates single adapter items from the extras that detail screens return.
 */
package org.evriro.android.features.feed;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BaseInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.github.ybq.parallaxviewpager.ParallaxViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.evriro.android.R;
import org.evriro.android.adapter.home_header.HomeHeaderPagerAdapter;
import org.evriro.android.features.forum.ForumDetailAct;
import org.evriro.android.features.forum.ForumKelurahanDetailAct;
import org.evriro.android.ui.activities.CommentAct;
import org.evriro.android.ui.activities.FabNewAct;
import org.evriro.android.ui.activities.MainActivity;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;
import org.evriro.android.ui.fragments.common.MvpFragment;
import org.evriro.android.widgets.ErrorView;
import org.evriro.android.widgets.ModifiedInkPageIndicator;
import org.evriro.android.widgets.PoppyErrorView;

import com.github.ybq.parallaxviewpager.Mode;
import unnamed.MvpPresenter;
import unnamed.ScreenUtils;
import unnamed.ToastHelper;
import android.support.v4.content.ContextCompat;
import org.greenrobot.eventbus.Subscribe;
import unnamed.KelurahanApi;
import unnamed.UserApi;
import unnamed.FlagHolder;
import unnamed.ScrollToTopEvent;
import unnamed.FeedItemFragmentClickListener;
import unnamed.FeedSwipeRefreshListener;
import unnamed.FeedItemFragmentUpdateRunnable;
import unnamed.FeedItemFragmentDismissRunnable;
import unnamed.FeedAdapter;
import unnamed.ComponentFactory2;
import unnamed.CollectItemPresenter;
import unnamed.CollectItemView;
import unnamed.EventHandler;
import unnamed.AbsScrollListener;
import unnamed.FeedItem;
import unnamed.Community;
import unnamed.Post2;
import unnamed.ForumThread;
import unnamed.StringValue;
import unnamed.Address;
import unnamed.ListScrollController;
import unnamed.MediaTypes;
import unnamed.AppPrefs;
import unnamed.FeedViewState;

/**
 * Feed screen: a list with a banner pager in its header, plus go-up, empty, error and thanks-popup
 * overlays. collectItemPresenter drives it through the CollectItemView callbacks.
 */
public class FeedItemFragment extends MvpFragment implements CollectItemView, ListScrollController {

    private static final int GREY_COLOR = Color.parseColor("#C5C5C5");

    @Bind(R.id.lvContent)
    ListView mListView;
    @Bind(R.id.lyPtr)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.txtNoData)
    TextView txtNoData;
    @Bind(R.id.linearNoData)
    LinearLayout linearNoData;
    @Bind(R.id.btnRefresh)
    Button btnRefresh;
    @Bind(R.id.errorView)
    ErrorView mErrorView;
    @Bind(R.id.poppyErrorView)
    PoppyErrorView mPoppyErrorView;
    @Bind(R.id.pbLoadMore)
    ProgressBar mProgressLoadMore;
    @Bind(R.id.refreshLoadMore)
    ImageView mRefreshLoadMore;
    @Bind(R.id.viewFeedGoUp)
    View mViewFeedGoUp;
    @Bind(R.id.pbLoad)
    View mProgressBar;
    @Bind(R.id.iv_dummy)
    ImageView ivDummy;

    @Bind(R.id.popup_thanks_for_post)
    View popUpThanks;

    public CollectItemPresenter collectItemPresenter;
    @Bind(R.id.linearAdv)
    LinearLayout linearAdv;

    @Bind(R.id.viewPager)
    ParallaxViewPager mParallaxViewPager;

    @Bind(R.id.inkPagerIndicator)
    ModifiedInkPageIndicator inkPagerIndicator;

    /**
     * Created in onViewCreated and used here only to fetch the banner text.
     */
    UserApi feedLoader;
    /**
     * Handler and runnable for the repeating banner auto-scroll. scheduleAutoScroll replaces both,
     * autoScrollPager posts the runnable again, and onDestroyView removes it.
     */
    private Handler autoScrollHandler;
    private Runnable autoScrollRunnable;
    /**
     * Handler and runnable for the delayed thanks-popup dismissal. onResume creates them and
     * onDestroyView cancels them.
     */
    private Handler thanksPopupHandler;
    private Runnable thanksPopupRunnable;
    /**
     * Listener supplied through setOnScrollListener. The list's own scroll listener forwards every
     * event to it, so setting it does not replace the go-up and paging logic.
     */
    private AbsListView.OnScrollListener externalScrollListener;

    public FeedAdapter feedAdapter;
    private KelurahanApi kelurahanApi;

    /**
     * The pager touch listener writes these flags and autoScrollPager reads them. isUserTouching
     * pauses auto-scroll until ACTION_UP. skipNextAutoScroll makes the first tick after a drag
     * only clear the flag, so the pager does not jump right after a swipe.
     */
    boolean isUserTouching = false;
    boolean isHorizontalSwipe = false;
    boolean skipNextAutoScroll = false;

    /**
     * Created in onViewCreated. The banner callback and the showAddress and showCollectItem
     * callbacks all use it.
     */
    private HomeHeaderPagerAdapter headerAdapter;

    @Override
    public MvpPresenter createPresenter() {
        return getCollectItemPresenter();
    }

    /**
     * The arguments bundle is handed unchanged to collectItemPresenter.restoreState in onViewCreated. Note
     * that the key prefixes differ, "CollectItemFragment" for the label and "CollecItemFragment"
     * for the others.
     */
    public static FeedItemFragment newInstance(String label, int sort, boolean isSocial, Community community) {
        Bundle arguments = new Bundle();
        arguments.putString("CollectItemFragment.Label", label);
        arguments.putInt("CollecItemFragment.Sort", sort);
        arguments.putBoolean("CollecItemFragment.IsSocial", isSocial);
        arguments.putParcelable(Community.class.getSimpleName(), community);

        FeedItemFragment fragment = new FeedItemFragment();

        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Keeps, in their original order, only the items whose type is exactly "post", with case
     * counted. Items with a null or empty type are skipped. For example, the types [post, forum,
     * "", post] give two Post2 objects.
     */
    public static List<Post2> extractPostItems(List<FeedItem> items){
        List<Post2> postItems = new ArrayList<>();

        for (FeedItem item: items){
            if(!TextUtils.isEmpty(item.getPostType()))
                if(item.getPostType().equals("post"))
                    postItems.add(item.toPost());
        }

        return postItems;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("__TZ", "injecting");
        // collectItemPresenter and feedAdapter are never assigned in this class, so they must come from this
        // injection. It runs in onCreate, before onViewCreated and onActivityCreated use them.
        ComponentFactory2.createItemComponent(context, this).inject(this);
        Log.d("__TZ", "injected");

        kelurahanApi = new KelurahanApi(context);

    }
    public CollectItemPresenter getCollectItemPresenter() {
        return collectItemPresenter;
    }
    @Subscribe
    public void onEvent(StringValue event) {
        collectItemPresenter.loadCollectItem();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagHolder event) {
        collectItemPresenter.onItemChanged(event);
    }

    @Override
    protected boolean usesEventBus() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before fetchBanner below, which reads collectItemPresenter.getCollectItem() for its
        // argument.
        collectItemPresenter.restoreState(getArguments());
        feedLoader = new UserApi(context);
        headerAdapter = new HomeHeaderPagerAdapter(getActivity(), inkPagerIndicator, mParallaxViewPager, collectItemPresenter);

        // The banner callback calls setupHeaderAdapter only on API 17 and above, because
        // Activity.isDestroyed exists from that level. On older devices, or after the activity has
        // gone, the header is never filled.
        feedLoader.fetchBanner(new EventHandler<String>() {
            @Override
            public void onEvent(String event) {
                Log.d(FeedItemFragment.class.getSimpleName(), "adapter set 0");
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && getActivity() != null && !getActivity().isDestroyed()){
                    setupHeaderAdapter(event);
                }
            }
        }, collectItemPresenter.getCollectItem().getAdmLvl2());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is attached before loadItems so that the first results have a list to land
        // in.
        mListView.setAdapter(feedAdapter);
        mErrorView.hide();
        mErrorView.getTextView().setOnClickListener(FeedItemFragmentClickListener.create(this));
        mPoppyErrorView.hide(false);

        // Pops the go-up button in from scale 0. The first scroll callback at item 0 hides it
        // again.
        animateGoUpButton(true);

        setupTouchHandling();

        mSwipeRefreshLayout.setColorSchemeResources(R.color.grey);
        mSwipeRefreshLayout.setOnRefreshListener(FeedSwipeRefreshListener.create(collectItemPresenter));
        collectItemPresenter.loadItems(true);
        // A ListView holds one scroll listener, so setOnScrollListener stores its listener and this
        // one forwards events to it.
        setupScrollListener();

    }

    @Override
    public void onDestroyView() {
        // autoScrollPager posts itself again forever, so without this removal the runnables would
        // keep touching the pager after its views are gone.
        if (autoScrollHandler != null) autoScrollHandler.removeCallbacks(autoScrollRunnable);
        if (thanksPopupHandler != null) thanksPopupHandler.removeCallbacks(thanksPopupRunnable);
        super.onDestroyView();
    }

    /**
     * The view argument is ignored, and any call forces a full reload. refreshFeedFrom reaches it
     * from outside.
     */
    private void refreshFeed(View view) {
        collectItemPresenter.loadItems(true);
    }


    /**
     * Each call installs a new listener, so previousFirstVisibleItem starts again at 0.
     */
    void setupScrollListener() {
        mListView.setOnScrollListener(new AbsScrollListener() {

            private int previousFirstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (externalScrollListener != null) externalScrollListener.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                onListScrolled();
                if (externalScrollListener != null) externalScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

                // The button is shown only when scrolling up at least three screens deep. For
                // example, with 5 visible rows, a first item of 14 gives 15 >= 15, and a previous
                // value of 16 shows scrolling up, so the button appears. Scrolling down or
                // reaching the top hides it.
                if ((firstVisibleItem + 1) >= visibleItemCount * 3
                    && previousFirstVisibleItem > firstVisibleItem) {
                    animateGoUpButton(true);
                }

                if (firstVisibleItem == 0) animateGoUpButton(false);
                if (previousFirstVisibleItem < firstVisibleItem) animateGoUpButton(false);

                previousFirstVisibleItem = firstVisibleItem;

            }
        });
    }

    /**
     * Every call first snaps the scale to the opposite end, so the animation replays from the
     * start even if the button is already in the target state. When shown, the button grows from
     * scale 0 to 1 over 200 ms with an overshoot, and its alpha is set to 1 at once. When hidden,
     * it shrinks from 1 to 0 while fading out over 150 ms. Both animate() calls use the view's
     * single ViewPropertyAnimator, so the alpha and scale changes run together.
     */
    private void animateGoUpButton(boolean shown) {
        mViewFeedGoUp.setScaleX(shown ? 0.0f : 1.0f);
        mViewFeedGoUp.setScaleY(shown ? 0.0f : 1.0f);

        BaseInterpolator interpolator =
                shown ? new OvershootInterpolator() : new AccelerateInterpolator();
        float scale = shown ? 1.0f : 0.0f;
        int length = shown ? 200 : 150;

        if (!shown) mViewFeedGoUp.animate().alpha(0.0f).setDuration(length);
        else mViewFeedGoUp.setAlpha(1.0f);

        mViewFeedGoUp.animate().setDuration(length)
                .scaleX(scale)
                .scaleY(scale)
                .setInterpolator(interpolator);
    }

    /**
     * The header and footer are added as non-selectable, so adapter positions in onItemClick are
     * shifted by getHeaderViewsCount.
     */
    private View createView(ViewGroup container) {
        View v = layoutInflater.inflate(R.layout.fragment_collect_item_with_loading, container, false);

        ListView feeds = ButterKnife.findById(v, R.id.lvContent);

        feeds.addHeaderView((ViewGroup) layoutInflater.inflate(R.layout.fragment_feed_header, feeds, false), null, false);
        feeds.addFooterView(layoutInflater.inflate(R.layout.footer_list_load_more, feeds, false), null, false);
        ButterKnife.bind(this, v);

        // Tints the load-more spinner grey. SRC_IN keeps the drawable's shape and replaces its
        // colour.
        mProgressLoadMore.getIndeterminateDrawable()
                .setColorFilter(ContextCompat.getColor(context, R.color.grey), PorterDuff.Mode.SRC_IN);

        return v;
    }

    @Override
    public void setSortOrder(int sortOrder) {
        collectItemPresenter.setSortOrder(sortOrder);
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        // The listener receives events forwarded by the one from setupScrollListener.
        externalScrollListener = listener;
        // The listener is installed again so that the forwarding listener is current. This also
        // resets the go-up tracking.
        setupScrollListener();
    }

    /**
     * Does the same as the ScrollToTopEvent handler. The null checks make both do nothing before
     * the views are bound, after they are unbound, or while no adapter is set.
     */
    public void scrollToTop() {
        if (mListView != null && mListView.getAdapter() != null) {
            mListView.setSelection(0);
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onEvent(ScrollToTopEvent event) {
        if (mListView != null && mListView.getAdapter() != null) {
            mListView.setSelection(0);
        }
    }

    @Override
    public void setErrorShown(boolean showError) {
        txtNoData.setVisibility(View.GONE);
        linearNoData.setVisibility(View.GONE);
        if (!showError) {
            mErrorView.hide();
            mPoppyErrorView.hide(false);
        } else if (feedAdapter.isEmpty()) {
            mErrorView.show();
        } else {
            mRefreshLoadMore.setVisibility(View.VISIBLE);
            mPoppyErrorView.show();
        }
    }

    @Override
    public void showEmptyView() {
        mErrorView.show();
    }



    /**
     * A null or empty banner response leaves the header untouched. The ad area height is 0.4156
     * times the screen width, so a 1080 px width gives round(448.85) = 449 px. After the pager is
     * set up, the items load again and the auto-scroll cycle starts.
     */
    private void setupHeaderAdapter(String response){
        Log.d(FeedItemFragment.class.getSimpleName(), "adapter set 1");
        if(response != null && !response.equalsIgnoreCase("")){
            headerAdapter.loadPages(response);

            mParallaxViewPager.setMode(Mode.NONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)  linearAdv.getLayoutParams();
            int adsWidth = ScreenUtils.getScreenSize().x;
            int adsHeight = Math.round(adsWidth * 0.4156f);
            layoutParams.height = adsHeight;
            linearAdv.setLayoutParams(layoutParams);

            mParallaxViewPager.setAdapter(headerAdapter);
            inkPagerIndicator.setViewPager(mParallaxViewPager);

            collectItemPresenter.loadItems(true);
            scheduleAutoScroll();
        }
    }

    /**
     * Each call removes the earlier cycle, then builds a new Handler and runnable and starts a
     * 15 s cycle.
     */
    private void scheduleAutoScroll() {
        if (autoScrollHandler != null) autoScrollHandler.removeCallbacks(autoScrollRunnable);
        autoScrollRunnable = FeedItemFragmentUpdateRunnable.create(this);
        autoScrollHandler = new Handler();
        autoScrollHandler.postDelayed(autoScrollRunnable, 15000);
    }

    /**
     * Moves the pager forward one page on each tick and wraps from the last page to page 0. For
     * example, with 3 pages, page 1 goes to 2 and page 2 goes to 0. Any exception from the pager
     * or adapter is logged and does not stop the cycle.
     */
    private void autoScrollPager(){
        if(!isUserTouching){
            if(!skipNextAutoScroll){
                try{
                    if(mParallaxViewPager.getCurrentItem() == headerAdapter.getCount() - 1){
                        mParallaxViewPager.setCurrentItem(0);
                    }else{
                        mParallaxViewPager.setCurrentItem(mParallaxViewPager.getCurrentItem() + 1, true);
                    }
                }catch (Exception e){
                    Log.e("masuk","animateViewPager = new Runnable() {-> "+e.getMessage());
                }
            }else{
                skipNextAutoScroll = false;
            }
        }
        // Posted again even while a touch is in progress, so ticks keep coming every 15 s until
        // onDestroyView or the next scheduleAutoScroll removes them.
        autoScrollHandler.postDelayed(autoScrollRunnable, 15000);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchHandling(){
        mParallaxViewPager.setOnTouchListener(new View.OnTouchListener() {
            int downX;
            int downY;
            int touchSlop = 10;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        Log.d("__TZA", " x : "+downX+"; y : "+downY);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (!isUserTouching) {
                            downX = (int) event.getRawX();
                            downY = (int) event.getRawY();
                            isUserTouching = true;
                            skipNextAutoScroll = true;
                        }

                        // hand the gesture to the list when vertical, to the pager when horizontal
                        if (!isHorizontalSwipe) {
                            // For example, if the finger moved 25 px sideways and 8 px down, the
                            // gesture counts as horizontal. It stays horizontal until ACTION_UP,
                            // while a vertical result is checked again on every move.
                            int moveX = Math.abs((int) event.getRawX() - downX);
                            int moveY = Math.abs((int) event.getRawY() - downY);
                            if (moveY > moveX && moveY > touchSlop) {
                                mParallaxViewPager.getParent().requestDisallowInterceptTouchEvent(false);
                                mListView.getParent().requestDisallowInterceptTouchEvent(true);
                            }else if (moveX > moveY && moveX > touchSlop) {
                                isHorizontalSwipe = true;
                                mParallaxViewPager.getParent().requestDisallowInterceptTouchEvent(true);
                                mListView.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        isUserTouching = false;
                        isHorizontalSwipe = false;
                        Log.d("__TZ ACTION_UP", "UP");
                        mListView.getParent().requestDisallowInterceptTouchEvent(false);
                        mParallaxViewPager.getParent().requestDisallowInterceptTouchEvent(false);
                        break;

                    default:
                        break;
                }
                // Pull-to-refresh is turned off during a horizontal swipe so that it cannot take
                // over the banner drag. Returning false lets the pager still handle the event
                // itself.
                mSwipeRefreshLayout.setEnabled(!isHorizontalSwipe);
                return false;
            }
        });
    }

    @Override
    public void showAddress(Address address) {
        headerAdapter.loadGif(address);
    }

    @Override
    public void showCollectItem(Community item) {
        headerAdapter.bindKelurahan(item);
    }

    @Override
    public void showErrorView() {
        // A connection error shows only a toast and leaves the list and error views as they are.
        ToastHelper.show(context, R.string.error_connection);
    }

    @Override
    public void setLoadingFlags(boolean refreshing, boolean pagingRefreshing) {
        txtNoData.setVisibility(View.GONE);
        linearNoData.setVisibility(View.GONE);
        btnRefresh.setVisibility(View.GONE);
        if (!refreshing) {
            if (!pagingRefreshing) {
                mSwipeRefreshLayout.setRefreshing(false);
                mProgressBar.setVisibility(View.GONE);
            } else mProgressLoadMore.setVisibility(View.INVISIBLE);
        } else {
            if (pagingRefreshing) mProgressLoadMore.setVisibility(View.VISIBLE);
            else mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void setEmptyState(boolean visible) {
    }

    @Override
    public void showItems(List<FeedItem> post2s, Bundle state) {
        // remove forum items
        for (int i = post2s.size()-1; i > -1 ; i--) {
            if(post2s.get(i).getPostType().equalsIgnoreCase("forum")){
                post2s.remove(i);
            }
        }
        feedAdapter.setItems(post2s, state);
        txtNoData.setVisibility(feedAdapter.isEmpty() ? View.VISIBLE : View.GONE);
        linearNoData.setVisibility(feedAdapter.isEmpty() ? View.VISIBLE : View.GONE);
        String styledText = getResources().getString(R.string.no_qlue_around_you);

        // Makes the word "POST" in the no-data text clickable and blue. Tapping it opens
        // FabNewAct. LinkMovementMethod is needed for the ClickableSpan to receive taps.
        SpannableStringBuilder ssb = new SpannableStringBuilder(Html.fromHtml(styledText));
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                FabNewAct.start(context);
            }
        }, styledText.indexOf("POST") + 0, styledText.indexOf("POST") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#2095f2")), styledText.indexOf("POST") + 0, styledText.indexOf("POST") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtNoData.setText(ssb);
        txtNoData.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public FeedViewState getSessionProvider() {
        return getApiClient();
    }

    @Override
    public FeedItem getCurrentItem() {
        // Returns null until the adapter has been injected.
        return feedAdapter != null ? feedAdapter.getCurrentItem() : null;
    }

    @Override
    public BaseSupportFragment getFragment() {
        return this;
    }

    private void onListScrolled() {
        collectItemPresenter.onListScrolled(mListView);
    }

    @OnItemClick(R.id.lvContent)
    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
        int index =
                pos - mListView.getHeaderViewsCount();
        if(feedAdapter.getItem(index).getPostType().equalsIgnoreCase("forum")){
            boolean isForumMenu = feedAdapter.getItem(index).getForumTopic().equals("general");
            if(isForumMenu)
                ForumDetailAct.startForResult(FeedItemFragment.this, feedAdapter.getItem(index).toPostSummary(), index, isForumMenu);
            else
                ForumKelurahanDetailAct.startForResult(FeedItemFragment.this, feedAdapter.getItem(index).toPostSummary(), index, isForumMenu);
        }else if(feedAdapter.getItem(index).getPostType().equalsIgnoreCase("post")){
            // Post items open FeedDetailAct with a list of posts only, so the index is mapped into
            // that list by post id. For example, with the adapter items [post A, forum, post B],
            // tapping B at index 2 passes index 1 with the list [A, B].
            List<Post2> extractedItems = new ArrayList<>();
                for(int i=0;i<extractPostItems(feedAdapter.getItems()).size();i++){
                    extractedItems.add(extractPostItems(feedAdapter.getItems()).get(i));
                    if(feedAdapter.getItem(index).getPostId() == extractedItems.get(i).getId()){
                        index = i;
                    }
                }
            FeedDetailAct.startForResult(FeedItemFragment.this, index, extractedItems);
        }
    }

    @OnClick(R.id.viewFeedGoUp)
    public void onClickGoUp() {
        // The jump to the top, the hiding of the button and the reload run on the list's message
        // queue. Then, 500 ms later, the selection moves to the first row below the header.
        mListView.post(new Runnable() {
            @Override
            public void run() {
                mListView.setSelection(0);
                animateGoUpButton(false);
                collectItemPresenter.reload();
            }
        });

        mListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mListView.setSelectionAfterHeaderView();
            }
        }, 500);

    }

    @OnClick(R.id.refreshLoadMore)
    void onRefreshLoadMore() {
        // Hides the retry icon that setErrorShown showed and asks the presenter to refresh all
        // items.
        mRefreshLoadMore.setVisibility(View.GONE);
        collectItemPresenter.refreshAll();
    }

    @OnClick(R.id.btnRefresh)
    void onRefreshClick() {
        collectItemPresenter.reload();
    }

    /**
     * These static methods give other classes access to three private methods, refreshFeed,
     * autoScrollPager and hideThanksPopup.
     */
    public static void refreshFeedFrom(FeedItemFragment fragment, View v) {
        fragment.refreshFeed(v);
    }

    public static void autoScrollPagerFrom(FeedItemFragment fragment){
        fragment.autoScrollPager();
    }

    public static void hideThanksPopupFrom(FeedItemFragment fragment){
        fragment.hideThanksPopup();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("_TZ", "on Activity result :"+requestCode );

        if ((resultCode == Activity.RESULT_OK)
                && (requestCode == 530)) {

            Bundle bundle =
                    data.getExtras();

            Post2 result =
                    bundle.getParcelable(Post2.class.getSimpleName());

            assert result != null;

            final int index = bundle.getInt(CommentAct.EXTRA_POSITION);

            // Bundle.getInt returns 0 when the key is missing. The check stops the update when no
            // adapter is set or the index is past the end of the list.
            if(feedAdapter == null
                    || feedAdapter.getItems().size() <= index) return;

            FeedItem toUpdate =
                    feedAdapter.getItem(index);

            // The item is updated, written back and the list redrawn only when the returned post id
            // matches the item at index.
            if(result.getId() == toUpdate.getPostId()){
                toUpdate.updateFrom(result);
                toUpdate.setMediaType(MediaTypes.DEFAULT);
                toUpdate.setAvatar(result.getAvatar());
                toUpdate.setPoling(result.getPoling());
                feedAdapter.getItems().set(index, toUpdate);
                feedAdapter.notifyDataSetChanged();
                Log.e("masuk", "if masuk a1");
            }
            Log.e("masuk", "if 1");

        }else if ((resultCode == Activity.RESULT_OK)
                && (requestCode == 531)) {

            Bundle bundle =
                    data.getExtras();

            ForumThread result =
                    bundle.getParcelable(ForumThread.class.getSimpleName());

            assert result != null;

            final int index = bundle.getInt(CommentAct.EXTRA_POSITION);

            if(feedAdapter == null
                    || feedAdapter.getItems().size() <= index) return;

            FeedItem toUpdate =
                    feedAdapter.getItem(index);

            // Forum thread ids are strings, so the item's numeric post id is turned into text and
            // compared ignoring case. For example, "42" matches 42.
            if(result.getId().equalsIgnoreCase(String.valueOf(toUpdate.getPostId()))){
                toUpdate.updateFrom(result);
                toUpdate.setAvatar(result.getCategoryId());
                toUpdate.setPoling(result.getBadge());
                feedAdapter.getItems().set(index, toUpdate);
                feedAdapter.notifyDataSetChanged();
            }
            Log.e("masuk", "if 2");

        }else if ((resultCode == Activity.RESULT_OK)
            && (requestCode == 545)) {

            Bundle bundle =
                    data.getExtras();

            // A delete and an update can arrive in the same result. The delete runs first and
            // removes only the first item with that id.
            if(bundle != null && bundle.containsKey("FeedDetailAct.DeleteID")){
                long deleteId = bundle.getLong("FeedDetailAct.DeleteID");
                int index = -1;
                for (int i = 0; i < feedAdapter.getItems().size(); i++) {
                    if(feedAdapter.getItem(i).getPostId() == deleteId){
                        index = i;
                        break;
                    }
                }
                if(index != -1){
                    feedAdapter.getItems().remove(index);
                    feedAdapter.notifyDataSetChanged();
                    Log.e("masuk", "if 3aa");
                }
                Log.e("masuk", "if 3ab");
            }

            if(bundle != null && bundle.containsKey(Post2.class.getSimpleName())){
                Post2 result =
                        bundle.getParcelable(Post2.class.getSimpleName());

                assert result != null;

                if(feedAdapter == null) return;
                List<FeedItem> items = feedAdapter.getItems();
                
                // This loop does not break, so every item with the returned id is updated and the
                // list is notified once per match.
                for (int i = 0; i < items.size(); i++) {
                    FeedItem hasil = items.get(i);
                    if(hasil.getPostId() == result.getId()){
                        FeedItem toUpdate = items.get(i);
                        toUpdate.updateFrom(result);
                        feedAdapter.getItems().set(i, toUpdate);
                        feedAdapter.notifyDataSetChanged();
                    }
                }
            }

            Log.e("masuk", "if 3");
        }else if ((resultCode == Activity.RESULT_OK)
                && (requestCode == 325)) {

            Bundle bundle = data.getExtras();
            // This branch reads its position from its own extra key. The presence of the deleted
            // key alone is enough to trigger the removal.
            int index = bundle.getInt("ForumKelurahanDetailAct.ExtraPosition");

            if(feedAdapter == null || feedAdapter.getItems().size() <= index) return;

            if(bundle.containsKey("ForumDetailAct.ForumDeleted")){
                feedAdapter.removeItem(index);
                feedAdapter.notifyDataSetChanged();
                Log.e("masuk", "if 5 a1");
            }else{
                ForumThread result =
                        bundle.getParcelable(ForumThread.class.getSimpleName());
                FeedItem toUpdate = feedAdapter.getItem(index);

                if(result != null){
                    //Update
                    toUpdate.updateFrom(result);
                    toUpdate.setAvatar(result.getPoling());
                    toUpdate.setPoling(result.getCategoryId());

                    feedAdapter.update(index, toUpdate).refresh(true);
                }

                Log.e("masuk", "if 5 a3");
            }

            Log.e("masuk", "if 5 position = "+index);
        }else if ((resultCode == 23)
                && (requestCode == 545)) {
            // If the host is not a MainActivity or is null, the exception is swallowed and nothing
            // changes.
            try{
                ((MainActivity) getActivity()).setFragmentMode(1);
            }catch (Exception e){}
            Log.e("masuk", "if 6");
        }else if ((resultCode == Activity.RESULT_OK)
                && (requestCode == 911 || requestCode == 912)) {

            Bundle bundle =
                    data.getExtras();

            if(bundle != null && bundle.containsKey(Post2.class.getSimpleName())){
                Post2 result =
                        bundle.getParcelable(Post2.class.getSimpleName());

                assert result != null;

                // Request code 911 copies only the progress. Request code 912 copies only the
                // kecamatan and kelurahan. The loop stops at the first matching id, and the list
                // is notified even when nothing matched.
                for(int i = 0; i < feedAdapter.getItems().size(); i++){
                    if(feedAdapter.getItems().get(i).getPostId() == result.getId()){
                        if(requestCode == 911){
                            feedAdapter.getItems().get(i).setProgress(result.getProgress());
                        }else{
                            feedAdapter.getItems().get(i).setKecamatan(result.getKecamatan());
                            feedAdapter.getItems().get(i).setKelurahan(result.getKelurahan());
                        }
                        break;
                    }
                }

                feedAdapter.notifyDataSetChanged();
            }
            Log.e("masuk", "if 4");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the popup is shown, so the popup appears once per flag set.
        // If popUpThanks is null, the flag is still cleared. translationX is reset because
        // hideThanksPopup leaves the popup slid off to the right.
        if(AppPrefs.isFromReport()){
            AppPrefs.setFromReport(false);
            if(popUpThanks != null){
                popUpThanks.setTranslationX(0);
                popUpThanks.setVisibility(View.VISIBLE);
                thanksPopupHandler = new Handler();
                thanksPopupRunnable = FeedItemFragmentDismissRunnable.create(this);
                thanksPopupHandler.postDelayed(thanksPopupRunnable, 5000);
            }

        }
    }

    private void hideThanksPopup() {
        // Slides the popup right by its own width plus 16 dp, then sets it to GONE when the
        // animation ends. For example, a width of 300 px at density 2.0 gives a slide of 332 px.
        popUpThanks.animate().translationX(popUpThanks.getWidth() + dpToPx(getActivity(), 16))
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        popUpThanks.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }

    private int dpToPx(Context context, float dp) {
        // Multiplies by the display density and rounds. For example, 16 dp at density 3.0 gives 48
        // px.
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }
}
