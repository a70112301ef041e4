/*
 * Lists Bank entries. A bank row is inflated only when no recycled view is passed in, and the
 * row's holder keeps its name text view and image view. Each call sets the bank's name and image
 * resource on them.
 */
package org.evriro.android.features.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import org.evriro.android.R;

import unnamed.Bank;
import unnamed.BaseListAdapter;
import unnamed.BaseViewHolder;

public class TopUpAdapter extends BaseListAdapter<Bank> {

    public TopUpAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        BalanceHistoryViewHolder holder;

        // A null view means a new row: inflate list_item_bank with attachToRoot false and build
        // its holder.
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_bank, parent, false);
            holder = new BalanceHistoryViewHolder(view);
        } else {
            // A recycled row's holder comes from its tag and must be this adapter's holder type
            // for the cast to work.
            holder = (BalanceHistoryViewHolder) view.getTag();
        }

        Bank bank = items.get(position);

        holder.mTxtName.setText(bank.getName());
        // getImageRes must return a drawable resource id, such as the label drawable TopUpFragment
        // passes in.
        holder.mImgBank.setImageResource(bank.getImageRes());
        
        return view;
    }

    static class BalanceHistoryViewHolder extends BaseViewHolder {
        @Bind(R.id.txtName)
        TextView mTxtName;

        @Bind(R.id.imgContent)
        ImageView mImgBank;

        BalanceHistoryViewHolder(View view) {
            super(view);
        }
    }
}
