/*
 * Hosts the member list of one community in a container layout with an arrow-state toolbar. start
 * packs the Community into the intent extras. onCreate reads it back and places a
 * KelurahanMemberFragment built from its code and district; without a Community it shows an error
 * toast and finishes.
 */
package org.evriro.android.features.kelurahan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;

import unnamed.BaseActivity2;
import unnamed.BundleUtil;
import unnamed.Community;
import android.support.v4.content.ContextCompat;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.ToastHelper;

public class KelurahanMemberAct extends BaseActivity2 {
    @Bind(R.id.toolbar) Toolbar mToolbar;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);

        // Setup Toolbar
        setupToolbarTitleRes(mToolbar, R.string.members);
        getSupportActionBar().setElevation(0);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        toolbarController.setColor(ContextCompat.getColor(this, R.color.blue500));

        // Initialize Fragment
        Bundle extras = getIntent().getExtras();
        Community kelurahan = BundleUtil.getParcelable(extras, Community.class);
        if (kelurahan != null) {
            // commitAllowingStateLoss lets the transaction proceed even after state has been
            // saved, at the cost of the change not being restored with that state.
            getFragmentManagerCompat().beginTransaction()
                    .replace(R.id.lyContainer, KelurahanMemberFragment.newInstance(kelurahan.getCode(), kelurahan.getDistrict()))
                    .commitAllowingStateLoss();
        } else {
            ToastHelper.show(R.string.error_unknown);
            finish();
        }
    }

    /**
     * Counterpart of the read in onCreate: the extras come from BundleUtil.toBundle so that
     * getParcelable can find the Community there.
     */
    public static void start(Context context, Community kelurahan) {
        Intent intent = new Intent(context, KelurahanMemberAct.class)
                .putExtras(BundleUtil.toBundle(kelurahan));
        context.startActivity(intent);
    }
}
