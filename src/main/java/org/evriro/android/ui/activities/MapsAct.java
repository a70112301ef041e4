/*
 * Hosts a map cluster fragment and sets it up from intent extras, which carry a single post, a
 * list of posts with a query, or a query alone. The home button, the back key and the filter
 * button are forwarded to the fragment. In the other direction, setText, setItem and
 * onToolbarAlphaChanged let the fragment drive the title, the shown post and the toolbar
 * background. When the screen was opened with one post, finish returns that post to the caller,
 * possibly replaced through setQFeed.
 */
package org.evriro.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.ui.fragments.MapClusterMarkerFragment;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import unnamed.ActionBarHelper;
import unnamed.ActivityItem;
import unnamed.BaseActivity2;
import unnamed.BundleUtil;
import unnamed.FeedDetailCallbacks;
import unnamed.IndexListener;
import unnamed.Post2;
import android.support.v4.content.ContextCompat;
import com.balysv.materialmenu.MaterialMenuDrawable;
import com.balysv.materialmenu.extras.toolbar.MaterialMenuIconToolbar;

public class MapsAct extends BaseActivity2 implements IndexListener,FeedDetailCallbacks {

    /**
     * Created in onCreate; every handler that uses it assumes onCreate has already run.
     */
    private MapClusterMarkerFragment clusterFragment;
    private Post2 qFeed;
    /**
     * A white fill whose alpha follows onToolbarAlphaChanged; drawableCallback pushes each change
     * to the action bar.
     */
    private Drawable toolbarBackground;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.zoom_out_fade);
        setContentView(R.layout.activity_maps);
        ButterKnife.bind(this);
        setupToolbar(mToolbar);
        ActionBarHelper.setTitleWhite(this, R.string.maps);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        int white = ContextCompat.getColor(this, R.color.white);
        // Replaces the earlier toolbarController with a white, thin-stroke one bound to mToolbar
        // through its id; the arrow state must then be set again on the new object.
        toolbarController = new MaterialMenuIconToolbar(this, white, MaterialMenuDrawable.Stroke.THIN) {
            @Override
            public int getToolbarViewId() {
                return mToolbar.getId();
            }
        };
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);

        // Starts as fully transparent white. onToolbarAlphaChanged raises the alpha later.
        toolbarBackground = new ColorDrawable(ContextCompat.getColor(this,R.color.white));
        // This runs before setCallback, so the zero alpha is not pushed to the action bar yet.
        toolbarBackground.setAlpha(0);
        // drawableCallback is set by a field initializer, so it is already assigned when onCreate
        // runs, even though it is declared further down.
        toolbarBackground.setCallback(drawableCallback);

        // These keys must match the ones in the start methods exactly, spelling included.
        ArrayList<Post2> qFeedList = getIntent().getParcelableArrayListExtra("MapClisterMarerFragment.QFeedList");
        String query = getIntent().getStringExtra("MapClisterMarerFragment.POI");
        boolean isSearch = getIntent().getBooleanExtra("MapClisterMarerFragment.IsSearch", false);

        // Traced: with no list and no post, the fragment gets mode 3 and the query. With a post,
        // it gets mode 2 and that post. With a list and isSearch true, it gets mode 1, the list
        // and the query. With a list and isSearch false, it gets mode 1 and the query only. The
        // three-argument list start never sets isSearch, so its list is not handed on.
        if (qFeedList == null) {
            qFeed = getIntent().getParcelableExtra("MapsClusterMarkerFragment.QFeed");
            if (qFeed == null) {
                clusterFragment = MapClusterMarkerFragment.newInstance(null,
                        null, 3, query);
            } else {
                clusterFragment = MapClusterMarkerFragment.newInstance(qFeed,
                        null, 2, null);
            }
        } else {
            if(isSearch) {
                clusterFragment = MapClusterMarkerFragment.newInstance(null,
                        qFeedList, 1, query);
            }else{
                clusterFragment = MapClusterMarkerFragment.newInstance(null,
                        null, 1, query);
            }
        }

        getFragmentManagerFallback().beginTransaction()
                .replace(R.id.container, clusterFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button only asks the fragment to hide or collapse its panel, then the
                // item still goes to the superclass.
                clusterFragment.hideOrCollapsePanel();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        Bundle extras = getIntent().getExtras();
        // Applies only to launches that carried a single post. The current qFeed is put into the
        // launch extras under the Post2 class name and returned with RESULT_OK; otherwise no
        // result is set.
        if (qFeed != null && extras != null && extras.containsKey("MapsClusterMarkerFragment.QFeed")) {
            extras.putParcelable(Post2.class.getSimpleName(), qFeed);
            setResult(RESULT_OK, BundleUtil.toIntent(extras));
        }
        super.finish();
    }

    @OnClick(R.id.btnRight)
    public void onBtnRight(){
        // super.finish bypasses this class's finish, so no result is set on this path.
        super.finish();
    }

    @OnClick(R.id.btnFilter)
    public void onBtnFilter(){
        clusterFragment.showFilterDialog();
    }


    public void setQFeed(Post2 qFeed) {
        this.qFeed = qFeed;
    }

    @Override
    public void onBackPressed() {
        // The back key never closes the activity here; it only asks the fragment to hide or
        // collapse its panel.
        clusterFragment.hideOrCollapsePanel();
    }


    @Override
    public void setToolbarAlpha(int alpha) {
    }

    @Override
    public void setText(String text) {
        ActionBarHelper.setTitleBlue(this,text);
    }

    @Override
    public void setItem(Post2 item) {
        // Skipped while the fragment is not added, so items sent before then are dropped.
        if(clusterFragment.isAdded()){
            clusterFragment.setFeed(item);
        }
    }

    @Override
    public void onToolbarAlphaChanged(int alpha) {
        // alpha is used directly as the Drawable alpha (0–255). For example, 0 is transparent
        // and 255 is solid white.
        toolbarBackground.setAlpha(alpha);
    }
    private Drawable.Callback drawableCallback = new Drawable.Callback() {
        @Override
        public void invalidateDrawable(Drawable who) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setBackgroundDrawable(who);
            }
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {

        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {

        }
    };

    public static void startForResult(BaseSupportFragment fragment, Post2 post2) {
        Intent startIntent = new Intent(fragment.getActivity(), MapsAct.class);
        startIntent.putExtra("MapsClusterMarkerFragment.QFeed", (Parcelable) post2);
        // The fragment's onActivityResult receives the returned post under request code 787.
        fragment.startActivityForResult(startIntent, 787);
    }

    public static void start(Context packageContext,Post2 post) {
        Intent startIntent = new Intent(packageContext, MapsAct.class);
        startIntent.putExtra("MapsClusterMarkerFragment.QFeed", (Parcelable) post);
        packageContext.startActivity(startIntent);
    }

    public static void start(Context context, List<Post2> qFeedList, String query) {
        Intent startIntent = new Intent(context, MapsAct.class);
        startIntent.putExtra("MapClisterMarerFragment.POI", query);
        // Because of the cast, qFeedList must be an ArrayList at runtime, or a ClassCastException
        // is thrown.
        startIntent.putParcelableArrayListExtra("MapClisterMarerFragment.QFeedList", (ArrayList<? extends Parcelable>) qFeedList);
        context.startActivity(startIntent);
    }

    public static void start(Context context, List<ActivityItem> feedList, String query,boolean isSearch) {
        Intent startIntent = new Intent(context, MapsAct.class);
        startIntent.putParcelableArrayListExtra("MapClisterMarerFragment.QFeedList", toQFeedList(feedList));
        startIntent.putExtra("MapClisterMarerFragment.IsSearch", isSearch);
        startIntent.putExtra("MapClisterMarerFragment.POI", query);
        context.startActivity(startIntent);
    }

    /**
     * Builds one Post2 per item, in the same order; an empty list gives an empty result. The
     * item's icon fills both icon fields, and its thumb fills both thumb and file.
     */
    public static ArrayList<Post2> toQFeedList(List<ActivityItem> feedList) {
        ArrayList<Post2> qFeedList = new ArrayList<>();
        for (ActivityItem item : feedList) {
            Post2 qFeed = new Post2();
            qFeed.setId(item.getId());
            qFeed.setIcon(item.getIcon());
            qFeed.setIcon2(item.getIcon());
            qFeed.setLat(item.getLat());
            qFeed.setLng(item.getLng());
            qFeed.setTimestamp(Long.valueOf(item.getTimeStamp()));
            qFeed.setTitle(item.getTitle());
            qFeed.setThumb(item.getThumb());
            qFeed.setProgress(item.getProgress());
            qFeed.setFile(item.getThumb());
            qFeedList.add(qFeed);
        }
        return qFeedList;
    }
}
