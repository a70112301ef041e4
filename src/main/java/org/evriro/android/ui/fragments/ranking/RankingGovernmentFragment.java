/*
 * Hosts one ranking page at a time, chosen by administrative level from the options menu. Its view
 * is a bare FrameLayout with id lyContainer. selectLevel builds the page fragment for a level and
 * swaps it into that container. It keeps the page as a RankingPage so setSortType can forward
 * sorting to it. KELURAHAN is shown first, selected in onActivityCreated.
 */
package org.evriro.android.ui.fragments.ranking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.evriro.android.R;
import org.evriro.android.ui.fragments.common.BaseGMSFragment;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import unnamed.AdminLevel;
import unnamed.RankingPage;

public class RankingGovernmentFragment extends BaseSupportFragment {

    private RankingPage currentPage;
    private AdminLevel rankingLevel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout container2 = new FrameLayout(context);
        // replace locates the container by this id, so the id must be set before any page is
        // selected.
        container2.setId(R.id.lyContainer);
        return container2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /** One item a level; choosing one shows that level's ranking. */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        for (AdminLevel level : AdminLevel.values()) {
            // The item id and the order are the level's ordinal, which onOptionsItemSelected turns
            // back into the level.
            menu.add(Menu.NONE, level.ordinal(), level.ordinal(), level.name());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids at or above the number of levels belong to other menu items and go to the
        // superclass.
        if (item.getItemId() >= AdminLevel.values().length) {
            return super.onOptionsItemSelected(item);
        }
        selectLevel(AdminLevel.values()[item.getItemId()]);
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        selectLevel(AdminLevel.KELURAHAN);
    }

    public void selectLevel(AdminLevel level) {
        // Choosing the level already shown does nothing, so the current page and its loaded list
        // are kept.
        if (rankingLevel == null || rankingLevel != level) {

            BaseSupportFragment fragment;
            // The cast requires every page that createFragment returns to implement RankingPage.
            currentPage = (RankingPage) (fragment = createFragment(level));
            rankingLevel = level;

            // commit runs the swap asynchronously; the previous page is removed when the
            // transaction executes.
            getFragmentManagerCompat().beginTransaction()
                    .replace(R.id.lyContainer, fragment)
                    .commit();
        }
    }

    /**
     * Maps each of the five listed levels to its page fragment; any other value leaves the result
     * null.
     */
    private BaseSupportFragment createFragment(AdminLevel type) {
        BaseGMSFragment fragment = null;
        switch (type) {
            case KELURAHAN:
                fragment = RankingKelurahanFragment.newInstance();
                break;
            case KECAMATAN:
                fragment = RankingKecamatanFragment.newInstance();
                break;
            case KOTAMADYA:
                fragment = RankingKotaFragment.newInstance();
                break;
            case DINAS:
                fragment = RankingDinasFragment.newInstance();
                break;
            case STAFF:
                fragment = RankingStaffDinasFragment.newInstance();
                break;
        }
        return fragment;
    }

    /**
     * Passes the sorting chosen on the ranking screen to the ranking of the shown level.
     */
    public void setSortType(int sortType) {
        // Before the first level is selected, the sort type is dropped.
        if (currentPage != null) {
            currentPage.setSortType(sortType);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
