/*
 * Fills the balance screen. onCreateView inflates fragment_balance and binds it, onActivityCreated
 * gives the list a history adapter over two fixed entries, and the withdrawal and top-up handlers
 * open their own screens. The list is ready in onActivityCreated because the framework calls
 * onCreateView before it.
 */
package org.evriro.android.features.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.wallet.adapter.BalanceHistoryAdapter;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import unnamed.BalanceHistory;

public class BalanceFragment extends BaseSupportFragment {
    public static BalanceFragment newInstance() {
        return new BalanceFragment();
    }

    /**
     * A new adapter is made each time onActivityCreated runs, and the list uses that one.
     */
    BalanceHistoryAdapter historyAdapter;

    @Bind(R.id.lvContent)
    ListView mListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        historyAdapter = new BalanceHistoryAdapter(context);
        historyAdapter.setItems(createHistoryItems());
        // mListView is non-null here only because onCreateView has already bound it.
        mListView.setAdapter(historyAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_balance, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * This is called through the debounced listener the binder set up, not directly by the
     * framework.
     */
    @OnClick(R.id.menu_info_withdrawal)
    public void onWithdrawalClick(){
        // WithdrawalAct.start adds no new-task flag, so this context should belong to an Activity.
        WithdrawalAct.start(context);
    }

    @OnClick(R.id.menu_info_topup)
    public void onTopUpClick(){
        TopUpAct.start(context);
    }

    /**
     * Each call returns a new list of two hard-coded BalanceHistory entries, built from three
     * strings each; nothing is loaded from outside.
     */
    private List<BalanceHistory> createHistoryItems(){
        List<BalanceHistory> historyItems = new ArrayList<>();
        historyItems.add(new BalanceHistory("Pengisian Saldo Telah Berhasil Sebesar Rp. 100.000", "12 januari 2016", "Top Up"));
        historyItems.add(new BalanceHistory("Pembelian pulsa sebesar Rp. 100.000 telag berhasil", "12 januari 2016", "Pembelian"));
        return historyItems;
    }

}
