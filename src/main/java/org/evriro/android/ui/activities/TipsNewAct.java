/*
 * Runs a five-page intro pager with one dot indicator per page and a final button that leads to
 * login. ScreenPagerAdapter makes a ScreenSlideFragment for each position. The fragment inflates
 * that page's layout and calls back into the activity to set up the first screen (center box
 * animation and stored X) and the last screen (round view and button). The page change listener
 * tracks scroll direction, fades the dot row near the end, moves the selected dot, and sets the
 * parallaxActive and pagerIdle fields that ParallaxPageTransformer reads. The transformer is
 * installed only after the first screen has been laid out, and only on a fresh start.
 */
package org.evriro.android.ui.activities;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

import org.evriro.android.R;
import org.evriro.android.features.auth.LoginAct;
import org.evriro.android.widgets.tips.ThirdScreenView;

import unnamed.AnimationTechnique;
import unnamed.AttentionAnimator;
import unnamed.BaseActivity2;
import unnamed.ViewTinter;

public class TipsNewAct extends BaseActivity2 {

    /**
     * Sets the length of the indicator array and the adapter count; the position checks for 3 and
     * 4 elsewhere assume five pages.
     */
    private static int TIP_SCREEN_COUNT = 5;
    /**
     * Tint applied to the lets-go button on the last screen.
     */
    private static final int accentColor = Color.parseColor("#176aac");
    private ViewPager pager;
    private TextView[] indicators;
    private LinearLayout indicatorLayout;
    private Drawable pagerBackground;

    private ImageView centerBox;

