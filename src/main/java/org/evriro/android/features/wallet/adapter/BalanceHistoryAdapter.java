/*
 * Lists BalanceHistory entries. Each row is inflated from list_item_balance_history only when no
 * recycled view is passed in, and its holder keeps the three text views so reused rows skip the
 * lookups. Every call writes the entry's title, timestamp and content into those views.
 */
package org.evriro.android.features.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import org.evriro.android.R;

import unnamed.BalanceHistory;
import unnamed.BaseListAdapter;
import unnamed.BaseViewHolder;

public class BalanceHistoryAdapter extends BaseListAdapter<BalanceHistory> {

    public BalanceHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        BalanceHistoryViewHolder holder;

        // A null view means a new row: inflate it with attachToRoot false so the list adds it, and
        // build its holder.
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_balance_history, parent, false);
            holder = new BalanceHistoryViewHolder(view);
        } else {
            // A recycled row's holder is read back from its tag, so the cast needs the tag to hold
            // a BalanceHistoryViewHolder.
            holder = (BalanceHistoryViewHolder) view.getTag();
        }

        // position is used as a direct index into items, so it must be below the item count.
        BalanceHistory balanceHistory = items.get(position);

        holder.mTxtTitle.setText(balanceHistory.getTitle());
        holder.mTxtTimestamp.setText(balanceHistory.getTimestamp());
        holder.mTxtContent.setText(balanceHistory.getContent());
        
        return view;
    }

    /**
     * Holds a row's three text views so they are looked up once per inflated row.
     */
    static class BalanceHistoryViewHolder extends BaseViewHolder {
        @Bind(R.id.txtTitle)
        TextView mTxtTitle;

        @Bind(R.id.txtContent)
        TextView mTxtContent;

        @Bind(R.id.txtTimeStamp)
        TextView mTxtTimestamp;

        BalanceHistoryViewHolder(View view) {
            super(view);
        }
    }
}
