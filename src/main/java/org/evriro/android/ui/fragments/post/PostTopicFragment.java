/*
 * Shows a grid of suggested labels near the device's location and passes the picked one on to
 * PostAct. Once the activity exists, a loader is created, a location is requested, and the first
 * region returned fills a TopicAdapter whose cells are square thumbnails a quarter of the screen
 * wide. A tap turns the Place into a second Region and sends the list [loaded region, new region]
 * to the activity. Further taps are then ignored for one second.
 */
package org.evriro.android.ui.fragments.post;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.ui.activities.PostAct;

import unnamed.ActionBarHelper;
import unnamed.BaseListAdapter;
import unnamed.Callback;
import android.support.v4.content.ContextCompat;
import unnamed.FontProvider;
import unnamed.ToastHelper;
import unnamed.ImageLoader;
import unnamed.Place;
import unnamed.Region;
import unnamed.ScreenUtils;
import unnamed.SuggestLabelLoader;

public class PostTopicFragment extends BasePostFragment implements AdapterView.OnItemClickListener {

    /**
     * Set to false after a pick and back to true by enableClicks one second later; while it is
     * false, taps do nothing.
     */
    private boolean clickable = true;
    private SuggestLabelLoader loader;
    private TopicAdapter adapter;

    @Bind(R.id.pbLoad) ProgressBar mProgressBar;
    @Bind(R.id.lvContent) GridView mGridView;
    /**
     * First region of the last loaded result, stored by loadTopics; it goes first in the list
     * built by onItemClick.
     */
    Region selectedPost;

    /**
     * Side length in pixels of each square thumbnail, set in onActivityCreated before any cell is
     * inflated.
     */
    private int imageSize;

    public static PostTopicFragment newInstance() {
        return new PostTopicFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_qrop_topic, viewGroup, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // A quarter of the screen width: a 1080 px wide screen gives 270 px thumbnails.
        imageSize = ScreenUtils.getScreenSize().x / 4;

        ActionBar actionBar = getActionBar();
        actionBar.show();
        actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));
        ActionBarHelper.setTitleBlue(getHostActivity(), R.string.select_label);

        // The adapter must exist before initLoader, because the topics callback writes into it.
        adapter = new TopicAdapter(context);
        initLoader();
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(this);
    }

    /**
     * Creates the loader on the first call only and reuses it after that, then asks the API client
     * for a location, which continues in loadTopics.
     */
    private void initLoader() {
        if (loader == null) {

            loader = new SuggestLabelLoader(context);
        }

        getApiClient().requestLocation(this::loadTopics);
    }

    private void loadTopics(Location location) {
        // On a result, hides the progress bar and shows only the first region's items, keeping
        // that region for onItemClick; a null result shows a connection error toast instead.
        this.loader.requestSuggestLabelsNear(false, location, new Callback<List<Region>>() {
            @Override
            public void onEvent(List<Region> regions) {
                mProgressBar.setVisibility(View.GONE);
                if (regions != null) {
                    selectedPost = regions.get(0);
                    adapter.setItems(regions.get(0).getItems());
                } else {
                    ToastHelper.show(R.string.error_connection);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Maps the tapped Place onto a new Region: slug becomes subtitle, name becomes icon, label
        // becomes title, and hashtags are copied.
        if (clickable) {
            Region area = this.selectedPost;
            Place item = this.adapter.getItem(position);
            Region region = new Region();
            region.setSubtitle(item.getSlug());
            region.setIcon(item.getName());
            region.setTitle(item.getLabel());
            region.setHashTags(item.getHashTags());

            // The list passed on holds the loaded region first and the picked topic second.
            List<Region> regions = new ArrayList<>();
            regions.add(area);
            regions.add(region);
            ((PostAct) getActivity()).showPostFragment(regions);

            this.clickable = false;
            // Posted on the main looper so enableClicks runs on the UI thread after 1000 ms.
            new Handler(Looper.getMainLooper()).postDelayed(this::enableClicks, 1000L);
        }
    }

    private void enableClicks() {
        this.clickable = true;
    }

    // Entry point for PostTopicLocationListener.
    public static void fetchTopics(PostTopicFragment fragment, Location location) {
        fragment.loadTopics(location);
    }


    /**
     * The constructor binds the two cell views, stores the holder as the view's tag so getView can
     * reuse it, and sets the title typeface once for each inflated cell.
     */
    static class TopicViewHolder {

        @Bind(R.id.imgContent) ImageView imgContent;
        @Bind(R.id.txtTitle) TextView txtTitle;

        TopicViewHolder(View view) {

            ButterKnife.bind(this, view);
            view.setTag(this);
            txtTitle.setTypeface(FontProvider.getTitleTypeface(view.getContext()));
        }
    }

    class TopicAdapter extends BaseListAdapter<Place> {

        public TopicAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TopicViewHolder holder;
            // Only new inflations get a holder and the square size; a recycled view already has
            // both, and its holder is read back from the tag.
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.list_item_qrop_topic, parent, false);
                holder = new TopicViewHolder(convertView);
                holder.imgContent.getLayoutParams().width = imageSize;
                holder.imgContent.getLayoutParams().height = imageSize;
            } else {
                holder = (TopicViewHolder) convertView.getTag();
            }

            // The label becomes the title, and the slug is passed to ImageLoader as the thumbnail
            // source.
            Place topic = items.get(position);
            holder.txtTitle.setText(topic.getLabel());
            ImageLoader.loadThumbnail(context, topic.getSlug(), holder.imgContent);

            return convertView;
        }
    }

    /** Static bridge for unnamed.PostTopicRunnable. */
    public static void enableClicksFor(PostTopicFragment fragment) { fragment.enableClicks(); }
}
