/*
 * Shows the bank list for top-ups. onCreateView inflates fragment_topup and binds mListView, then
 * onActivityCreated, which the framework calls later, builds a TopUpAdapter over two fixed banks
 * and sets it on the list. No click handling is set up here.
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

public class TopUpFragment extends BaseSupportFragment {
    public static TopUpFragment newInstance() {
        return new TopUpFragment();
    }

    /**
     * A new adapter is made on each onActivityCreated call, and the list uses that one.
     */
    TopUpAdapter adapter;

    @Bind(R.id.lvContent)
    ListView mListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adapter = new TopUpAdapter(context);
        adapter.setItems(createBankItems());

        // This depends on onCreateView having already bound mListView.
        mListView.setAdapter(adapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topup, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Each call returns a new list of two fixed Bank entries, both using the same blue label
     * drawable.
     */
    private List<Bank> createBankItems(){
        List<Bank> bankItems = new ArrayList<>();
        bankItems.add(new Bank("BCA", R.drawable.bg_iv_label_blue));
        bankItems.add(new Bank("Mandiri", R.drawable.bg_iv_label_blue));
        return bankItems;
    }

}
