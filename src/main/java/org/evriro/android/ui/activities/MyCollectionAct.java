/*
 * Shows the list of posts returned by HistoryApi in pages of 25, with pull-to-refresh, paging on
 * scroll and a tap that opens FeedDetailAct. The Paginator is the shared state: the scroll
 * listener checks and marks it loading, refresh resets it to the first page, and the
 * loadCollection callback advances it only for results that did not come from the cache.
 * CollectionAdapter holds the posts. For each result it either replaces its list or appends to it,
 * depending on the page and cache keys in the result Bundle.
 */
package org.evriro.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.feed.FeedDetailAct;

import unnamed.ActionBarHelper;
import unnamed.BaseActivity2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.DateTimeFormatUtils;
import unnamed.EventHandler;
import unnamed.FontProvider;
import unnamed.HistoryApi;
import unnamed.ImageLoader;
import com.bumptech.glide.Glide;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.Paginator;
import unnamed.Post2;
import unnamed.ViewTinter;

public class MyCollectionAct extends BaseActivity2 {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recycleView)
    RecyclerView mRecyclerView;
    @Bind(R.id.pbLoad)
    ProgressBar mProgressBar;
    @Bind(R.id.txtNoData)
    TextView txtNoData;
    @Bind(R.id.lyPtr)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Holds the page to request next and whether a request is in flight; read by loadCollection
     * and the scroll listener, changed by the callback.
     */
    private Paginator paginator;

    private CollectionAdapter adapter;

    /**
     * Created on the first loadCollection call and reused for every later page.
     */
    private HistoryApi loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.zoom_out_fade);
        setContentView(R.layout.activity_qollection);
        ButterKnife.bind(this);
        setupToolbar(mToolbar);
        getSupportActionBar().setElevation(0);
        ActionBarHelper.setTitleBlue(this, R.string.favorit);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        paginator = Paginator.createFrom(0);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // load the next page of 25 items once the last item is visible
                if (adapter.getItemCount()-1 == layoutManager.findLastVisibleItemPosition() && adapter.getItemCount() >= 25 && !paginator.isLoading()){
                    // Marking the paginator as loading first keeps later scroll events, which fire
                    // repeatedly, from passing the isLoading check and sending the same page
                    // again.
                    paginator.startLoading();
                    loadCollection();
                }
            }
        });
        // The scroll listener reads the adapter field only when a scroll happens, so it can be
        // assigned after the listener is registered.
        adapter = new CollectionAdapter();
        mRecyclerView.setAdapter(adapter);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After reset the next request asks for the first page again.
                paginator.reset();
                loadCollection();
            }
        });
        loadCollection();
    }

    /**
     * Asks HistoryApi for the paginator's current page with a page size of 25, the same 25 the
     * scroll listener uses to decide whether another page may exist.
     */
    private void loadCollection(){
        if (loader == null)
            loader = new HistoryApi(this);
        loader.loadHistory(paginator.getCurrentPage(), 25, new EventHandler<List<Post2>>() {
            @Override
            public void handle(List<Post2> posts, Bundle data) {
                mProgressBar.setVisibility(View.GONE);
                txtNoData.setVisibility(View.GONE);
                // A null list is treated as a connection failure.
                if(posts == null){
                    Toast.makeText(getApplication(), "Connection error, please try again", Toast.LENGTH_SHORT).show();
                    mSwipeRefreshLayout.setRefreshing(false);
                    // Only reset clears the loading mark; the page is kept so a scroll can retry it.
                    int page = paginator.getCurrentPage();
                    paginator.reset();
                    paginator.setCurrentPage(page);
                }else{
                    if(posts.size() > 0){
                        // addItems reads keys from data, so a non-empty result has to come with a
                        // Bundle.
                        adapter.addItems(posts, data);
                    }
                    // An empty result on page 0 clears everything already shown and displays the
                    // no-data text.
                    if(posts.isEmpty() && paginator.getCurrentPage() == 0){
                        adapter.clear();
                        txtNoData.setVisibility(View.VISIBLE);
                    }
                    // A cache result, or one with no Bundle, leaves the page unchanged and the
                    // spinner running, so the next request asks for the same page again.
                    if(data != null && ! data.containsKey("ServiceCons.LoadFromCache")){
                        mSwipeRefreshLayout.setRefreshing(false);
                        paginator.nextPage();
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home closes the screen.
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public static void start(Context context){
        context.startActivity(new Intent(context, MyCollectionAct.class));
    }

    static class CollectionViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.imgContent)
        ImageView imgContent;
        @Bind(R.id.txtTitle)
        TextView txtTitle;
        @Bind(R.id.txtDate)
        TextView txtDate;
        @Bind(R.id.imgIndicator)
        ImageView imgIndicator;

        public CollectionViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class CollectionAdapter extends RecyclerView.Adapter<CollectionViewHolder>{

        /**
         * Highest position that has played the entrance animation; it starts at -1 so the row at
         * position 0 animates too.
         */
        private int maxAnimatedPosition = - 1;

        private List<Post2> items = new ArrayList<>();

        private CollectionAdapter() {}

        @Override
        public CollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_qollection, parent, false);
            return new CollectionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CollectionViewHolder holder, int position) {
            Post2 item = items.get(position);
            // Each post needs at least one tag, because the title is the last one and an empty tag
            // list would make get(-1) throw.
            holder.txtTitle.setText((CharSequence) item.getTags().get(item.getTags().size()-1));
            holder.txtDate.setText(DateTimeFormatUtils.formatTimeAgo(MyCollectionAct.this, item.getTimestamp()));
            holder.itemView.setTag(item);
            // The click handler keeps the position this holder was bound with.
            holder.itemView.setOnClickListener(view -> handleClick(position, view));
            holder.txtTitle.setTypeface(FontProvider.getTitleTypeface(MyCollectionAct.this));
            ImageLoader.loadImage(MyCollectionAct.this, item.getIcon(), holder.imgIndicator);

            /**setup image*/
            if (!ImageLoader.isActivityDead(MyCollectionAct.this)) {
                Glide.with(MyCollectionAct.this)
                        .load(item.getThumb())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .crossFade()
                        .into(holder.imgContent);
            }
            ViewTinter.tint(holder.itemView, getResources().getColor(R.color.grey_aaa));
            animateItemEntrance(holder.itemView, position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void clear(){
            items.clear();
            notifyDataSetChanged();
        }

        /**
         * Replaces the list when the result came from the cache or is page 0, and appends
         * otherwise. The page defaults to 0 when the key is absent. For example, a network result
         * for page 2 is appended, while a cached result for page 2 replaces everything shown.
         */
        public void addItems(List<Post2> posts, Bundle data){
            int page = 0;
            if(data.containsKey("BaseListAdapter.Page")){
                page = data.getInt("BaseListAdapter.Page");
            }
            if(data.containsKey("ServiceCons.LoadFromCache") || page == 0){
                items.clear();
            }
            items.addAll(posts);
            notifyDataSetChanged();
        }

        /**
         * Rows slide up from one RecyclerView height below and start after 100 ms, but only the
         * first time a position is shown. After positions 0 to 5 have been bound, scrolling back
         * to position 3 shows it without animating.
         */
        private void animateItemEntrance(View itemView, int position){
            if(position > maxAnimatedPosition){
                maxAnimatedPosition = position;
                itemView.setTranslationY(mRecyclerView.getHeight());
                itemView.animate().translationY(0).setStartDelay(100);
            }
        }

        private void handleClick(int position, View view){
            openDetail(position);
        }

        private void openDetail(int position){
            Intent intent = new Intent(MyCollectionAct.this, FeedDetailAct.class);
            // The cast holds because items is always the ArrayList created in this adapter; the
            // whole list goes along with the tapped position.
            intent.putParcelableArrayListExtra(Post2.class.getSimpleName(), (ArrayList<Post2>) items);
            intent.putExtra("DetailFeed.Position", position);
            startActivity(intent);
        }

    }

}
