/*
 * Holds the tags in its own list, which setItems refills, and builds each row in code as a plain
 * CheckedTextView rather than from a layout. Binding sets both the checked state and the checkbox
 * drawable from the tag's selected flag. The adapter never changes that flag itself: a tap only
 * reaches the listener, so a row redraws only after the tag is updated and the adapter is refilled
 * or notified.
 */
package org.evriro.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import org.evriro.android.model.realm.HashTag;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of suggested hashtags for a post; a selected tag shows checked, and a tap tells the
 * listener, which adds or removes the tag in the post text.
 */
public class HashtagAdapter extends RecyclerView.Adapter<HashtagAdapter.TagHolder> {

    public interface OnHashtagClickListener {
        void onHashtagClick(View view, int position);
    }

    private final Context context;
    private final List<HashTag> items = new ArrayList<>();
    private OnHashtagClickListener listener;

    public HashtagAdapter(Context context) {
        this.context = context;
    }

    public void setOnHashtagClickListener(OnHashtagClickListener listener) {
        this.listener = listener;
    }

    public List<HashTag> getItems() {
        return items;
    }

    public HashTag getItem(int position) {
        return items.get(position);
    }

    /**
     * A null list empties the adapter instead of failing. The given tags are copied into this
     * adapter's own list, so later changes to the caller's list are not seen.
     */
    public void setItems(List<HashTag> tags) {
        items.clear();
        if (tags != null) {
            items.addAll(tags);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckedTextView view = new CheckedTextView(context);
        view.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
        // This is 8 dp converted to pixels and truncated; at density 2.0 it gives 16 px on each
        // side.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return new TagHolder(view);
    }

    @Override
    public void onBindViewHolder(final TagHolder holder, int position) {
        CheckedTextView view = (CheckedTextView) holder.itemView;
        HashTag tag = items.get(position);
        view.setText(tag.getHashTag());
        view.setChecked(tag.getSelected());
        view.setCheckMarkDrawable(tag.getSelected() ? android.R.drawable.checkbox_on_background
                : android.R.drawable.checkbox_off_background);
        // Every bind sets a new listener. It reads the holder's position at tap time rather than
        // the bound position, so it stays right after inserts or moves; for a row being removed,
        // RecyclerView reports NO_POSITION (-1).
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHashtagClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    static class TagHolder extends RecyclerView.ViewHolder {
        TagHolder(View itemView) {
            super(itemView);
        }
    }
}
