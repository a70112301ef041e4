/*
 * Builds a fixed two-bank list for the withdrawal screen. onCreateView inflates
 * fragment_withdrawal and binds mListView; onActivityCreated, which runs after it, fills a new
 * TopUpAdapter and attaches it to that list.
 */
package org.evriro.android.features.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.wallet.adapter.TopUpAdapter;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import unnamed.Bank;

/**
 * Lists the banks a withdrawal can be paid out to; rows have no click handling here.
 */
public class WithdrawalFragment extends BaseSupportFragment {
    public static WithdrawalFragment newInstance() {
        return new WithdrawalFragment();
    }

    TopUpAdapter adapter;

    @Bind(R.id.lvContent)
    ListView mListView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adapter = new TopUpAdapter(context);
        adapter.setItems(createBankItems());

        // mListView is set by ButterKnife.bind in onCreateView, which the framework runs before
        // onActivityCreated.
        mListView.setAdapter(adapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_withdrawal, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Makes a fresh list on each call, so a re-created activity gets a new adapter with the same
     * two banks, both using the blue label background.
     */
    private List<Bank> createBankItems(){
        List<Bank> bankItems = new ArrayList<>();
        bankItems.add(new Bank("BCA", R.drawable.bg_iv_label_blue));
        bankItems.add(new Bank("Mandiri", R.drawable.bg_iv_label_blue));
        return bankItems;
    }

}
