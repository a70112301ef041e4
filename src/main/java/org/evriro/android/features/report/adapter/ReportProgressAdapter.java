/*
 * Drives a horizontal step indicator. The adapter lays out one item per label from
 * R.array.report_progress, puts a connector line between neighbours and marks one step as
 * selected. Callers attach the view through getLayoutManager and then call setSelectedIndex to
 * move the highlight, which rebinds every item and scrolls the chosen step to the start. Steps
 * take even positions and lines take odd ones, so step index k always sits at position 2k.
 */
package org.evriro.android.features.report.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

import android.support.v4.content.ContextCompat;

public class ReportProgressAdapter extends RecyclerView.Adapter {
    private CustomLinearLayoutManager layoutManager;
    private Context context;
    private String[] progressLabels;
    private int selectedPosition = 0;
    /**
     * selectedPosition is always twice selectedIndex, and bind divides it by 2 to get the index
     * back.
     */
    private int selectedIndex = 0;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItemViewHolder((ProgressViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public ReportProgressAdapter(Context context) {
        this.progressLabels = context.getResources().getStringArray(R.array.report_progress);
        this.context = context;
        // Built with scrolling disabled, so the user cannot drag the strip; setSelectedIndex moves
        // it with scrollToPositionWithOffset instead.
        this.layoutManager = new CustomLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false, false);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public ProgressViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        if (i == 0) {
            return new ProgressViewHolder(LayoutInflater.from(context).inflate(R.layout.item_report_progress, viewGroup, false), i);
        } else {
            return new ProgressViewHolder(LayoutInflater.from(context).inflate(R.layout.item_report_progress_line, viewGroup, false), i);
        }
    }

    @Override
    public int getItemViewType(int i) {
        // Even positions are steps (type 0) and odd positions are connector lines (type 1), and
        // createItemViewHolder picks the layout from this type.
        if (i % 2 == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public void bindItemViewHolder(ProgressViewHolder viewHolder, int i) {
        int viewType = getItemViewType(i);
        if (viewType == 0) {
            // Maps a position back to its label, so position 4 gives index 2, the third label.
            // Line items are never bound because their holders have no views.
            int index = i / 2;
            viewHolder.bind(progressLabels[index], index);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the labels plus the gaps between them: 3 labels give 5 items at positions 0 to 4.
        return progressLabels.length + progressLabels.length - 1;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        selectedPosition = index * 2;

        notifyDataSetChanged();
        layoutManager.scrollToPositionWithOffset(selectedPosition, 0);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    class ProgressViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView positionView;

        ProgressViewHolder(View itemView, int type) {
            super(itemView);

            // Only the step layout holds these views, so for lines both fields stay null.
            if (type == 0) {
                nameView = ButterKnife.findById(itemView, R.id.tv_progress_name);
                positionView = ButterKnife.findById(itemView, R.id.tv_progress_pos);
            }
        }

        void bind(String text, int position) {
            if (position == (selectedPosition / 2)) {
                positionView.setBackgroundResource(R.drawable.bg_circle_blue);
                nameView.setTextColor(ContextCompat.getColor(context, R.color.blue500));
            } else {
                positionView.setBackgroundResource(R.drawable.bg_circle_blue_gray);
                nameView.setTextColor(ContextCompat.getColor(context, R.color.text_bluegray_hint));
            }
            nameView.setText(text);
            positionView.setText(String.valueOf(position + 1));
        }
    }

    public class CustomLinearLayoutManager extends LinearLayoutManager {
        private boolean scrollEnabled = false;

        public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout, boolean scrollEnabled) {
            super(context, orientation, reverseLayout);
            this.scrollEnabled = scrollEnabled;
        }

        /**
         * Horizontal scrolling is allowed only when scrollEnabled is set and the base manager
         * would also scroll.
         */
        @Override
        public boolean canScrollHorizontally() {
            return scrollEnabled && super.canScrollHorizontally();
        }
    }
}
