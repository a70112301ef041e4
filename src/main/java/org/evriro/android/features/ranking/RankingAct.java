/*
 * Shows ranking pages in a ViewPager with a tab strip, plus a collapsible sorting list whose
 * chosen position is pushed to the pager adapter. onCreate binds the views and creates the pager
 * adapter before the tabs, because tab titles come from it. It then shifts the sort button and
 * indicator up once they are measured. Tapping the button or changing pages drives animateSorting,
 * which fades and slides the list. Picking a sort item collapses the list, shows the item's label
 * on the button and calls setSorting.
 */
package org.evriro.android.features.ranking;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import org.evriro.android.R;
import org.evriro.android.adapter.ranking.RankingSortingAdapter;

import unnamed.ActionBarHelper;
import unnamed.BaseActivity2;
import android.support.v4.content.ContextCompat;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.SectionsPagerAdapter;

public class RankingAct extends BaseActivity2 implements ViewPager.OnPageChangeListener {

    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.pager) ViewPager mViewPager;
    @Bind(R.id.imgIndicator) ImageView mIndicator;
    @Bind(R.id.lvSorting) ListView mSortingView;
    @Bind(R.id.btnExpand) TextView mBtnExpandSorting;
    @Bind(R.id.indicator) TabLayout mPagerIndicator;

    /**
     * Created in onCreate before setupTabs, which reads page titles from it. It also receives the
     * chosen sorting position.
     */
    private SectionsPagerAdapter pagerAdapter;
    private RankingSortingAdapter sortingAdapter;

    private boolean sortingExpanded = false;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);
        ButterKnife.bind(this);

        setupToolbar(mToolbar);
        ActionBarHelper.setTitleBlue(this, R.string.ranking);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        toolbarController.setColor(ContextCompat.getColor(this, R.color.blue500));

        pagerAdapter = new SectionsPagerAdapter(this, getFragmentManagerCompat());
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby pages does not rebuild them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        // Must run after setAdapter, because setupWithViewPager builds its tabs from the adapter's
        // pages.
        setupTabs();

        sortingAdapter = new RankingSortingAdapter(this);
        mSortingView.setAdapter(sortingAdapter);

        // Shift the sort button and indicator up by the button's height once it has been measured.
        mBtnExpandSorting.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes this run only once. Returning false cancels
                // the current draw, so the views first appear already shifted.
                mBtnExpandSorting.getViewTreeObserver().removeOnPreDrawListener(this);
                // The height is only known after layout. For example, a 48px button ends at
                // translationY -48, and so does the indicator.
                mBtnExpandSorting.setTranslationY(-mBtnExpandSorting.getHeight());
                mIndicator.setTranslationY(-mBtnExpandSorting.getHeight());
                return false;
            }
        });
    }

    /**
     * Replaces each tab's default view with an inflated one. Tab 0 starts styled and marked
     * selected to match the pager's first page.
     */
    private void setupTabs() {
        mPagerIndicator.setupWithViewPager(mViewPager);
        for (int i = 0; i < mPagerIndicator.getTabCount(); i++) {
            TabLayout.Tab tab = mPagerIndicator.getTabAt(i);

            View tabView;
            if (i == 0) {
                tabView = createTabView(i, true);
                tabView.setSelected(true);
            }else {
                tabView = createTabView(i, false);
            }
            tab.setCustomView(tabView);
        }
    }

    /**
     * Called from onPageSelected. It restyles every tab's custom view from setupTabs, and only
     * selectedPosition gets the balloon background.
     */
    private void highlightTab(int selectedPosition) {
        for (int i = 0; i < mPagerIndicator.getTabCount(); i++) {
            TabLayout.Tab tab = mPagerIndicator.getTabAt(i);
            TextView title = (TextView) tab.getCustomView().findViewById(R.id.text_tab_title_ranking);
            if (i == selectedPosition) {
                title.setText(pagerAdapter.getPageTitle(i));
                title.setTextColor(ContextCompat.getColor(this, R.color.blue500));
                title.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_white_ballon));
            }else {
                title.setText(pagerAdapter.getPageTitle(i));
                title.setTextColor(ContextCompat.getColor(this, R.color.blue500));
                title.setBackground(null);
            }
        }
    }

    /**
     * The selected flag only decides whether the balloon background is set; text and colour are
     * the same either way.
     */
    public View createTabView(int position, boolean selected) {

        View v = LayoutInflater.from(this).inflate(R.layout.text_tab_view_ranking, null);
        TextView title = (TextView) v.findViewById(R.id.text_tab_title_ranking);
        if (selected){
            title.setText(pagerAdapter.getPageTitle(position));
            title.setTextColor(ContextCompat.getColor(this, R.color.blue500));
            title.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_white_ballon));
        }else{
            title.setText(pagerAdapter.getPageTitle(position));
            title.setTextColor(ContextCompat.getColor(this, R.color.blue500));
            title.setBackground(null);
        }

        return v;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * position is the list index reported by the item-click listener. The same index picks the
     * button label and is passed to setSorting.
     */
    @OnItemClick(R.id.lvSorting) public void onSelectRankingClick(AdapterView<?> p, View view, int position, long id) {
        animateSorting(false);
        mBtnExpandSorting.setText(sortingAdapter.getItem(position));
        pagerAdapter.setSorting(position);
    }

    @OnClick(R.id.btnExpand) public void toggleSorting() {
        // Uses the list's current shown state instead of a stored flag: a visible list collapses
        // and a hidden one expands.
        animateSorting(!mSortingView.isShown());
    }

    /**
     * Showing animates to alpha 1 and translationY 0. Hiding animates to alpha 0 and slides up by
     * the list's height, for example to -300 for a 300px list. The list becomes VISIBLE when an
     * expand starts so its fade-in is seen, and GONE only after a collapse ends. When an expand
     * ends, the button text resets to ranking_.
     */
    private void animateSorting(final boolean show) {
        float alpha = show ? 1f : 0f;
        float translationY = !show ? -mSortingView.getHeight() : 0;
        mSortingView.animate()
                .alpha(alpha)
                .translationY(translationY)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (show) mSortingView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!show) mSortingView.setVisibility(View.GONE);
                        else mBtnExpandSorting.setText(R.string.ranking_);
                    }
                });
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        highlightTab(i);
        // Invalidating the menu makes onCreateOptionsMenu run again for the new page.
        supportInvalidateOptionsMenu();
        // Every page change collapses the sorting list, even if it was already hidden.
        animateSorting(false);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Passes no extras, so every launch starts with the same pages and sorting list.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RankingAct.class));
    }
}
