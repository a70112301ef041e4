/*
 * Builds each grid cell in code as a vertical row: a 48dp icon above a name of up to two lines.
 * Cells are bound from the adapter's own copy of the labels. setItems replaces that copy and
 * redraws the whole grid. A tap reports the cell's current adapter position, so the caller looks
 * the label up in getItems or its own list by that index.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of report labels (icon over name); the enabled label shows selected. A tap tells the
 * listener the position. The adapter keeps its own list, so clearing it leaves the caller's list.
 */
public class TopicsAdapter extends RecyclerView.Adapter<TopicsAdapter.TopicHolder> {

    public interface Listener {
        void onLabelSelected(int position);
    }

    private final Context context;
    private final Listener listener;
    /**
     * This list belongs to the adapter. setItems copies into it, so later changes to the caller's
     * list do not reach the grid.
     */
    private final List<Location> items = new ArrayList<>();

    public TopicsAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Returns the live internal list, not a copy. Changing it directly needs a notify call
     * afterwards, or the grid shows stale cells.
     */
    public List<Location> getItems() {
        return items;
    }

    /**
     * Clears before copying, so duplicates from a previous call never pile up.
     * notifyDataSetChanged rebinds every visible cell.
     */
    public void setItems(List<Location> labels) {
        items.clear();
        items.addAll(labels);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TopicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(Gravity.CENTER_HORIZONTAL);
        // Converts 48dp to pixels once per cell, so the icon keeps its size across screen
        // densities.
        int size = (int) DensityUtils.dpToPx(48);
        ImageView icon = new ImageView(context);
        row.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        name.setMaxLines(2);
        row.addView(name);
        return new TopicHolder(row, icon, name);
    }

    @Override
    public void onBindViewHolder(final TopicHolder holder, int position) {
        Location label = items.get(position);
        holder.icon.setImageResource(IconResolver.getCategoryIconId(context, label.getIconActive()));
        holder.name.setText(label.getName());
        // The enabled label gets both the selected state, for any state-based background, and full
        // opacity. Other labels are dimmed to 60%.
        holder.itemView.setSelected(label.isEnabled());
        holder.itemView.setAlpha(label.isEnabled() ? 1f : 0.6f);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition gives the cell's position at tap time rather than at bind
                // time. RecyclerView returns NO_POSITION (-1) if the cell is no longer in the
                // data, and that value is passed on as is.
                listener.onLabelSelected(holder.getAdapterPosition());
            }
        });
    }

    static class TopicHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        TopicHolder(View itemView, ImageView icon, TextView name) {
            super(itemView);
            this.icon = icon;
            this.name = name;
        }
    }
}
