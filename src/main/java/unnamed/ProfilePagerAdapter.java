package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import org.evriro.android.ui.fragments.profile.ProfileFragment;
import org.evriro.android.ui.fragments.profile.UserTimelineFragment;

/**
 * Pages of the signed-in user's own profile screen: the profile, then the user's posts. Keeps the
 * created pages so the screen can hand the loaded profile to the first one.
 */
public class ProfilePagerAdapter extends FragmentPagerAdapter {
    private final Fragment[] pages = new Fragment[2];

    public ProfilePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? ProfileFragment.newInstance(true) : UserTimelineFragment.newInstance(AppPrefs.getUid());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        pages[position] = fragment;
        return fragment;
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    /** The page at position, or null while it is not created yet. */
    public Fragment getFragment(int position) {
        return pages[position];
    }
}
