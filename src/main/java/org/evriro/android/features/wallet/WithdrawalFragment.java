package org.evriro.android.features.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import org.evriro.android.R;

/**
 * Lists the banks a withdrawal can be paid out to: the top-up screen's bank list in the
 * withdrawal layout.
 */
public class WithdrawalFragment extends TopUpFragment {
    public static WithdrawalFragment newInstance() {
        return new WithdrawalFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_withdrawal, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
