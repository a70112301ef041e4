/*
 * Renders staff ranking rows with a name, a caption, a rank number, a two-part detail line and an
 * avatar thumbnail. sortMode is set at construction or through setSortMode, and controls whether
 * the first three positions swap the rank number for a trophy icon. Row holders are kept in view
 * tags and reused when the list recycles rows.
 */
package org.evriro.android.adapter.ranking;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.Locale;

import org.evriro.android.R;
import org.evriro.android.widgets.FontTextView;

import unnamed.BaseListAdapter;
import unnamed.ImageLoader;
import unnamed.StaffRanking;

public class RankingStaffAdapter extends BaseListAdapter<StaffRanking> {
    /**
     * In mode 0, list positions 0 to 2 show trophies; any other mode shows rank numbers
     * everywhere.
     */
    private int sortMode = 0;

    public RankingStaffAdapter(Context context, int sortMode) {
        super(context);
        this.sortMode = sortMode;
    }

    /**
     * The refresh redraws visible rows so the trophy display follows the new mode.
     */
    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View layout = convertView;
        ViewHolder holder;

        if (layout == null) {
            layout = inflater.inflate(R.layout.list_item_ranking_staff, parent, false);
            holder = new ViewHolder(layout);
        } else {
            holder = (ViewHolder) layout.getTag();
        }

        StaffRanking val = items.get(position);
        holder.mTxtname.setText(val.getName());
        holder.mTxtCaption.setText(val.getCaption());
        holder.mIndicator.setText(String.valueOf(val.getRank()));
        // Joins the two detail values with " - ", so "A" and "B" give "A - B". With String.format,
        // a null value prints as "null".
        holder.mTxtContent.setText(String.format(Locale.getDefault(), "%s - %s", val.getDetailFirst(), val.getDetailSecond()));
        ImageLoader.loadThumbnail(context, val.getAvatar(), holder.mImgAvatar);

        // Each branch sets both the indicator and the trophy visibility, so a recycled row never
        // keeps the previous row's state. The top three are chosen by position in the list, not by
        // getRank.
        if (sortMode == 0) {
            if (position >= 3) {
                holder.mIndicator.setVisibility(View.VISIBLE);
                holder.mImgContent.setVisibility(View.INVISIBLE);
            } else {
                // The rank text is cleared and hidden here because a trophy stands in for it.
                holder.mIndicator.setText(null);
                holder.mIndicator.setVisibility(View.INVISIBLE);
                holder.mImgContent.setImageResource(trophyResource(position));
                holder.mImgContent.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mIndicator.setVisibility(View.VISIBLE);
            holder.mImgContent.setVisibility(View.INVISIBLE);
        }
        return layout;
    }

    /**
     * Maps positions 0 to 2 to the first-, second- and third-place icons. Any other position
     * returns 0, so only positions below 3 are passed in.
     */
    private int trophyResource(int position) {
        switch (position) {
            case 0:
                return R.drawable.ic_trophy_first;
            case 1:
                return R.drawable.ic_trophy_second;
            case 2:
                return R.drawable.ic_trophy_third;
        }
        return 0;
    }


    /**
     * Binds the row views, including two FontTextView fields, and stores itself as the row's tag
     * so getView can reuse it.
     */
    static class ViewHolder {
        @Bind(R.id.imgAvatar) ImageView mImgAvatar;
        @Bind(R.id.txtTitle) TextView mTxtname;
        @Bind(R.id.indicator) FontTextView mIndicator;
        @Bind(R.id.txtContent) TextView mTxtContent;
        @Bind(R.id.txtCaption) FontTextView mTxtCaption;
        @Bind(R.id.imgContent) ImageView mImgContent;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
            v.setTag(this);
        }
    }
}
