/*
 * Supplies five chat pages. The first three are region room pages built once in the constructor; a
 * message list page and a forum page are created on demand. Tab titles come from the current
 * Session profile. Tab views are inflated here so that the badge methods can later find the
 * imgNotif view inside each tab's custom view. Callers must install createTabView's views as the
 * tabs' custom views before calling setBadgeVisible or checkNotifBadgeVisibility.
 */
package unnamed;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.chat.MessageListFragment;
import org.evriro.android.features.chat.qiscus.PreChannelRoomFragment;
import org.evriro.android.features.forum.ForumListFragment;

public class ChatPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    /**
     * Holds exactly three fragments in CITY, DISTRIC, KELURAHAN order. getItem indexes this list
     * directly for positions 0 to 2, so this order decides which tab shows which region.
     */
    private List<PreChannelRoomFragment> fragments = new ArrayList<>();

    public ChatPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
        fragments.add(PreChannelRoomFragment.newInstance(PreChannelRoomFragment.RegionType.CITY));
        fragments.add(PreChannelRoomFragment.newInstance(PreChannelRoomFragment.RegionType.DISTRIC));
        fragments.add(PreChannelRoomFragment.newInstance(PreChannelRoomFragment.RegionType.KELURAHAN));
    }

    /**
     * Returns the live list, not a copy, so callers see and can change the same instances the
     * pager shows.
     */
    public List<PreChannelRoomFragment> getFragments() {
        return fragments;
    }

    /**
     * Positions 0 to 2 return the same stored instance every time. Position 3 and every other
     * position build a new fragment on each call, and with getCount at 5, position 4 is the forum
     * page.
     */
    @Override
    public Fragment getItem(int i) {
        Fragment fragment;
        switch (i){
            case 0:
                fragment = fragments.get(i);
                break;
            case 1:
                fragment = fragments.get(i);
                break;
            case 2:
                fragment = fragments.get(i);
                break;
            case 3:
                fragment = MessageListFragment.newInstance();
                break;
            default:
                fragment = ForumListFragment.newInstance();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // Five pages: the three stored fragments plus the message and forum pages from getItem.
        return 5;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String cs;
        switch (position) {
            case 0:
                // A null room name shows the fixed region name. Anything else shows '#' followed
                // by the name.
                cs = Session.getProfile().getKotaName() == null ? "Kota"
                        : "#" + Session.getProfile().getKotaName();
                break;
            case 1:
                // Same title pattern as the first tab, using getKecamatanName.
                cs = Session.getProfile().getKecamatanName() == null ? "Kecamatan"
                        : "#" + Session.getProfile().getKecamatanName();
                break;
            case 2:
                cs = Session.getProfile().getKelurahanName() == null ? "Kelurahan"
                        : "#" + Session.getProfile().getKelurahanName();
                break;
            case 3:
                cs = context.getString(R.string.chat);
                break;
            default:
                // Reached for position 4, the forum page.
                cs = "Forum";
                break;
        }
        return cs;
    }

    /**
     * Inflates without a parent, so the returned view is unattached until the caller sets it as a
     * tab's custom view.
     */
    public View createTabView(final int position) {
        final View tabView = LayoutInflater.from(context).inflate(R.layout.view_obrolan_tab, null);
        TextView title = (TextView) ButterKnife.findById(tabView, R.id.txtContent);
        ButterKnife.findById(tabView, R.id.imgNotif);
        title.setText(getPageTitle(position));

        return tabView;
    }

    public void setBadgeVisible(TabLayout tabHost, int position, boolean visible){
        // A tab with no custom view, or with one that lacks imgNotif, makes this throw a
        // NullPointerException. Tabs built with createTabView meet both needs.
        View tabView = tabHost.getTabAt(position).getCustomView();
        View imgNotif = tabView.findViewById(R.id.imgNotif);
        imgNotif.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean checkNotifBadgeVisibility(TabLayout tabHost){
        boolean isVisible = false;
        // Stops at the first tab whose badge is visible. With no tabs it returns false.
        for (int i=0; i < tabHost.getTabCount(); i++){
            Log.d("notifm", "checkNotifBadgeVisibility");
            View tabView = tabHost.getTabAt(i).getCustomView();
            View imgNotif = tabView.findViewById(R.id.imgNotif);
            if (imgNotif.getVisibility() == View.VISIBLE){
                isVisible = true;
                break;
            }
        }

        return isVisible;
    }

}