    /**
     * Set to true when page 1 is selected and back to false when the pager settles idle with page
     * 0 last selected; the transformer offsets the second screen only while this is false.
     */
    private boolean parallaxActive;
    private float lastPageOffset;
    /**
     * True while the user scrolls toward higher pages, worked out in onPageScrolled from the
     * change in offset and position.
     */
    private boolean pageDirectionChanged;
    private int lastPageIndex;
    private ThirdScreenView roundView;
    private RelativeLayout letsGoButton;
    /**
     * Holds the center box X recorded after its first layout, so selecting page 1 can put the box
     * back there.
     */
    private HashMap<ImageView, Float> centerBoxXs = new HashMap<>();
    /**
     * Stays -1 until page 0 or 1 is selected; no other page is ever recorded here.
     */
    private int lastSelectedPage = -1;
    /**
     * False from the start of a drag until the pager is idle again; settling leaves it unchanged.
     */
    private boolean pagerIdle = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips_new);

        setupViews();
    }

    private void setupViews() {
        pager = (ViewPager) findViewById(R.id.pager);
        pagerBackground = pager.getBackground();
        indicatorLayout = (LinearLayout) findViewById(R.id.indicator_layout);
        pager.setAdapter(new ScreenPagerAdapter(getSupportFragmentManager()));

        createIndicators();
        addPageChangeListener(pager);

        // Moves the pager to the end of its parent's child order so it draws above its siblings.
        pager.bringToFront();
    }


    private void createIndicators() {
        indicators = new TextView[TIP_SCREEN_COUNT];
        for (int i = 0; i < indicators.length; i++) {
            indicators[i] = new TextView(this);
            indicators[i].setWidth((int) getResources().getDimension(R.dimen.view_padding_12dp));
            indicators[i].setHeight((int) getResources().getDimension(R.dimen.view_padding_12dp));
            indicators[i].setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A right margin only, so the dots sit in a row with a gap after each one.
            params.setMargins(0, 0, (int) getResources().getDimension(R.dimen.view_padding_horizontal), 0);
            indicators[i].setLayoutParams(params);

            indicators[i].setBackgroundResource(R.drawable.rounded_cell_unselected);
            indicatorLayout.addView(indicators[i]);
        }
        // Page 0 is the pager's first item, so its dot starts out selected.
        indicators[0].setBackgroundResource(R.drawable.rounded_cell_selected);
        indicators[0].setGravity(Gravity.CENTER);
    }

    private void addPageChangeListener(ViewPager pager) {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            int startPage = TipsNewAct.this.pager.getCurrentItem();

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // A rising offset on the same page, or a falling offset after moving to a higher
                // position, means forward motion. For example, 0.3 then 0.5 on page 1 gives true,
                // and 0.9 on page 1 then 0.1 on page 2 also gives true. A falling offset otherwise
                // gives false, and an unchanged offset keeps the old value.
                if (positionOffset > lastPageOffset && position == lastPageIndex ||
                        (positionOffset < lastPageOffset && position > lastPageIndex)) {
                    pageDirectionChanged = true;
                } else if (positionOffset < lastPageOffset) {
                    pageDirectionChanged = false;
                }

                lastPageOffset = positionOffset;
                lastPageIndex = position;
                // At position 3 the indicator row fades as the offset grows toward the last page; an
                // offset of 0.25 gives alpha 0.75. On the last page it stays hidden.
                if (position == 3) indicatorLayout.setAlpha(1f - positionOffset);
                else if (position == 4) indicatorLayout.setAlpha(0f);
            }

            @Override
            public void onPageSelected(int position) {

                if (position == 0)
                    lastSelectedPage = 0;
                if (position == 1) {
                    lastSelectedPage = 1;
                    parallaxActive = true;
                    // Going to page 1 turns the second-screen offset off and moves the first
                    // screen's box back to its recorded X.
                    restoreCenterBoxPosition();
                }

                // Clears every dot, then marks the new one; position always fits because the
                // adapter count equals the indicator count.
                for (int i = 0; i < indicators.length; i++)
                    indicators[i].setBackgroundResource(R.drawable.rounded_cell_unselected);

                indicators[position].setBackgroundResource(R.drawable.rounded_cell_selected);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    pagerIdle = false;
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    pagerIdle = true;
                }
                // roundView is null until the last screen has been inflated, so rotation is only
                // gated once it exists.
                if (roundView != null)
                    roundView.setRotatingPermission(pagerIdle);
                // Turns parallax off once the pager comes to rest after page 0 was selected.
                if (lastSelectedPage == 0 && state == ViewPager.SCROLL_STATE_IDLE) {
                    parallaxActive = false;
                }
            }
        });
    }

    private void restoreCenterBoxPosition() {
        // If no X was stored yet, get returns null and unboxing it to float throws; centerBox is
        // also null before the first screen exists. Either exception is logged and the box stays
        // where it is.
        try {
            centerBox.setX(centerBoxXs.get(centerBox));
        } catch (Exception ex) {
            Log.e("get started : ", ex + "");
        }
    }

    private void applyParallaxOffset(float fraction, int width) {
        // With fraction 0.5 and width 1000, the x offset is 75 and the y offset is 250; both are 0
        // at fraction 1.
        float xOffset = (float) ((1 - fraction) * 0.15 * width);
        float yOffset = (float) ((1 - fraction) * 0.5 * width);
    }

    private void setupFirstScreen(View rootView, final Bundle savedInstanceState) {
        centerBox = (ImageView) rootView.findViewById(R.id.center_box);

        TextView titleText = (TextView) rootView.findViewById(R.id.title_text);
        TextView descText = (TextView) rootView.findViewById(R.id.desc_text);

        // Plays the Tada attention animation for 1.5 seconds on the center box.
        AttentionAnimator.create(AnimationTechnique.Tada)
                .setDuration(1500L).playOn(centerBox);

        // Posting waits until after layout, so getX returns the laid-out position instead of 0.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                saveCenterBoxPosition(savedInstanceState);
            }
        });
    }

    private void saveCenterBoxPosition(Bundle savedInstanceState) {
        centerBoxXs.put(centerBox, centerBox.getX());
        // Skipped when restoring from saved state; true asks the pager to draw its pages in
        // reverse order.
        if (savedInstanceState == null)
            pager.setPageTransformer(true, new ParallaxPageTransformer());
    }

    View.OnClickListener letsGoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.letsgo:
                    // Starts the round view's exit animation, then waits 500 ms on a background
                    // thread before opening login and finishing, so the animation can play.
                    roundView.animateExit();
                    Thread t = new Thread() {
                        @Override
                        public void run() {
                            try {
                                sleep(500);
                                LoginAct.start(TipsNewAct.this);
                                finish();
                                // Replaces the default activity transition with a fade.
                                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                            }
                            catch (Exception ex) {

                            }
                        }
                    };
                    t.start();
                    break;
            }
        }
    };

    private void setupLastScreen(View rootView, final Bundle savedInstanceState) {
        roundView = (ThirdScreenView) rootView.findViewById(R.id.round_view);
        letsGoButton = (RelativeLayout) rootView.findViewById(R.id.letsgo);
        ViewTinter.tint(letsGoButton, accentColor);
        letsGoButton.setOnClickListener(letsGoClickListener);
        // Gives the round view this activity.
        roundView.setContext(this);
    }

    /**
     * Static, as the support library requires of fragments; it reaches the activity's setup methods
     * and fields through getActivity().
     */
    @SuppressLint("ValidFragment")
    public static class ScreenSlideFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The fragment must be attached to a TipsNewAct, or this cast throws.
            TipsNewAct host = (TipsNewAct) getActivity();
            // The position comes from the arguments set in getItem, which the framework keeps when
            // it recreates the fragment.
            int pos = getArguments().getInt("position");
            int layoutResId = getLayoutResId(pos);

            // Overwritten by every page inflation, so the field holds the most recently created
            // page.
            host.currentPageView = (ViewGroup) inflater.inflate(layoutResId, container, false);

            if (pos == 0) host.setupFirstScreen(host.currentPageView, savedInstanceState);
            // Only the first and last pages need extra setup; the middle pages are layout only.
            if (pos == 4) host.setupLastScreen(host.currentPageView, savedInstanceState);

            return host.currentPageView;
        }

        private int getLayoutResId(int pos) {
            // Positions outside 0 to 4 return 0.
            int layoutResId = 0;
            if (pos == 0) layoutResId = R.layout.fragment_tips_news_1;
            else if (pos == 1) layoutResId = R.layout.fragment_tips_news_2;
            else if (pos == 2) layoutResId = R.layout.fragment_tips_news_3;
            else if (pos == 3) layoutResId = R.layout.fragment_tips_news_4;
            else if (pos == 4) layoutResId = R.layout.fragment_tips_news_5;
            return layoutResId;
        }
    }

    /**
     * Shared with ScreenSlideFragment, which writes it before each setup call.
     */
    ViewGroup currentPageView;

    /**
     * Drives per-page effects from each page's fraction, where 0 is centered and -1 or 1 is one
     * page away. Which page is which is told apart by child ids.
     */
    class ParallaxPageTransformer implements ViewPager.PageTransformer {

        private ParallaxPageTransformer() {
        }

        @Override
        public void transformPage(View page, float fraction) {
            int pageWidth = page.getWidth();

            if (pageDirectionChanged && page.findViewById(R.id.center_box) != null) {

            }

            if (!pageDirectionChanged && page.findViewById(R.id.center_box_second) != null) {

            }

            // Pages more than one width away, and a NaN fraction, get no effect.
            if (fraction < -1 || !(fraction <= 1))
                return;

            if (!parallaxActive && page.findViewById(R.id.center_box_second) != null) {
                applyParallaxOffset(fraction, pageWidth);
            }
            // The third screen's round view follows the scroll only while the pager is not idle.
            if (!pagerIdle && page.findViewById(R.id.center_box_third) != null) {
                roundView.onPageTransform(fraction, pageWidth);
            }
        }
    }

    class ScreenPagerAdapter extends FragmentStatePagerAdapter {

        public ScreenPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Creates a new fragment for each call; FragmentStatePagerAdapter saves and restores
            // its state, and the position travels in the arguments.
            Fragment f = new ScreenSlideFragment();
            Bundle args = new Bundle();

            args.putInt("position", position);
            f.setArguments(args);
            return f;
        }

        @Override
        public int getCount() {
            return TIP_SCREEN_COUNT;
        }
    }
}
