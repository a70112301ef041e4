/*
 * Shows the top search results for one search type in a pull-to-refresh list and drives each
 * search through an injected presenter. The fragment is built with a type and query, reads them in
 * onCreate, binds its views in onCreateView, and in onActivityCreated attaches to the presenter,
 * loads the saved filters and starts the first search. The presenter answers through the
 * SearchView2 callbacks, which toggle the list, the no-data panel, the error views and the
 * load-more spinner. Filter changes, refresh taps and scrolling call the presenter again with the
 * current type, query, categories and sort order.
 */
package org.evriro.android.features.search.top;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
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
import org.evriro.android.features.feed.FeedDetailAct;
import org.evriro.android.features.forum.ForumDetailAct;
import org.evriro.android.features.forum.ForumKelurahanDetailAct;
import org.evriro.android.ui.fragments.common.BaseSupportGMSFragment;
import org.evriro.android.widgets.ErrorView;
import org.evriro.android.widgets.FontTextView;
import org.evriro.android.widgets.PoppyErrorView;

import unnamed.AppContext;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FilterChangedEvent;
import unnamed.FeedAdapter;
import unnamed.SearchComponentFactory;
import unnamed.TopSearchClickListener;
import unnamed.TopSearchRefreshListener;
import unnamed.SearchPresenter2;
import unnamed.SearchView2;
import unnamed.AbsScrollListener;
import unnamed.FeedItem;
import unnamed.Post2;
import unnamed.FilterPreferences;

public class TopSearchFragment extends BaseSupportGMSFragment implements SearchView2
{

