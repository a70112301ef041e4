/*
 * Shows one or more feed posts in a swipeable pager under a toolbar whose background alpha the
 * FeedDetailCallbacks methods can change. Callers open it with a list and a position, a single
 * post, or only a post id. createIntent trims long lists, onCreate builds the pager adapter and
 * styles the toolbar, and loadFeedFromIntent then fills the adapter, fetching from PostApi when
 * only an id was given. The pager's page-change callbacks reset the toolbar and title for each
 * page, and finishWithDeletedId reports a deleted post back to the caller.
 */
package org.evriro.android.features.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import unnamed.ActionBarHelper;
import unnamed.BundleUtil;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.content.ContextCompat;
import unnamed.EventHandler;
import unnamed.FeedDetailCallbacks;
import unnamed.FeedDetailPagerAdapter;
import unnamed.LocationActivity;
import unnamed.Logger;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.PostApi;
import unnamed.Post2;
import unnamed.ScreenUtils;

public class FeedDetailAct extends LocationActivity
        implements FeedDetailCallbacks {

    public static boolean autoLoadEnabled = true;
    public static boolean forceReload = false;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.pager)
    ViewPager mViewPager;

    @Bind(R.id.pbLoad)
    ProgressBar mProgress;

    @Bind(R.id.shadow)
    View mShadow;

    private Post2 currentFeed;

    private FeedDetailPagerAdapter pagerAdapter;

    /**
     * Holds the category id of the most recently selected page's fragment; because it is static,
     * it outlives this activity and is shared by every instance.
     */
    public static String currentFeedTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_detail);
        ButterKnife.bind(this);
        // Order matters: views must be bound before they are used, and setupPager creates the
        // pagerAdapter that loadFeedFromIntent fills.
        setupPager();
        setupToolbar();
        loadFeedFromIntent();

    }

    private void setupPager() {
        // Each start helper here puts extras, so getExtras is non-null on those paths;
        // startWithFeedId sets no position, so in that case the pager starts from 0.
        int position = getIntent().getExtras().getInt("DetailFeed.Position", 0);
        pagerAdapter = new FeedDetailPagerAdapter(getFragmentManagerFallback(), position);
        pagerAdapter.setViewPager(mViewPager);

    }

    private void loadFeedFromIntent() {
        Bundle extras = getIntent().getExtras();
        // Three intent shapes are checked in order: a list of posts under the Post2 simple-name
        // key, a single post under DetailFeed.Feed, or, as the fallback, only an id string.
        if (BundleUtil.containsType(extras, Post2.class)) {
            List<Post2> list = extras.getParcelableArrayList(Post2.class.getSimpleName());
            pagerAdapter.replaceItems(list);
            int position = extras.getInt("DetailFeed.Position");
            // Passing false jumps straight to the page without a scroll animation.
            mViewPager.setCurrentItem(position, false);
        } else if (BundleUtil.containsKey(extras, "DetailFeed.Feed")) {
            currentFeed = extras.getParcelable("DetailFeed.Feed");
            pagerAdapter.replaceItem(currentFeed);
        } else {
            currentFeed = new Post2();
            // Builds a placeholder post that holds only the id, which is 0 when the extra is
            // missing, while a non-numeric string makes Long.valueOf throw; the pager is filled
            // once fetchFeed returns.
            currentFeed.setId(Long.valueOf(extras.getString("DetailFeed.FeedId", "0")));
            currentFeed.setPoling("true");
            fetchFeed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Log.e("masuk", "ACT android.R.id.home");
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {
        setupToolbar(mToolbar);
        // From KitKat on, the toolbar's minimum height is the status bar height plus the action
        // bar height; for example, 24 and 56 give 80.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
            int actionbarHeight = ScreenUtils.getActionBarHeight(this);
            mToolbar.setMinimumHeight(statusBarHeight + actionbarHeight);
        }
        mToolbar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.ic_more_vert_white_24dp));
        ActionBarHelper.setStyledTitle(this, "", R.color.white);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        toolbarController.setColor(ContextCompat.getColor(this, R.color.white));
        // The shadow starts fully transparent to match the untinted toolbar.
        if (mShadow != null) {
            mShadow.setAlpha(0);
        }
        getSupportActionBar().setElevation(0);
    }

    private void fetchFeed() {
        // The progress bar stays visible until the callback fires, whether or not a post arrives.
        mProgress.setVisibility(View.VISIBLE);

        PostApi feedApi = new PostApi(this);
        feedApi.getClusterDetail(currentFeed.getId(), new EventHandler<Post2>() {
            @Override
            public void onEvent(Post2 feed) {
                mProgress.setVisibility(View.GONE);
                // A null result is treated as a connection failure: a toast is shown, and the
                // placeholder post is never put into the adapter.
                if (feed == null) {
                    showToast(getString(R.string.error_connection));
                    return;
                }
                currentFeed = feed;
                pagerAdapter.replaceItem(currentFeed);
            }
        });
    }

    @Override
    public void setToolbarAlpha(int alpha) {
        // Keeps the blue color and replaces only its alpha, where 0 is fully transparent and 255
        // is opaque.
        mToolbar.setBackgroundColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(this, R.color.blue500), alpha));
    }

    @Override
    public void setText(String text) {
        // The title comes from the fragment at the pager's current item rather than from the text
        // argument; nothing is set when that fragment is not available.
        FeedDetailFragment currentFragment = (FeedDetailFragment) pagerAdapter.getFragment(mViewPager.getCurrentItem());
        if (currentFragment != null) {
            ActionBarHelper.setTitleBlue(this, currentFragment.getTitleText());
        }
    }

    @Override
    public void setItem(Post2 data) {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnPageChange(value = R.id.pager, callback = OnPageChange.Callback.PAGE_SELECTED)
    public void onPageSelected(int position) {
        // On each page change, the toolbar goes back to transparent blue and the shadow is hidden;
        // the newly selected fragment then refreshes its header and supplies the title and the
        // category id.
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(this, R.color.blue500), 0));
            if (mShadow != null) {
                mShadow.setAlpha(0);
            }
            FeedDetailFragment curFragment = (FeedDetailFragment) pagerAdapter.getFragment(position);
            if (curFragment != null) {
                curFragment.refreshHeader();
                ActionBarHelper.setTitle(this, curFragment.getTitleText());
                currentFeedTitle = curFragment.getCategoryId();
            }
        }
    }

    @OnPageChange(value = R.id.pager, callback = OnPageChange.Callback.PAGE_SCROLL_STATE_CHANGED)
    public void onPageScrollStateChanged(int state) {
        // With a single page nothing changes. Otherwise the action bar hides while the user drags
        // and shows again once the pager is idle, while settling leaves it as it is.
        if (pagerAdapter.getCount() > 1) {
            switch (state) {
                case ViewPager.SCROLL_STATE_DRAGGING:
                    ActionBarHelper.setActionBarVisible(this, false);
                    break;
                case ViewPager.SCROLL_STATE_IDLE:
                    ActionBarHelper.setActionBarVisible(this, true);
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    break;
            }
        }
    }

    /**
     * Removes the given post from the pager rather than changing it, and does nothing before
     * setupPager has created the adapter.
     */
    public void updateFeed(Post2 data) {
        if (pagerAdapter != null) {
            pagerAdapter.removeItem(data);
        }
    }

    /**
     * Returns RESULT_OK to the caller with the deleted post's id under FeedDetailAct.DeleteID,
     * then closes the screen.
     */
    public void finishWithDeletedId(long feedId) {
        Intent data = new Intent().putExtra("FeedDetailAct.DeleteID", feedId);
        setResult(RESULT_OK, data);
        super.finish();
    }

    private static Intent createIntent(Context ctx, int position, List<Post2> data) {
        Intent intent = new Intent(ctx, FeedDetailAct.class);
        // Lists of more than 50 items are cut to the posts from position-25 up to, but not
        // including, position+25, clipped to the list bounds. For example, 100 items with position
        // 60 give items 35 to 84, and the selected post lands at index 25.
        if (data.size() > 50) {
            // pass only a window of items around the selected position
            ArrayList<Post2> items = new ArrayList<>();
            int minStart = Math.max(0, position - 25);
            int minEnd = Math.min(data.size(), position + 25);
            Logger.log(Log.INFO, "Start:" + minStart);
            Logger.log(Log.INFO, "End:" + minEnd);
            for (int i = minStart; i < minEnd; i++) {
                items.add(data.get(i));
            }
            int extraInitialPosition = position;
            // When the window starts at 0 the index is unchanged; otherwise minStart is exactly
            // position-25, so the selected post is always 25 items into the window.
            if (minStart != 0) {
                extraInitialPosition = 25;
            }
            intent.putExtra("DetailFeed.Position", extraInitialPosition);
            intent.putParcelableArrayListExtra(Post2.class.getSimpleName(), items);
        } else {
            intent.putExtra("DetailFeed.Position", position);
            // The cast requires callers to pass an ArrayList when the list has 50 items or fewer.
            intent.putParcelableArrayListExtra(Post2.class.getSimpleName(), (ArrayList<Post2>) data);
        }
        return intent;
    }

    public static void start(Context ctx, int position, List<Post2> data) {
        Intent i = createIntent(ctx, position, data);
        ctx.startActivity(i);
    }

    public static void startForResult(BaseSupportFragment fragment, int position, List<Post2> data) {
        Intent i = createIntent(fragment.getActivity(), position, data);
        // 545 is the request code the calling fragment receives in its result callback, for
        // example together with the DeleteID extra from finishWithDeletedId.
        fragment.startActivityForResult(i, 545);
    }

    /**
     * Opens the screen with only an id, which sends loadFeedFromIntent down its fetch branch.
     */
    public static void startWithFeedId(Context ctx, String feedId) {
        Intent i = new Intent(ctx, FeedDetailAct.class);
        i.putExtra("DetailFeed.FeedId", feedId);
        ctx.startActivity(i);
    }

    @OnClick(R.id.viewBackDetails)
    void onBackClick() {
        Log.e("masuk", "Back Click");
        finish();
    }

}
