/*
 * Hosts a stats screen. It sets up a back-arrow toolbar with the ranking title, reads a community
 * and a float array from the launching intent, and places a StatsFragment built from both into the
 * container.
 */
package org.evriro.android.features.kelurahan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.ui.fragments.stats.StatsFragment;

import unnamed.ActionBarHelper;
import unnamed.BundleUtil;
import unnamed.Community;
import android.support.v4.content.ContextCompat;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.BaseActivity2;

public class StatsAct extends BaseActivity2 {

    @Bind(R.id.toolbar) Toolbar mToolbar;

    /**
     * Static, so each StatsAct creation overwrites it and the value outlives the activity. It
     * holds the same array that is passed to the fragment.
     */
    public static float[] statsData;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);

        ActionBarHelper.setTitleBlue(this, R.string.ranking);
        setupToolbar(mToolbar);
        getSupportActionBar().setElevation(0f);

        // customize toolbar
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        toolbarController.setColor(ContextCompat.getColor(this, R.color.blue500));

        Community kelurahan = BundleUtil.getParcelable(getIntent().getExtras(), Community.class);
        statsData = getIntent().getFloatArrayExtra("data");

        Fragment frg = StatsFragment.newInstance(kelurahan, statsData);
        // Replace rather than add leaves a single fragment in the container, even when onCreate
        // runs again.
        getFragmentManagerCompat().beginTransaction()
                .replace(R.id.lyContainer, frg)
                .commitAllowingStateLoss();
    }

}
