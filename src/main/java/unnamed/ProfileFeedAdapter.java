/*
 * RecyclerView adapter over a list of ProfileFeedItem supplied by the caller. onCreateViewHolder
 * inflates list_item_user_timeline and sets each row's height from the parent's width.
 * onBindViewHolder loads the picture through ImageLoader, hides the loading and indicator views,
 * picks a status drawable and sets a click that opens FeedDetailAct by the item's id.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.feed.FeedDetailAct;

/**
 * The post grid of a profile: square cells, three to a row, with each post's picture and a mark in
 * the colour of its status; tapping a cell opens the post.
 */
public class ProfileFeedAdapter extends RecyclerView.Adapter<ProfileFeedAdapter.Holder> {
    private final Context context;
    /**
     * The list is kept by reference rather than copied, so the rows change only after the caller
     * notifies the adapter of changes.
     */
    private final List<ProfileFeedItem> items;

    public ProfileFeedAdapter(Context context, List<ProfileFeedItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_user_timeline, parent, false);
        // The height is a third of the parent's width, with integer division: a 1080-pixel-wide
        // parent gives 360-pixel rows, and a 1000-pixel one gives 333. A parent that has not been
        // laid out yet reports a width of 0.
        view.getLayoutParams().height = parent.getWidth() / 3;
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ProfileFeedItem item = items.get(position);
        ImageLoader.loadImage(context, item.getImage(), holder.imgContent);
        // Both overlay views are hidden on every bind, so a recycled row never keeps them visible
        // from an earlier item.
        holder.imgLoadingGif.setVisibility(View.GONE);
        holder.indicator.setVisibility(View.GONE);
        // "complete" picks the complete mark and "wait" the waiting mark; any other status,
        // including "process" or null, gets the progress mark. Calling equals on the literal means
        // a null status does not throw.
        holder.indicatorStatus.setImageResource("complete".equals(item.getStatus()) ? R.drawable.bg_feed_new_complete
                : "wait".equals(item.getStatus()) ? R.drawable.bg_feed_new_waiting : R.drawable.bg_feed_new_progress);
        // A new listener on each bind captures this position's item, so a recycled row opens the
        // post it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedDetailAct.startWithFeedId(context, item.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView imgContent;
        final ImageView imgLoadingGif;
        final View indicator;
        final ImageView indicatorStatus;

        /**
         * The views are looked up once per holder and then reused on each bind.
         */
        Holder(View view) {
            super(view);
            imgContent = (ImageView) view.findViewById(R.id.imgContent);
            imgLoadingGif = (ImageView) view.findViewById(R.id.imgLoadingGif);
            indicator = view.findViewById(R.id.indicator);
            indicatorStatus = (ImageView) view.findViewById(R.id.indicatorStatus);
        }
    }
}
