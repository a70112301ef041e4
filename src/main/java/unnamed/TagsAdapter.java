/*
 * Shows each HashtagItem as a bare CheckBox. setItems copies a new list in, binding sets the text
 * and the checked state from the item, and a click writes the box's state back to the item before
 * telling the listener the position.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of a label's hashtags as check boxes; checking or unchecking one tells the listener, which
 * adds the tag to or removes it from the report text.
 */
public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.TagHolder> {

    public interface Listener {
        void onTopicChecked(int position, boolean isChecked);
    }

    private final Context context;
    private final Listener listener;
    /**
     * setItems copies into this list, while getItems returns the list itself, so callers see its
     * live contents.
     */
    private final List<HashtagItem> items = new ArrayList<>();

    public TagsAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public List<HashtagItem> getItems() {
        return items;
    }

    public HashtagItem getItem(int position) {
        return items.get(position);
    }

    public void setItems(List<HashtagItem> tags) {
        items.clear();
        items.addAll(tags);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a CheckBox built in code, and onBindViewHolder casts itemView back to it.
        return new TagHolder(new CheckBox(context));
    }

    @Override
    public void onBindViewHolder(final TagHolder holder, int position) {
        final CheckBox box = (CheckBox) holder.itemView;
        HashtagItem tag = items.get(position);
        box.setText(tag.getName());
        box.setChecked(tag.isSelected());
        // A click listener, unlike a checked-change listener, does not fire when setChecked
        // restores state during binding.
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time because the row may have moved since it was
                // bound.
                int pos = holder.getAdapterPosition();
                // The item is updated before the listener runs, so the listener already sees the
                // new state.
                items.get(pos).setSelected(box.isChecked());
                listener.onTopicChecked(pos, box.isChecked());
            }
        });
    }

    static class TagHolder extends RecyclerView.ViewHolder {
        TagHolder(View itemView) {
            super(itemView);
        }
    }
}