    // Variable
    @Bind(R.id.btnRefresh)
    Button mBtnRefresh;
    @Bind(R.id.errorView)
    ErrorView mErrorView;
    @Bind(R.id.lvContent)
    ListView mLvContent;
    @Bind(R.id.linearNoData)
    LinearLayout mLyNoData;
    @Bind(R.id.poppyErrorView)
    PoppyErrorView mPoppyErrorView;
    @Bind(R.id.pbLoadMore)
    ProgressBar mProgressLoadMore;
    @Bind(R.id.lyPtr)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.txtNoData)
    FontTextView mTxtNoData;
    @Bind(R.id.txtErrorContentView)
    TextView txtErrorContentView;

    /**
     * newInstance writes the arguments with the same text as literals, so these keys and those
     * literals must stay equal.
     */
    private static final String SEARCH_TYPE = "TopSearchFragment.SEARCH_TYPE";
    private static final String SEARCH_QUERY = "TopSearchFragment.SEARCH_QUERY";

    int searchType;
    String query = "";
    /**
     * These are starting values only; onActivityCreated replaces both with the values from
     * FilterPreferences before the first search.
     */
    String categories = "0,1,2,3,4,5,6,7,8,9,10";
    String sortOrder = "3";

    // Adapter
    FeedAdapter adapter;

    // Presenter
    public SearchPresenter2 presenter;

    /**
     * A fragment made any other way has no arguments, and onCreate would then fail on
     * getArguments().
     */
    public static TopSearchFragment newInstance(int searchType, String q) {
        TopSearchFragment frag = new TopSearchFragment();

        Bundle args = new Bundle();
        args.putInt("TopSearchFragment.SEARCH_TYPE", searchType);
        args.putString("TopSearchFragment.SEARCH_QUERY", q);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because presenter is used from onActivityCreated on and is not
        // assigned anywhere in this class.
        SearchComponentFactory.createComponent(context, getApiClient()).injectTop(this);

        searchType = getArguments().getInt(SEARCH_TYPE);
        // A null query stays null, and onActivityCreated then starts no search.
        query = getArguments().getString(SEARCH_QUERY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_collect_item, container, false);
        ListView lv = ButterKnife.findById(v, R.id.lvContent);
        // The footer is added before onActivityCreated sets the adapter, and with isSelectable
        // false, so taps on it are not delivered as item clicks.
        lv.addFooterView(layoutInflater.inflate(R.layout.footer_list_load_more, lv, false), null, false);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.attachView(this);


        // A fresh adapter is made with each new view hierarchy, so it starts empty until the
        // search below fills it.
        adapter = new FeedAdapter(context, this);
        mLvContent.setAdapter(adapter);

        mErrorView.hide();
        mErrorView.getTextView().setOnClickListener(TopSearchClickListener.create(this));

        mPoppyErrorView.setShown(false);

        mProgressLoadMore.getIndeterminateDrawable().setColorFilter(AppContext.getColor(R.color.primary), PorterDuff.Mode.SRC_IN);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);

        mSwipeRefreshLayout.setOnRefreshListener(TopSearchRefreshListener.create(this));

        categories = FilterPreferences.getCategories();
        sortOrder = FilterPreferences.getSortOrder();

        if (query != null) {
            search(query);
        }

        // Each onScroll callback hands the presenter the list and the current search state;
        // onScrollStateChanged does nothing.
        mLvContent.setOnScrollListener(new AbsScrollListener() {
            @Override public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                presenter.searchFromList(mLvContent, searchType, query, categories, sortOrder);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached together with the bound views, so a search still running gets
        // no view to show its result in; onActivityCreated attaches it again with the new views.
        presenter.detachView(false);
        // The binder's unbind nulls every bound field, so any later use of them meets null.
        ButterKnife.unbind(this);
    }

    @OnItemClick(R.id.lvContent) public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Listener positions include header rows, so they are shifted to adapter indexes; with no
        // headers, position 3 stays 3.
        position = position - mLvContent.getHeaderViewsCount();

        // Forum items open a detail screen chosen by topic: "general" goes to ForumDetailAct, any
        // other topic to ForumKelurahanDetailAct.
        if(adapter.getItem(position).getType().equalsIgnoreCase("forum")) {
            boolean isGeneral = adapter.getItem(position).getForumTopic().equals("general");
            if (isGeneral) {
                ForumDetailAct.startForResult(this, adapter.getItem(position).toPostSummary(), position, isGeneral);
            } else {
                ForumKelurahanDetailAct.startForResult(this, adapter.getItem(position).toPostSummary(), position, isGeneral);
            }
        } else {
            // FeedDetailAct gets only the items of post type "post", so the loop copies them and
            // moves position to the index of a post whose id equals that of the clicked item. If
            // none matches, the adapter index goes on unchanged.
            List<Post2> item = new ArrayList<>();
            for (int i = 0; i < extractPosts(adapter.getItems()).size(); i++) {
                item.add(extractPosts(adapter.getItems()).get(i));
                if (adapter.getItem(position).getPostId() == item.get(i).getId()) {
                    position = i;
                }
            }
            FeedDetailAct.startForResult(this, position, item);
        }
    }

    /**
     * Keeps, in list order, the toPost() form of each item whose post type equals "post" exactly;
     * an empty input gives an empty list.
     */
    public static List<Post2> extractPosts(List<FeedItem> item) {
        List<Post2> post = new ArrayList<>();

        for (FeedItem feedItem : item) {
            if (feedItem.toPost().getPostType().equals("post")) {
                post.add(feedItem.toPost());
            }
        }

        return post;
    }

    @Override
    public void onStatusChanged(boolean isRefresh, int indicator) {
        mTxtNoData.setVisibility(View.GONE);
        mLyNoData.setVisibility(View.GONE);

        final boolean refreshing = isRefresh;
        // setRefreshing is posted to the layout's queue so it runs after the layout pass. Any
        // exception it raises is logged, not rethrown.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override public void run() {
                try {
                    mSwipeRefreshLayout.setRefreshing(refreshing);
                } catch (Exception e) {
                    Log.e("masuk", "TopSearchFragment -> " + e.getMessage());
                }
            }
        });

    }

    @Override
    public void onError(Exception error, String customMessage) {
        mTxtNoData.setVisibility(View.GONE);
        mLyNoData.setVisibility(View.GONE);
        mProgressLoadMore.setVisibility(View.GONE);

        // A "NoSearch" message shows the error view with the no-results text. Any other non-empty
        // message only leaves the no-data views hidden. A null or empty message shows the
        // connection error when the list is empty, and always shows the pop-up error.
        if (!TextUtils.isEmpty(customMessage)) {
            if (customMessage.equals("NoSearch")) {
                mErrorView.show();
                txtErrorContentView.setText(R.string.no_search_result);
            }
        } else {
            if (adapter.getCount() == 0) {
                mErrorView.show();
                txtErrorContentView.setText(R.string.error_connection);
            }

            // then show a poppy error message
            mPoppyErrorView.show();
        }
    }

    @Override
    public void onResult(List<FeedItem> data, Bundle params) {
        // Empty-state views are hidden before the items go in. The no-data views come back only if
        // the adapter is still empty, so an empty result reads as no data rather than as an error.
        mErrorView.setVisibility(View.GONE);
        mTxtNoData.setVisibility(View.GONE);
        mLyNoData.setVisibility(View.GONE);
        adapter.setItems(data, params);

        mProgressLoadMore.setVisibility(View.GONE);
        mTxtNoData.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
        mLyNoData.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void search(String q) {
        query = q;
        // Each presenter.search call in this class passes true as its last argument.
        presenter.search(searchType, query, categories, sortOrder, true);
    }

    @Override public void clearResults() {
        adapter.clear();
    }

    @Override public void setLoading(boolean isLoading) {
        // This only shows the spinner; onResult and onError hide it again.
        mProgressLoadMore.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.txtErrorContentView) void refresh() {
        presenter.search(searchType, query, categories, sortOrder, true);
    }

    private void reload(){
        presenter.search(searchType, query, categories, sortOrder, true);
    }

    private void reloadFromView(View view){
        presenter.search(searchType, query, categories, sortOrder, true);
    }

    /**
     * The parameters shadow the fields, so after the assignments the search runs with the new
     * values.
     */
    public void setFilters (String categories,  String sort) {
        this.categories = categories;
        this.sortOrder = sort;

        presenter.search(searchType, query, categories, sortOrder, true);
    }

    /**
     * The event's contents are not read; the new filters come from FilterPreferences, and MAIN
     * delivery runs the search on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterApply(FilterChangedEvent event) {
        categories = FilterPreferences.getCategories();
        sortOrder = FilterPreferences.getSortOrder();

        presenter.search(searchType, query, categories, sortOrder, true);
    }

    /**
     * These static entry points let code outside the class start the private reload methods.
     */
    public static void reloadFragment(TopSearchFragment topSearchFragment) {
        topSearchFragment.reload();
    }

    public static void reloadFragmentWithView(TopSearchFragment topSearchFragment, View view) {
        topSearchFragment.reloadFromView(view);
    }
}
