/*
 * Shows a full-screen image tutorial and then opens MainActivity. onCreate marks the tutorial as
 * shown and binds the views. It loads slide drawable ids from a typed array into pageResIds,
 * refreshes the adapter, and then sizes the indicator bar and registers listeners. Each page is an
 * ImageView that shows a decoded bitmap. A tap on a page or on the next button moves forward, and
 * on the last page any handled tap ends the tutorial. onPageSelected moves the button, hides it on
 * the last page, slides the indicator and updates currentPage, which the click handlers read.
 */
package org.evriro.android.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.evriro.android.R;

import android.support.v4.view.PagerAdapter;
import unnamed.BitmapDecoder;
import unnamed.FontProvider;
import unnamed.ResourceArrays;
import unnamed.ScreenUtils;
import unnamed.TutorialHelper;
import unnamed.ViewTinter;

public class TutorialAct extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    @Bind(R.id.indicator)
    View mIndicator;

    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    @Bind(R.id.btnNext)
    Button btnNext;

    /**
     * Starts at 0 and changes only in onPageSelected; clicks use it to pick the next page or to
     * finish.
     */
    private int currentPage;
    /**
     * getCount reads this list directly, so the adapter has to be notified after the list is
     * filled.
     */
    private List<Integer> pageResIds = new ArrayList<>();

    private TutorialPagerAdapter pagerAdapter;
    RelativeLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tips);
        ButterKnife.bind(this);
        TutorialHelper.create().markTutorialShown("Tutorial");
        rootLayout = (RelativeLayout) findViewById(R.id.relativeAll);
        // The root layout is hidden but still gets a click listener that ends the tutorial.
        rootLayout.setVisibility(View.GONE);
        btnNext.setTypeface(FontProvider.getTypeface(this));
        btnNext.setVisibility(View.VISIBLE);

        pagerAdapter = new TutorialPagerAdapter();
        mViewPager.setAdapter(pagerAdapter);

        ViewTinter.tint(btnNext, getResources().getColor(R.color.grey));

        loadTutorialPages();
    }

    private void loadTutorialPages() {
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("TutorialAct.FullTutorial", false)) {
        }

        TypedArray tutorialSlides = ResourceArrays.getTutorialSlides(this);


        for (int i = 0; i < tutorialSlides.length(); i++) {
            // Entries that are not resources are stored as -1.
            pageResIds.add(tutorialSlides.getResourceId(i, -1));
        }

        tutorialSlides.recycle();
        pagerAdapter.notifyDataSetChanged();
        // Must run after the list is filled, because the indicator width is divided by the page
        // count; an empty list makes that integer division throw.
        initViewsAndListeners();
    }

    private void initViewsAndListeners() {
        Point point = ScreenUtils.getScreenSize();
        mIndicator.setVisibility(View.VISIBLE);
        // The bar is the screen width minus 70 px, split evenly; a 1080 px screen with 5 pages
        // gives a width of 202.
        mIndicator.getLayoutParams().width = (point.x - 70) / pageResIds.size();
        // Clearing first stops a second call from registering this listener twice.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(this);
        btnNext.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
    }

    private void animateIndicator(int currentPage) {
        // Moves the bar by whole bar widths; with a width of 202, page 2 moves it to 404.
        int translationX = (mIndicator.getWidth() * currentPage);
        mIndicator.animate().translationX(translationX);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Empty
    }

    @Override
    public void onPageSelected(int position) {
        // On pages 1, 3 and 4 the button sits 220 dp from the top, centered; on other pages it is
        // pinned 32 dp above the bottom.
        if (position == 1 || position == 3 || position == 4) {
            RelativeLayout.LayoutParams buttonParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            buttonParam.topMargin = dpToPx(220);
            buttonParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            btnNext.setLayoutParams(buttonParam);
            btnNext.setPadding(dpToPx(48), dpToPx(8), dpToPx(48), dpToPx(8));
        } else {
            RelativeLayout.LayoutParams buttonParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            buttonParam.bottomMargin = dpToPx(32);
            buttonParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            buttonParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            btnNext.setLayoutParams(buttonParam);
            btnNext.setPadding(dpToPx(48), dpToPx(8), dpToPx(48), dpToPx(8));
        }
        // The last page has no next button; tapping the page ends the tutorial instead.
        if (position == pageResIds.size() - 1) {
            btnNext.setVisibility(View.GONE);
        } else {
            btnNext.setVisibility(View.VISIBLE);
        }
        this.currentPage = position;
        animateIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Empty
    }

    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Scales by screen density and truncates; at density 2.0, 220 dp becomes 440 px.
        return (int) (dp * (displayMetrics.density));
    }

    @Override
    public void onClick(View view) {
        // On the last page any handled click finishes. Before that, the root layout finishes and
        // the button jumps to the next page without animation.
        if (currentPage == pageResIds.size() - 1) {
            finishTutorial();
        } else if (view == rootLayout) {
            finishTutorial();
        } else if (view == btnNext) {
            mViewPager.setCurrentItem(currentPage + 1, false);
        }
    }

    private void finishTutorial() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        // Finishing means Back from MainActivity does not return to the tutorial.
        finish();
    }



    public class TutorialPagerAdapter extends PagerAdapter {

        private TutorialPagerAdapter() {
        }

        @Override
        public int getCount() {
            return pageResIds.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView view = (ImageView) getLayoutInflater().inflate(R.layout.fragment_tips, container, false);
            // Decodes the slide at a reduced sample size for a 480 by 960 target; FIT_XY then
            // stretches it to fill the view.
            view.setImageBitmap(BitmapDecoder.decodeSampledBitmap(getResources(), pageResIds.get(position), 480, 960));
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(view);
            view.setOnClickListener(v -> advancePage(v));
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view itself is the key object returned by instantiateItem.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        private void advancePage(View view) {
            if (currentPage == pageResIds.size() - 1) {
                finishTutorial();
            } else {
                mViewPager.setCurrentItem(currentPage + 1, false);
            }
        }
    }

    /**
     * Opens the tutorial from any context with a plain intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TutorialAct.class);
        context.startActivity(intent);
    }

    /** Static bridge for unnamed.TutorialNextClick. */
    public static void advancePageFrom(TutorialPagerAdapter adapter, View view) { adapter.advancePage(view); }
}
