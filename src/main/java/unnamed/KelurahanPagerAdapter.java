package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.Toolbar;

import org.evriro.android.features.kelurahan.KelurahanProfileFragment;

/**
 * The kelurahan screen's page: the kelurahan's profile, which fades the screen's toolbar in as its
 * header scrolls away. Feed groups, members and trophies open from it as their own screens.
 */
public class KelurahanPagerAdapter extends FragmentPagerAdapter {
    private final Community kelurahan;
    private final Toolbar toolbar;

    public KelurahanPagerAdapter(Community kelurahan, FragmentManager fragmentManager, Toolbar toolbar) {
        super(fragmentManager);
        this.kelurahan = kelurahan;
        this.toolbar = toolbar;
    }

    @Override
    public Fragment getItem(int position) {
        return KelurahanProfileFragment.newInstance(kelurahan, toolbar);
    }

    @Override
    public int getCount() {
        return 1;
    }
}
