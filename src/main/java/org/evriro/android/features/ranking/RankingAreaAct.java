/*
 * Hosts one area leaderboard fragment in a plain container under a blue arrow toolbar. start puts
 * a type string and a LeaderboardEntry into the Intent. onCreate sets up the toolbar, then
 * createContentFragment reads both values back. It titles the bar with the entry's getNama value
 * and chooses a fragment by type, which then replaces the container's content.
 */
package org.evriro.android.features.ranking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.ui.fragments.common.BaseGMSFragment;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;
import org.evriro.android.ui.fragments.ranking.RankingKecamatanFragment;
import org.evriro.android.ui.fragments.ranking.RankingKelurahanFragment;

import unnamed.ActionBarHelper;
import unnamed.BaseActivity2;
import unnamed.BundleUtil;
import android.support.v4.content.ContextCompat;
import unnamed.LeaderboardEntry;
import com.balysv.materialmenu.MaterialMenuDrawable;

public class RankingAreaAct extends BaseActivity2 {

    @Bind(R.id.toolbar) Toolbar mToolbar;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);

        setupToolbar(mToolbar);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        toolbarController.setColor(ContextCompat.getColor(this, R.color.blue500));

        showContentFragment();
    }

    private void showContentFragment() {
        // replace, rather than add, leaves exactly one fragment from this call in lyContainer.
        getSupportFragmentManager().beginTransaction().replace(R.id.lyContainer, createContentFragment()).commit();
    }

    private BaseSupportFragment createContentFragment() {
        Bundle b = getIntent().getExtras();
        // If the type extra is missing, it defaults to RAA_KELURAHAN.
        String type = b.getString(RAA_TYPE, RAA_KELURAHAN);
        LeaderboardEntry entry = BundleUtil.getParcelable(b, LeaderboardEntry.class);
        assert entry != null;

        ActionBarHelper.setTitleBlue(this, entry.getNama());

        BaseGMSFragment f;
        // A switch on a String compares with equals, so only an exact RAA_KELURAHAN gives
        // RankingKelurahanFragment. Every other value gets
        // RankingKecamatanFragment.newInstanceForArea.
        switch (type) {
            case RAA_KELURAHAN:
                f = RankingKelurahanFragment.newInstance(entry);
                break;
            default:
                f = RankingKecamatanFragment.newInstanceForArea(entry);
        }

        return f;
    }

    /**
     * Both keys are private, so other screens can only supply the type through start.
     */
    private static final String RAA_TYPE = "RAA.Type";
    private static final String RAA_KELURAHAN = "RAA.Kelurahan";

    /**
     * The entry is stored under LeaderboardEntry's simple class name. A null type becomes
     * RAA_KELURAHAN, because getString with a default also returns that default when the stored
     * value is null.
     */
    public static void start(Context context, String type, LeaderboardEntry entry) {
        context.startActivity(new Intent(context, RankingAreaAct.class)
                .putExtra(RAA_TYPE, type)
                .putExtra(LeaderboardEntry.class.getSimpleName(), entry));
    }
}
