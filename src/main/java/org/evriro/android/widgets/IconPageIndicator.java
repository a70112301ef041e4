/*
 * Draws a row of icon tabs for a ViewPager, mixing in extra tabs that have no page of their own,
 * and marks the selected tab. addExtraIcon fills two maps keyed by tab position, which
 * setViewPager then reads together with the adapter's IconTabProvider to build the tabs and attach
 * click and page-change listeners. A tab position and an adapter position differ by the number of
 * extra tabs at or before them, so the builder and PageSelectionListener each convert between the
 * two. setData updates the notification and "more" badges on their own.
 */
package org.evriro.android.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.evriro.android.R;

import unnamed.AppContext;
import unnamed.EventBus;
import unnamed.IconClickListenerFactory;
import unnamed.Logger;
import unnamed.NotificationResponse;
import unnamed.PageSelectedEvent;

public class IconPageIndicator extends RelativeLayout {
    public interface IconTabProvider {
        int getIconResId(int index);

        int getTitleResId(int index);
    }


    public interface IconClickListener {
        void onIconClicked(int index);
    }

    /**
     * When null, onIconClick does nothing, so the pager is not switched either.
     */
    private IconClickListener iconClickListener;

    @Bind(R.id.pager_item_container)
    ViewGroup mTabIndicator;

    @Bind(R.id.linearNotif)
    LinearLayout linearNotif;

    @Bind(R.id.linearMore)
    LinearLayout linearMore;

    @Bind(R.id.textViewNotif)
    TextView textViewNotif;

    @Bind(R.id.textViewMore)
    TextView textViewMore;

    /**
     * Created once and kept, so that a repeated setViewPager can remove this same instance before
     * adding it again.
     */
    private ViewPager.OnPageChangeListener pageListener;

    /**
     * Held weakly so the indicator does not keep the pager alive; onIconClick checks get() for
     * null.
     */
    private WeakReference<ViewPager> pagerRef;

    /**
     * Keys are tab positions, not adapter positions; values are icon resource ids.
     */
    private HashMap<Integer, Integer> extraIcons = new HashMap<>();
    /**
     * Same keys as extraIcons, mapped to title string resource ids.
     */
    private HashMap<Integer, Integer> extraTitles = new HashMap<>();


    private int normalColor;
    private int selectedColor;

    public IconPageIndicator(Context context) {
        this(context, null);
    }

