package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import org.evriro.android.R;
import org.evriro.android.ui.fragments.profile.UserProfileFragment;
import org.evriro.android.ui.fragments.profile.UserTimelineFragment;

/**
 * Pages of another user's profile screen: the profile itself, then the user's posts. Keeps the
 * created pages so the screen can hand the loaded profile to the first one.
 */
public class UserPagerAdapter extends FragmentPagerAdapter {
    private static final int[] TITLES = {R.string.profile, R.string.feed};

    private final Context context;
    private final String userId;
    private final Fragment[] pages = new Fragment[TITLES.length];

    public UserPagerAdapter(Context context, FragmentManager fragmentManager, String userId) {
        super(fragmentManager);
        this.context = context;
        this.userId = userId;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? UserProfileFragment.newInstance() : UserTimelineFragment.newInstance(userId);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        pages[position] = fragment;
        return fragment;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[position]);
    }

    /** The page at position, or null while it is not created yet. */
    public Fragment getFragmentAt(int position) {
        return pages[position];
    }
}
