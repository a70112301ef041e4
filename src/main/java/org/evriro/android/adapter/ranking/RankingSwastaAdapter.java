/*
 * Fills a ranking list row for each LeaderboardEntry with its rank, name, total and positive and
 * negative report counts. getView inflates a row once, then reuses it through the SwastaViewHolder
 * stored as the view's tag. When rankingMode is 1, the first three positions show a trophy image
 * in place of the numbered grey circle. The holder also shrinks the left icons of the two count
 * labels to 16dp when it is created.
 */
package org.evriro.android.adapter.ranking;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;

import android.support.v4.content.ContextCompat;
import unnamed.BaseListAdapter;
import unnamed.LeaderboardEntry;
import unnamed.ReportSummary;

public class RankingSwastaAdapter extends BaseListAdapter<LeaderboardEntry> {

    /**
     * A value of 1 turns on trophy images for positions 0 to 2. Any other value gives every row
     * the grey rank circle.
     */
    private int rankingMode;

    /**
     * Created once per inflated row and kept in the row's tag, so recycled rows skip the view
     * lookups.
     */
    static class SwastaViewHolder {
        @Bind(R.id.indicator) TextView mIndicator;
        @Bind(R.id.txtTitle) TextView mTxtTitle;
        @Bind(R.id.txtCaption) TextView mTxtCaption;
        @Bind(R.id.txtWaitCount) TextView txtWaitCount;
        @Bind(R.id.txtProcessCount) TextView txtProcessCount;
        @Bind(R.id.imgContent) ImageView imgContent;

        SwastaViewHolder(View layout) {
            ButterKnife.bind(this, layout);
            layout.setTag(this);

            // Converts 16dp to pixels for the current screen. At a density of 2.0 this gives 32px.
            final int d = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, txtWaitCount.getResources().getDisplayMetrics());
            // Index 0 is the left compound drawable. The layout must give both count labels a left
            // icon, or scaleCompoundDrawable gets null.
            scaleCompoundDrawable(txtWaitCount,  txtWaitCount.getCompoundDrawables()[0], d, d);
            scaleCompoundDrawable(txtProcessCount,  txtProcessCount.getCompoundDrawables()[0], d, d);
        }

        /**
         * Scales the icon uniformly by the ratio of the axis whose intrinsic size is farther from
         * the target. A tie uses the height. For a 48x24 icon and a 32x32 target, wDiff 16 beats
         * hDiff 8, so the ratio is 32/48 and the bounds become 32x16.
         */
        public static Drawable scaleCompoundDrawable(TextView textView, Drawable left, int width, int height) {
            final int resizeWidth = left.getIntrinsicWidth();
            final int resizeHeight = left.getIntrinsicHeight();
            final int wDiff = Math.abs(resizeWidth - width);
            final int hDiff = Math.abs(resizeHeight - height);
            final float ratio;
            if (wDiff - hDiff > 0) {
                ratio = (float) width / resizeWidth;
            } else {
                ratio = (float) height / resizeHeight;
            }
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set
            // first. The call also clears any top, right and bottom drawables.
            left.setBounds(new Rect(0, 0, (int) (resizeWidth * ratio), (int) (resizeHeight * ratio)));
            textView.setCompoundDrawables(left, null, null, null);
            return left;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final SwastaViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_ranking_swasta, parent, false);
            holder = new SwastaViewHolder(convertView);
        } else {
            // A recycled row may come from a trophy row, which hid the indicator. This resets both
            // views before the mode check below.
            holder = (SwastaViewHolder) convertView.getTag();
            holder.imgContent.setVisibility(View.INVISIBLE);
            holder.mIndicator.setVisibility(View.VISIBLE);
        }
        final LeaderboardEntry user = items.get(position);
        final ReportSummary summary = user.getReport();
        holder.mIndicator.setText(String.valueOf(user.getRank()));
        holder.mTxtTitle.setText(user.getNama());
        holder.mIndicator.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        holder.txtProcessCount.setText(String.valueOf(summary.getNegatif()));
        holder.txtWaitCount.setText(String.valueOf(summary.getPositif()));
        holder.mTxtCaption.setText(String.valueOf(summary.getTotal()));

        // Only positions 0 to 2 take the trophy branch, which hides the rank number and shows the
        // image instead.
        if (rankingMode == 1) {
            if (position >= 3) {
                holder.mIndicator.setBackgroundResource(R.drawable.bg_circle_grey);
                holder.imgContent.setVisibility(View.INVISIBLE);
            } else {
                holder.mIndicator.setVisibility(View.INVISIBLE);
                final @DrawableRes int resourceId = trophyResource(position);
                holder.imgContent.setImageResource(resourceId);
                holder.imgContent.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mIndicator.setBackgroundResource(R.drawable.bg_circle_grey);
        }
        return convertView;
    }

    /**
     * Maps positions 0, 1 and 2 to the three trophy drawables and any other value to 0. getView
     * only calls it for positions below 3.
     */
    private @DrawableRes int trophyResource (int trophy) {
        switch (trophy) {
            case 0:
                return R.drawable.trophy_01;
            case 1:
                return R.drawable.trophy_02;
            case 2:
                return R.drawable.trophy_03;
        }
        return 0;
    }

    protected RankingSwastaAdapter() {
        super(null);
    }

}