    public IconPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.widget_icon_page_indicator, this);
        // In layout-preview edit mode the bound fields stay null.
        if(!isInEditMode()) {
            ButterKnife.bind(this);
        }
        normalColor = AppContext.getColor(R.color.home_color_default);
        selectedColor = AppContext.getColor(R.color.home_color_selected);
    }

    public void setIconButtonClickListener(IconClickListener listener) {
        this.iconClickListener = listener;
    }

    /**
     * A moreStatus of "N" shows the more badge with that text. A notification count of 0 hides its
     * badge, and counts of 100 or more show "99": 150 gives "99", 42 gives "42".
     */
    public void setData(NotificationResponse response){

        if (response.getMoreStatus().equalsIgnoreCase("N")){
            linearMore.setVisibility(LinearLayout.VISIBLE);
            textViewMore.setText(String.valueOf(response.getMoreStatus()));
        }
        else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            linearMore.setVisibility(LinearLayout.INVISIBLE);
        }

        if (response.getNotificationCount() == 0){
            linearNotif.setVisibility(LinearLayout.INVISIBLE);
        }
        else {
            linearNotif.setVisibility(LinearLayout.VISIBLE);
            if (response.getNotificationCount()>=100){
                textViewNotif.setText("99");
            }
            else {
                textViewNotif.setText(String.valueOf(response.getNotificationCount()));
            }

        }
    }

    /**
     * The adapter must implement IconTabProvider, or IllegalStateException is thrown; existing
     * tabs are removed so that calling this again rebuilds them.
     */
    public void setViewPager(ViewPager pager) {
        if (!(pager.getAdapter() instanceof IconTabProvider)) {
            throw new IllegalStateException("ViewPager adapter must implement IconTabProvider");
        }
        mTabIndicator.removeAllViews();

        IconTabProvider adapter = (IconTabProvider) pager.getAdapter();
        for (int i = 0; i < (pager.getAdapter().getCount()+extraIcons.size()); i++) {
            if(extraIcons.get(i) != null){

                    addExtraTabView(extraIcons.get(i), extraTitles.get(i), i);

            }
            else {
                // Map the tab position back to the adapter position, skipping extra tabs
                int adapterIdx = i;
                // Example with an extra tab at 2 and four pages: tabs 0 and 1 map to pages 0 and
                // 1, tab 2 is the extra, and tabs 3 and 4 map to pages 2 and 3.
                for(Map.Entry<Integer, Integer> entry : extraIcons.entrySet()) {
                    Integer k = entry.getKey();

                    if(k <= i) {
                        adapterIdx--;
                    }
                }
                addTabView(adapter.getIconResId(adapterIdx), adapter.getTitleResId(adapterIdx));
            }
        }


        // Listen for page changes to update the selected tab
        if (pageListener == null) {
            pageListener = new PageSelectionListener();
        }
        // Removing before adding keeps a repeated call from registering the listener twice.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        pagerRef = new WeakReference<>(pager);

        for (int i = 0; i < mTabIndicator.getChildCount(); i++) {
            LinearLayout child = (LinearLayout) mTabIndicator.getChildAt(i);
            int adapterIdx = i;
            // The count includes the tab's own key, so an extra tab at 2 gets pager index 1.
            for(Map.Entry<Integer, Integer> entry : extraIcons.entrySet()) {
                Integer k = entry.getKey();

                if(k <= i) {
                    adapterIdx--;
                }
            }

            int viewPagerIdx = adapterIdx;
            int tabIdx = i;

            child.setOnClickListener(IconClickListenerFactory.create(this, viewPagerIdx, tabIdx));
        }

        // Starts with the first tab marked.
        setIndicator(0);
    }
    /**
     * The listener receives the tab position, and the pager moves to viewPagerIdx unless the tab
     * position is 2. Nothing happens when no listener is set.
     */
    private void onIconClick(int viewPagerIdx, int index, View view) {
        Logger.log(Log.DEBUG, "Cek view" + viewPagerIdx + " " + index);
        if (iconClickListener != null) {
            iconClickListener.onIconClicked(index);

            Log.d("obrolan",String.valueOf(index));

            if (pagerRef.get() != null && index!=2) {
                pagerRef.get().setCurrentItem(viewPagerIdx);
            }
        }
    }


    /**
     * Must be called before setViewPager to take effect; reusing an index overwrites that index's
     * icon and title.
     */
    public void addExtraIcon(int index, int iconId, int titleId){
        extraIcons.put(index, iconId);
        extraTitles.put(index,titleId);
    }

    /**
     * Builds the same item layout as addTabView but takes explicit resources rather than asking
     * the adapter.
     */
    private void addExtraTabView(int icon, int title, int index){
        LinearLayout view = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.widget_icon_page_indicator_item, mTabIndicator, false);
        ImageView imgContent = (ImageView) ButterKnife.findById(view, R.id.imgContent);
        FontTextView txtContent = (FontTextView) ButterKnife.findById(view, R.id.txtContent);
        txtContent.setText(title);
        imgContent.setImageResource(icon);
        mTabIndicator.addView(view);
    }

    public void addTabView(int icon, int title) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.widget_icon_page_indicator_item, mTabIndicator, false);

        ImageView imgContent = (ImageView) ButterKnife.findById(view, R.id.imgContent);
        FontTextView txtContent = (FontTextView) ButterKnife.findById(view, R.id.txtContent);

        txtContent.setText(title);
        imgContent.setImageResource(icon);

        mTabIndicator.addView(view);
    }

    /**
     * Expects each item to be a LinearLayout whose first child is a RelativeLayout with the icon
     * ImageView at child index 1. The selected state lets state-list drawables restyle the icon.
     */
    private void setIndicator(int index) {
        for (int i = 0; i < mTabIndicator.getChildCount(); i++) {
            LinearLayout pagerItem = (LinearLayout) mTabIndicator.getChildAt(i);
            RelativeLayout rl = (RelativeLayout) pagerItem.getChildAt(0);
            rl.getChildAt(0);
            ImageView imageView = (ImageView) rl.getChildAt(1);

            // The tab at position 2 never shows a selected state
            if (i != 2) {
                if (i == index) {
                    imageView.setSelected(true);
                } else {
                    imageView.setSelected(false);
                }
            }

        }
    }

    /**
     * position is a tab position, extras included; GONE also removes the first child's layout
     * space.
     */
    public void setItemVisibility(int position, boolean show){
        LinearLayout child = (LinearLayout) mTabIndicator.getChildAt(position);
        RelativeLayout rl = (RelativeLayout) child.getChildAt(0);
        View view = rl.getChildAt(0);

        view.setVisibility(show ? VISIBLE : GONE);
    }

    class PageSelectionListener implements ViewPager.OnPageChangeListener {
        private PageSelectionListener() {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Only page 0 posts a PageSelectedEvent.
            if(position == 0){
                EventBus.post(new PageSelectedEvent(position));
            }

            // Map the adapter position to the tab position, counting extra tabs
            int real = position;
            // The loop bound grows with real, so consecutive extras are all counted. With an extra
            // at 2, position 2 finds key 2, real becomes 3, t=3 finds none, and tab 3 is marked.
            for(int t = 0; t <= real; t++) {
                if(extraIcons.containsKey(t)) {
                    real++;
                }
            }
            setIndicator(real);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Static entry point into the private onIconClick for callers outside this class.
     */
    public static void dispatchIconClick(IconPageIndicator indicatorView, int viewPagerIdx, int index, View view) {
        indicatorView.onIconClick(viewPagerIdx, index, view);
    }

}
