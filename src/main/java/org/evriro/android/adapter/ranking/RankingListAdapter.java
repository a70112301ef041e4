/*
 * Renders leaderboard entries as ranked rows with a title, an optional description and a report
 * total. sortMode is fixed at construction and picks the description: the kelurahan for 1, the
 * kecamatan for 0 and none otherwise. highlightMode can be changed through setHighlightMode and
 * decides whether the first three positions show trophy images instead of their rank number.
 * Holders are kept in each row's tag and reused when the list recycles a row.
 */
package org.evriro.android.adapter.ranking;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;

import unnamed.BaseListAdapter;
import unnamed.LeaderboardEntry;
import unnamed.ReportSummary;
import android.support.v4.content.ContextCompat;

public class RankingListAdapter extends BaseListAdapter<LeaderboardEntry> {
    private int sortMode = -1;
    private int highlightMode = -1;
    private boolean enabled;

    public RankingListAdapter(Context context, int sortMode, int mode, boolean enabled) {
        super(context);
        this.sortMode = sortMode;
        this.enabled = enabled;
        this.highlightMode = mode;
    }

    /**
     * The refresh rebinds the visible rows so the trophy display follows the new mode at once.
     */
    public void setHighlightMode(int highlightMode) {
        this.highlightMode = highlightMode;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        KelurahanViewHolder holder;

        if (view == null) {
            view = inflater.inflate(R.layout.list_item_kelurahan, parent, false);
            holder = new KelurahanViewHolder(view);
        } else {
            holder = (KelurahanViewHolder) view.getTag();
            // The trophy is hidden on reuse because the non-highlight branch below never touches
            // imgContent. Without this, a trophy from an earlier top-three row could stay visible.
            holder.imgContent.setVisibility(View.INVISIBLE);
        }

        LeaderboardEntry m = items.get(position);
        ReportSummary summary = m.getReport();

        // The rank number is written first; the highlight branch may clear it again for the top
        // three.
        holder.mIndicator.setText(String.valueOf(m.getRank()));
        holder.mIndicator.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        holder.mTxtTitle.setText(m.getNama());

        // Mode 1 always shows a description, using "-" when the kelurahan is empty.
        if (sortMode == 1) {
            holder.mTxtDesc.setVisibility(View.VISIBLE);
            String kec = TextUtils.isEmpty(m.getKelurahan()) ? "-" : m.getKelurahan();
            holder.mTxtDesc.setText(kec);
        } else if (sortMode == 0) {
            if (!TextUtils.isEmpty(m.getNama())) {
                String[] words = m.getNama().split(" ");
                String nama = "";
                for (int i = 0; i < words.length; i++) {
                    if (words[i].isEmpty()) continue;
                    nama += words[i].charAt(0) + words[i].substring(Math.min(1, words[i].length() - 1), words[i].length() - 1).toLowerCase();
                    nama = nama + " ";
                }
                holder.mTxtTitle.setText(m.getNama());
            }
            if (!TextUtils.isEmpty(m.getKecamatan())) {
                holder.mTxtDesc.setVisibility(View.VISIBLE);
                String kec = m.getKecamatan();
                String[] words = kec.split(" ");
                kec = "";
                for (int i = 0; i < words.length; i++) {
                    if (words[i].isEmpty()) continue;
                    kec += words[i].charAt(0) + words[i].substring(Math.min(1, words[i].length() - 1), words[i].length() - 1).toLowerCase();
                    kec = kec + " ";
                }
                holder.mTxtDesc.setText(m.getKecamatan());
            } else {
                holder.mTxtDesc.setVisibility(View.GONE);
            }
        } else {
            // Any other sort mode has no description line.
            holder.mTxtDesc.setVisibility(View.GONE);
        }

        // A null summary leaves the caption blank.
        holder.mTxtCaption.setText(summary != null ? String.valueOf(summary.getTotal()) : "");

        // Highlighting is based on list position, not on getRank. Positions 0 to 2 get a white
        // circle with no number plus a trophy, and every later position gets a grey circle.
        if (highlightMode == 0) {
            if (position >= 3) {
                holder.mIndicator.setBackgroundResource(R.drawable.bg_circle_grey);
                holder.imgContent.setVisibility(View.INVISIBLE);
            } else {
                holder.mIndicator.setBackgroundResource(R.drawable.bg_circle_white);
                holder.mIndicator.setText(null);
                holder.imgContent.setImageResource(trophyResource(position));
                holder.imgContent.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mIndicator.setBackgroundResource(R.drawable.bg_circle_grey);
        }

        return view;
    }

    /**
     * Maps positions 0, 1 and 2 to the first, second and third trophy drawables. Any other
     * position returns 0, which is not a drawable id, so callers only pass positions below 3.
     */
    private int trophyResource(int position) {
        switch (position) {
            case 0:
                return R.drawable.trophy_01;
            case 1:
                return R.drawable.trophy_02;
            case 2:
                return R.drawable.trophy_03;
        }
        return 0;
    }

    /**
     * Binds the row views and stores itself as the row's tag, which getView reads back when the
     * row is recycled.
     */
    static class KelurahanViewHolder {
        @Bind(R.id.txtTitle) TextView mTxtTitle;
        @Bind(R.id.txtCaption) TextView mTxtCaption;
        @Bind(R.id.indicator) TextView mIndicator;
        @Bind(R.id.txtDesc) TextView mTxtDesc;
        @Bind(R.id.imgContent) ImageView imgContent;

        KelurahanViewHolder(View v) {
            ButterKnife.bind(this, v);
            v.setTag(this);
        }
    }
}
