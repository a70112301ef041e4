/*
 * Hosts the public user ranking screen. onCreate sets up a blue toolbar titled "Ranking User" with
 * a back arrow, then puts a new RankingPublicFragment into lyContainer, replacing whatever
 * fragment it held. Each time the screen resumes it calls Session.getProfile.
 */
package org.evriro.android.features.ranking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.ui.fragments.ranking.RankingPublicFragment;

import unnamed.ActionBarHelper;
import unnamed.BaseActivity2;
import android.support.v4.content.ContextCompat;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.Session;

public class RankingSurveyorAct extends BaseActivity2{
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking_surveyor);
        ButterKnife.bind(this);

        setupToolbar(mToolbar);
        ActionBarHelper.setTitleBlue(this, "Ranking User");
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        toolbarController.setColor(ContextCompat.getColor(this, R.color.blue500));

        getFragmentManagerCompat().beginTransaction().replace(R.id.lyContainer, RankingPublicFragment.newInstance()).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile returned here is not kept or used by this activity.
        Session.getProfile();
    }

    /**
     * Opens the screen without extras; it needs no input to show the ranking.
     */
    public static void start(Context context) {
        Intent i = new Intent(context, RankingSurveyorAct.class);
        context.startActivity(i);
    }
}
