/*
 * Shows a grid of crowdfunding topics near the user and hands the chosen one to the hosting
 * QrowdfundingAct. When the activity is created, the fragment sizes cells, builds the adapter and
 * requests a location. The location listener calls onLocationReady, which loads labels for that
 * location. From the loaded regions, the one whose icon is "1" supplies both the grid items and
 * selectedTopic. A click sends that region plus the tapped item to the activity, then blocks
 * clicks for one second until a posted runnable calls onDelayElapsed.
 */
package org.evriro.android.ui.fragments.post.qrowdfunding;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import org.evriro.android.ui.activities.QrowdfundingAct;
import org.evriro.android.ui.fragments.post.BasePostFragment;

import unnamed.BaseListAdapter;
import unnamed.Callback;
import unnamed.FontProvider;
import unnamed.ToastHelper;
import unnamed.ImageLoader;
import unnamed.Place;
import unnamed.QrowdfundingTopicLocationListener;
import unnamed.QrowdfundingTopicRunnable;
import unnamed.Region;
import unnamed.ScreenUtils;
import unnamed.SuggestLabelLoader;

public class QrowdfundingTopicFragment extends BasePostFragment implements AdapterView.OnItemClickListener {

    @Bind(R.id.lvContent)
    GridView mGridView;
    @Bind(R.id.pbLoad)
    ProgressBar mProgressBar;
    /**
     * Side length in pixels of each square thumbnail, set in onActivityCreated before any cell is
     * built.
     */
    private int imageSize;
    /**
     * Cleared on each accepted click and restored by enableClicks one second later, so rapid taps
     * cannot open the post screen twice.
     */
    private boolean clickEnabled = true;
    private TopicAdapter adapter;
    private SuggestLabelLoader topicLoader;
    /**
     * Region whose icon matched "1" in the last load; it is null until then. It becomes the first
     * element of the list passed to showPostFragment.
     */
    Region selectedTopic;

    public QrowdfundingTopicFragment() {
        // empty
    }

    public static QrowdfundingTopicFragment newInstance() {
        return new QrowdfundingTopicFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View rootView = layoutInflater.inflate(R.layout.fragment_qrop_topic, parent, false);
        // Fills mGridView and mProgressBar; onActivityCreated relies on them being bound.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A quarter of the screen width, e.g. 1080 px gives 270 px. getView applies it when it
        // creates new cells.
        imageSize = ScreenUtils.getScreenSize().x / 4;
        // The adapter is created before requestLocation because the load callback writes into it
        // with setItems.
        adapter = new TopicAdapter(context);
        requestLocation();
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(this);
    }

    private void requestLocation() {
        // The loader is created once and reused if a location is requested again; it must exist
        // before loadTopics runs.
        if (topicLoader == null) {
            topicLoader = new SuggestLabelLoader(context);
        }
        getApiClient().requestLocation(QrowdfundingTopicLocationListener.bind(this));
    }

    private void loadTopics(Location location) {
        topicLoader.requestCrowdfundingLabels(false, location, new Callback<List<Region>>() {

            @Override
            public void onEvent(List<Region> data) {
                // The spinner is hidden on both success and failure.
                mProgressBar.setVisibility(View.GONE);
                if (data != null) {
                    for (Region resultTeam : data) {
                        // Every matching region overwrites selectedTopic and the grid items, so
                        // the last match wins. If nothing matches, the grid stays empty and
                        // selectedTopic stays null.
                        if (resultTeam.getIcon().equalsIgnoreCase("1")) {
                            selectedTopic = resultTeam;
                            adapter.setItems(resultTeam.getItems());
                        }
                    }
                } else
                    ToastHelper.showMessage(R.string.error_connection);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (clickEnabled) {
            Region region = selectedTopic;
            Place topic = adapter.getItem(position);
            // Repackages the tapped Place as a Region: slug goes to subtitle, name to icon, label
            // to title.
            Region region1 = new Region();
            region1.setSubtitle(topic.getSlug());
            region1.setIcon(topic.getName());
            region1.setTitle(topic.getLabel());
            List<Region> regions = new ArrayList<>();
            regions.add(region);
            regions.add(region1);
            ((QrowdfundingAct) getActivity()).showPostFragment(regions);
            clickEnabled = false;
            // Posting to the main looper makes enableClicks run on the UI thread after 1000 ms.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(QrowdfundingTopicRunnable.bind(this), 1000);
        }
    }

    private void enableClicks() {
        clickEnabled = true;
    }

    // Invoked by the location listener once a location is available.
    public static void onLocationReady(QrowdfundingTopicFragment f, Location event) {
        f.loadTopics(event);
    }

    // Invoked by the delayed runnable to accept item clicks again.
    public static void onDelayElapsed(QrowdfundingTopicFragment f) {
        f.enableClicks();
    }

    /**
     * Its items, inflater and context come from BaseListAdapter; it reads the fragment's
     * imageSize.
     */
    class TopicAdapter extends BaseListAdapter<Place> {

        public TopicAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            TopicViewHolder holder;
            // New cells are sized once; recycled cells keep the size they were given.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_qrop_topic, parent, false);
                holder = new TopicViewHolder(convertView);
                holder.imgContent.getLayoutParams().width = imageSize;
                holder.imgContent.getLayoutParams().height = imageSize;
            } else {
                // The holder was stored as the tag by TopicViewHolder's constructor.
                holder = (TopicViewHolder) convertView.getTag();
            }

            final Place item = items.get(position);

            holder.txtTitle.setText(item.getLabel());
            // The thumbnail is looked up by the item's slug.
            ImageLoader.loadThumbnail(context, item.getSlug(), holder.imgContent);

            return convertView;
        }
    }

    static class TopicViewHolder {
        @Bind(R.id.txtTitle)
        TextView txtTitle;
        @Bind(R.id.imgContent)
        ImageView imgContent;

        /**
         * Binding, tagging and the typeface happen once per inflated cell, not once per getView
         * call.
         */
        TopicViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
            rootView.setTag(this);
            txtTitle.setTypeface(FontProvider.getTypeface(rootView.getContext()));
        }
    }

}
