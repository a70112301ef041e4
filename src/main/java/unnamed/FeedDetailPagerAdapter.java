/*
 * Pager adapter that shows one FeedDetailFragment per post, flagging the page at mainIndex as the
 * main content. setViewPager must run before removeItem, because removeItem reads and moves the
 * pager's current page. instantiateItem and destroyItem keep a position-to-fragment map in step
 * with the pages the pager holds, and getFragment reads that map. Because getItemPosition always
 * answers POSITION_NONE, each replace or remove rebuilds every page from the current list.
 */
package unnamed;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.features.feed.FeedDetailFragment;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

public class FeedDetailPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The adapter's own list; replaceItems copies into it, so later changes to the caller's list
     * do not reach the pager.
     */
    private List<Post2> items = new ArrayList<>();
    private ViewPager viewPager;
    private int mainIndex = -1;
    /**
     * Holds only the pages currently instantiated, keyed by their position.
     */
    private final SparseArray<Fragment> pages = new SparseArray<>();

    public FeedDetailPagerAdapter(FragmentManager fm, int mainIndex) {
        super(fm);
        this.mainIndex = mainIndex;
    }

    /**
     * Besides storing the pager, this binds the adapter to it and installs the page transformer;
     * removeItem cannot work until this has run.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.setAdapter(this);
        this.viewPager.setPageTransformer(false, new ViewPagerTransformer());
    }

    @Override public Fragment getItem(int position) {
        return createFragment(position);
    }

    public BaseSupportFragment createFragment(int position) {
        // Only the page whose index equals mainIndex gets the main flag; with a mainIndex of -1 no
        // page does.
        boolean isMain = position == mainIndex;

        Bundle bundle = new Bundle();
        // Throws IndexOutOfBoundsException when position lies outside the item list.
        bundle.putParcelable(Post2.class.getSimpleName(), items.get(position));
        bundle.putBoolean("FeedDetailFragment.IsMainContent", isMain);
        return FeedDetailFragment.newInstance(bundle);
    }

    @Override public int getCount() {
        return items.size();
    }

    public void replaceItems(List<Post2> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void replaceItem(Post2 item) {
        this.items.clear();
        this.items.add(item);
        notifyDataSetChanged();
    }

    public void removeItem(Post2 item) {
        int oldItem = viewPager.getCurrentItem();
        int newItem = items.indexOf(item);
        // The transformer is detached while pages are rebuilt after the removal
        viewPager.setPageTransformer(false, null);
        items.remove(item);
        notifyDataSetChanged();
        // Example: viewing page 3 and removing the post at index 1 shifts the viewed post to index
        // 2, so the pager steps back to 2 to stay on it. Removing the viewed post itself (newItem
        // equal to oldItem) does not step back, and the next post slides into that index.
        boolean rollbackPosition =  oldItem > 0
                && oldItem > newItem;
        if (rollbackPosition) {
            viewPager.setCurrentItem(oldItem - 1, false);
        }
        // Restores the transformer that setViewPager installed, now that the pages have been
        // rebuilt.
        viewPager.setPageTransformer(false, new ViewPagerTransformer());
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Records the fragment so getFragment can find it by position until destroyItem drops it.
        pages.put(position, fragment);
        return fragment;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        pages.remove(position);
        super.destroyItem(container, position, object);
    }

    /** The created page at position, or null when the pager holds none there. */
    public Fragment getFragment(int position) {
        return pages.get(position);
    }

    // Makes every page get recreated on notifyDataSetChanged
    @Override public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
