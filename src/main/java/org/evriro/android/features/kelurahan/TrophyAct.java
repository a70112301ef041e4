/*
 * Shows the trophy screen for one community. start packs the community into the intent extras, and
 * onCreate reads it back with the matching BundleUtil call. The community's getKdKel and
 * getDistrict values then build a TrophyFragment that goes into the container. Without a
 * community, the screen shows an error and closes.
 */
package org.evriro.android.features.kelurahan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.ui.fragments.trophy.TrophyFragment;

import unnamed.ActionBarHelper;
import unnamed.BundleUtil;
import unnamed.Community;
import android.support.v4.content.ContextCompat;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.ToastHelper;
import unnamed.BaseActivity2;

public class TrophyAct extends BaseActivity2 {

    @Bind(R.id.toolbar) Toolbar mToolbar;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);

        ActionBarHelper.setTitle(this, "Trophy");
        setupToolbar(mToolbar);
        getSupportActionBar().setElevation(0f);

        // customize toolbar
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        toolbarController.setColor(ContextCompat.getColor(this, R.color.blue500));

        Bundle args = getIntent().getExtras();
        Community kelurahan = BundleUtil.getParcelable(args, Community.class);
        // A null community means the extras did not carry one; the error toast and finish keep the
        // activity from showing an empty container.
        if (kelurahan != null) {
            Fragment frg = TrophyFragment.newInstance(
                    kelurahan.getKdKel(), kelurahan.getDistrict());
            getFragmentManagerFallback().beginTransaction()
                    .replace(R.id.lyContainer, frg)
                    .commitAllowingStateLoss();
        } else {
            ToastHelper.show(R.string.error_unknown);
            finish();
        }
    }

    /**
     * Pairs with onCreate: the extras come from BundleUtil.toBundle, which is the form the
     * getParcelable call there reads back.
     */
    public static void start(Context context, Community kelurahan) {
        context.startActivity(new Intent(context, TrophyAct.class)
                .putExtras(BundleUtil.toBundle(kelurahan)));
    }
}
