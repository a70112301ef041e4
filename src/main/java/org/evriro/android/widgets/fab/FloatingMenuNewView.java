/*
 * Runs a full-screen drag-to-choose menu whose icon is dragged onto one of three option buttons. A
 * touch-down on the FAB image starts a drag and calls show, which attaches drag listeners, plays a
 * colour reveal from the close button's position, then scales the menu items in. The option
 * handlers grow a button, its shadow and its label on drag-enter. On drop they set clickedOnDrop
 * and fire the button's click. handleDragEvent tracks drag coordinates, and on exit or drop
 * animateFabDrop hides the menu, slides the icon off the bottom, then puts it back and may show an
 * error popup. state, the cached revealOffset and iconLocation, and clickedOnDrop are shared
 * across these steps.
 */
package org.evriro.android.widgets.fab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BaseInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import at.markushi.ui.RevealColorView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import org.evriro.android.R;
import org.evriro.android.widgets.PoppyErrorView;

import unnamed.CloseDragListeners;
import android.support.v4.content.ContextCompat;
import unnamed.QrowdfundingDragListeners;
import unnamed.ReportDragListeners;
import unnamed.RevealClickListeners;
import unnamed.ReviewDragListeners;
import unnamed.ViewTinter;

/**
 * beginDrag and the dragging, dragX and dragY fields used below come from DragContainer.
 */
public class FloatingMenuNewView extends DragContainer {

    /**
     * Called with true once the reveal has finished and the items start scaling in. Called with
     * false when the closing animation of relativeNewIconFab ends.
     */
    public interface OnMenuListener {
        void onMenuStateChanged(boolean visible);
    }

    /**
     * Tint applied to the six layout rows in init.
     */
    private static final int highlightColor = Color.parseColor("#1E88E5");
    /**
     * Shared by every instance. animateMenuWithListener uses overshoot when opening and accelerate
     * when closing.
     */
    private static final OvershootInterpolator overshootInterpolator = new OvershootInterpolator();
    private static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();

    private OnMenuListener menuListener;
    /**
     * Offset from the reveal view to the close button, computed once in the first show. hideMenu
     * reads it without a null check, so hide relies on show having run first.
     */
    private Point revealOffset;

    /**
     * Screen position of the FAB image captured on the first show. After a drop, the icon is
     * returned here.
     */
    private int[] iconLocation;

    /**
     * Read from R.color.primary in init, outside edit mode.
     */
    private int revealColor;
    // 1 = open, 2 = closed
    private int state = 2;

    @Bind(R.id.revealView) RevealColorView mRevealColorView;
    @Bind(R.id.btn_fab_post_review) ImageButton mBtnFabPostReview;
    @Bind(R.id.btn_fab_post_report) ImageButton mBtnFabPostReport;
    @Bind(R.id.btn_fab_post_close) ImageButton mImgClose;
    @Bind(R.id.btn_fab_qrowdfunding) ImageButton mBtnQrowdfunding;
    @Bind(R.id.imgTitle) ImageView mImgTitle;
    @Bind(R.id.btn_fab_post_fab) ImageView mImgQlueBi;
    @Bind(R.id.poppyErrorView) PoppyErrorView mPoppyErrorView;

    @Bind(R.id.imgShadowReview)
    ImageView mImgShadowReview;
    @Bind(R.id.imgShadowReport)
    ImageView mImgShadowReport;
    @Bind(R.id.imgShadowQrowdfunding)
    ImageView mImgShadowQrowdfunding;
    @Bind(R.id.text_fab_post_report)
    TextView mTextPostReport;
    @Bind(R.id.text_fab_post_review)
    TextView mTextPostReview;
    @Bind(R.id.text_fab_qrowdfunding)
    TextView mTextQrowdfunding;
    @Bind(R.id.relativeNewIconFab)
    RelativeLayout relativeNewIconFab;
    @Bind(R.id.lyPostinganUmum)
    LinearLayout lyPostinganUmum;
    @Bind(R.id.lyMintaTolong)
    LinearLayout lyMintaTolong;
    @Bind(R.id.lyJualBeliPinjam)
    LinearLayout lyJualBeliPinjam;
    @Bind(R.id.lyTanyaTetangga)
    LinearLayout lyTanyaTetangga;
    @Bind(R.id.lyReviewTempat)
    LinearLayout lyReviewTempat;
    @Bind(R.id.lyLaporPermasalahan)
    LinearLayout lyLaporPermasalahan;

    /**
     * Set by an option's drop handler before it fires the click. The drop animation's end callback
     * reads it to skip the error popup, then resets it.
     */
    private boolean clickedOnDrop = false;

    /**
     * Delegates with defStyleAttr 0 so init runs once through the three-argument constructor.
     */
    public FloatingMenuNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMenuNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Returns v2's screen position minus v1's, that is, v2 in v1's coordinates. For example, v1 at
     * (0, 100) and v2 at (500, 1700) give (500, 1600).
     */
    private static Point offsetBetween(View v1, View v2) {
        int[] location = new int[2];
        v1.getLocationOnScreen(location);
        int[] value = new int[2];
        v2.getLocationOnScreen(value);

        value[0] -= location[0];
        value[1] -= location[1];

        return new Point(value[0], value[1]);
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding looks the ids up among the
     * children just inflated. In the layout editor isInEditMode is true, so resource lookups and
     * listener and tint setup are skipped.
     */
    private void init() {
        inflate(getContext(), R.layout.widget_floating_menu_new_view, this);
        ButterKnife.bind(this);

        if(!isInEditMode()) {
            revealColor = ContextCompat.getColor(getContext(), R.color.primary);

            mRevealColorView.setOnClickListener(RevealClickListeners.create(this));

            // setItemState(false) sets clickability off and scales to 1. setItemAlpha(true) then
            // sets those same scales to 0. The net start is items at scale 0 and not clickable.
            setItemState(false);
            setItemAlpha(true);
            setFabButtonVisibility(View.GONE);
            mPoppyErrorView.setCancelable(false);
            mPoppyErrorView.setIcon(R.drawable.ic_connect_white);

            // Shadows start collapsed so that a drag-enter can grow them from 0 to 1.
            mImgShadowReport.animate().scaleX(0f).scaleY(0f).start();
            mImgShadowReview.animate().scaleX(0f).scaleY(0f).start();
            mImgShadowQrowdfunding.animate().scaleX(0f).scaleY(0f).start();

            ViewTinter.tint(lyReviewTempat, highlightColor);
            ViewTinter.tint(lyPostinganUmum, highlightColor);
            ViewTinter.tint(lyMintaTolong, highlightColor);
            ViewTinter.tint(lyJualBeliPinjam, highlightColor);
            ViewTinter.tint(lyTanyaTetangga, highlightColor);
            ViewTinter.tint(lyLaporPermasalahan, highlightColor);
        }
    }

    /**
     * The binder routes close-button clicks here, and the body does nothing. Closing the menu goes
     * through onCloseTapped, which dispatchCloseTapped reaches.
     */
    @OnClick(R.id.btn_fab_post_close)
    void onCloseClick() {
        // Do nothing
    }

    private void onCloseTapped(View view) {
        hide();
    }

    /**
     * On ACTION_DOWN this starts the drag with the pressed view, null extra arguments and flags 0,
     * then opens the menu. Returning true claims the gesture. Every other action returns false.
     */
    @OnTouch(R.id.btn_fab_post_fab)
    boolean onFabClick(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            beginDrag(view, null, null, 0);
            show();
            return true;
        }
        return false;
    }

    /**
     * The three option buttons, the title and the labels are set GONE whatever the argument. Only
     * the shadows and relativeNewIconFab follow visibility. Drag listeners are attached only when
     * VISIBLE, and each show creates fresh ones that replace the earlier listeners.
     */
    private void setFabButtonVisibility(final int visibility) {
        mBtnFabPostReview.setVisibility(View.GONE);
        mBtnFabPostReport.setVisibility(View.GONE);
        mBtnQrowdfunding.setVisibility(View.GONE);
        mImgTitle.setVisibility(View.GONE);
        mTextPostReport.setVisibility(View.GONE);
        mTextPostReview.setVisibility(View.GONE);
        mTextQrowdfunding.setVisibility(View.GONE);

        mImgShadowReport.setVisibility(visibility);
        mImgShadowReview.setVisibility(visibility);
        mImgShadowQrowdfunding.setVisibility(visibility);

        relativeNewIconFab.setVisibility(visibility);

        if (visibility == View.VISIBLE) {
            mBtnFabPostReview.setOnDragListener(ReviewDragListeners.create(FloatingMenuNewView.this));
            mBtnFabPostReport.setOnDragListener(ReportDragListeners.create(FloatingMenuNewView.this));
            mBtnQrowdfunding.setOnDragListener(QrowdfundingDragListeners.create(FloatingMenuNewView.this));
            mImgClose.setOnDragListener(CloseDragListeners.create());
        }
    }

    /**
     * Both animate() calls return the same ViewPropertyAnimator, so X and Y scale run together: up
     * to 1.2 in 150 ms on enter, back to 1 with overshoot in 200 ms on exit. It returns true for
     * every action so the view keeps receiving the drag's later events.
     */
    private static boolean scaleIconOnDrag(View view, DragEvent event) {
        ImageButton imageButton = (ImageButton) view;

        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_ENTERED:
                imageButton.animate().scaleX(1.2f).setInterpolator(new AccelerateInterpolator()).setDuration(150L).start();
                imageButton.animate().scaleY(1.2f).setInterpolator(new AccelerateInterpolator()).setDuration(150L).start();

                break;
            case DragEvent.ACTION_DRAG_EXITED:
                imageButton.animate().scaleX(1f).setInterpolator(new OvershootInterpolator()).setDuration(200L).start();
                imageButton.animate().scaleY(1f).setInterpolator(new OvershootInterpolator()).setDuration(200L).start();

                break;
        }

        return true;
    }

    /**
     * On enter, the review shadow grows from 0 to 1, the button to 1.2, and the label to 1.05
     * while rising 10 px. Exit reverses each of these. Returning true for all actions keeps this
     * view in the drag.
     */
    private boolean onReviewDrag(View view, DragEvent event) {

        ImageButton imageButton = (ImageButton) view;

        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_ENTERED:
                mImgShadowReview.animate().scaleX(1f).scaleY(1f).setInterpolator(new AccelerateInterpolator()).setDuration(150L).start();
                imageButton.animate().scaleX(1.2f).scaleY(1.2f).setInterpolator(new AccelerateInterpolator()).setDuration(150L).start();
                mTextPostReview.animate().scaleX(1.05f).scaleY(1.05f).translationY(-10).setInterpolator(new AccelerateInterpolator()).setDuration(150L).start();
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                mImgShadowReview.animate().scaleX(0f).scaleY(0f).setInterpolator(new OvershootInterpolator()).setDuration(150L).start();
                imageButton.animate().scaleX(1f).scaleY(1f).setInterpolator(new OvershootInterpolator()).setDuration(200L).start();
                mTextPostReview.animate().scaleX(1f).scaleY(1f).translationY(0).setInterpolator(new OvershootInterpolator()).setDuration(200L).start();

                break;
            case DragEvent.ACTION_DROP:
                // The flag must be set before the click so that animateFabDrop's end callback sees
                // it and suppresses the popup.
                clickedOnDrop = true;
                imageButton.callOnClick();
                break;
        }

        return true;
    }

    /**
     * Same enter, exit and drop handling as onReviewDrag, applied to the report shadow and label.
     */
    private boolean onReportDrag(View view, DragEvent event) {

        ImageButton imageButton = (ImageButton) view;

        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_ENTERED:
                mImgShadowReport.animate().scaleX(1f).scaleY(1f).setInterpolator(new AccelerateInterpolator()).setDuration(150L).start();
                imageButton.animate().scaleX(1.2f).scaleY(1.2f).setInterpolator(new AccelerateInterpolator()).setDuration(150L).start();
                mTextPostReport.animate().scaleX(1.05f).scaleY(1.05f).translationY(-10).setInterpolator(new AccelerateInterpolator()).setDuration(150L).start();
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                mImgShadowReport.animate().scaleX(0f).scaleY(0f).setInterpolator(new OvershootInterpolator()).setDuration(150L).start();
                imageButton.animate().scaleX(1f).scaleY(1f).setInterpolator(new OvershootInterpolator()).setDuration(200L).start();
                mTextPostReport.animate().scaleX(1f).scaleY(1f).translationY(0).setInterpolator(new OvershootInterpolator()).setDuration(200L).start();

                break;
            case DragEvent.ACTION_DROP:
                clickedOnDrop = true;
                imageButton.callOnClick();
                break;
        }

        return true;
    }

    /**
     * Same pattern as onReviewDrag for the Qrowdfunding button, its shadow and its label.
     */
    private boolean onQrowdfundingDrag(View view, DragEvent event) {
        ImageButton imageButton = (ImageButton) view;

        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_ENTERED:
                mImgShadowQrowdfunding.animate().scaleX(1f).scaleY(1f).setInterpolator(new AccelerateInterpolator()).setDuration(150L).start();
                imageButton.animate().scaleX(1.2f).scaleY(1.2f).setInterpolator(new AccelerateInterpolator()).setDuration(150L).start();
                mTextQrowdfunding.animate().scaleX(1.05f).scaleY(1.05f).translationY(-10).setInterpolator(new AccelerateInterpolator()).setDuration(150L).start();
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                mImgShadowQrowdfunding.animate().scaleX(0f).scaleY(0f).setInterpolator(new OvershootInterpolator()).setDuration(150L).start();
                imageButton.animate().scaleX(1f).scaleY(1f).setInterpolator(new OvershootInterpolator()).setDuration(200L).start();
                mTextQrowdfunding.animate().scaleX(1f).scaleY(1f).translationY(0).setInterpolator(new OvershootInterpolator()).setDuration(200L).start();
                break;
            case DragEvent.ACTION_DROP:
                clickedOnDrop = true;
                imageButton.callOnClick();
                break;
        }

        return true;

    }

    /**
     * Makes the shadows and icon container visible and wires the drag listeners. It then computes
     * the cached offsets on the first call only, so later layout moves are not picked up.
     */
    public void show() {
        setFabButtonVisibility(View.VISIBLE);

        if (revealOffset == null)
            revealOffset = offsetBetween(mRevealColorView, mImgClose);

        if (iconLocation == null) {
            iconLocation = new int[2];
            mImgQlueBi.getLocationOnScreen(iconLocation);
        }

        // state is set before the reveal starts so its end callback can tell whether hide ran
        // meanwhile.
        state = 1;

        // Reveals revealColor outward from the close button's position over 250 ms.
        mRevealColorView.reveal(revealOffset.x, revealOffset.y, revealColor, 0, 250, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // If hide ran during the 250 ms reveal, state is 2 and the items must neither
                // scale in nor be reported as visible.
                if (state != 1) {
                    return;
                }
                animateMenu(true);
                if (menuListener != null) {
                    menuListener.onMenuStateChanged(true);
                }
            }
        });
    }

    public void hide() {
        hideMenu(null);
    }

    /**
     * state is set to 2 first, so a pending reveal callback from show bails out. The caller's
     * listener runs before menuListener.
     */
    private void hideMenu(final Animator.AnimatorListener listener) {
        state = 2;

        setFabButtonVisibility(View.GONE);
        // Collapses the reveal toward the same point used by show, over 250 ms.
        mRevealColorView.hide(revealOffset.x, revealOffset.y, 0, 0, 250, null);

        animateMenuWithListener(false, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
                if (menuListener != null) {
                    menuListener.onMenuStateChanged(false);
                }
            }
        });
    }

    /**
     * Holds one listener and replaces any earlier one. null is accepted because both call sites
     * check for it.
     */
    public void setOnMenuListener(OnMenuListener listener) {
        menuListener = listener;
    }

    /**
     * Any listener passed here is dropped, so no click listener is registered on the menu itself.
     */
    @Override
    public void setOnClickListener(final OnClickListener listener) {
    }

    private void animateMenu(boolean animateIn) {
        animateMenuWithListener(animateIn, null);
    }

    /**
     * setItemState first snaps the items to their start scale and clickability, then each animates
     * to scale. Opening goes from 0 to 1 in 200 ms with overshoot. Closing goes from 1 to 0 in 150
     * ms while alpha also fades to 0.
     */
    private void animateMenuWithListener(boolean animateIn, final Animator.AnimatorListener listener) {

        setItemState(animateIn);
        final BaseInterpolator interpolator = animateIn ? overshootInterpolator : accelerateInterpolator;
        final float scale = animateIn ? 1.0f : 0.0f;
        final int animateDuration = animateIn ? 200 : 150;

        if(!animateIn) {
            mTextPostReview.animate().alpha(0f).setDuration(animateDuration);
            mBtnFabPostReview.animate().alpha(0f).setDuration(animateDuration);
            mTextPostReport.animate().alpha(0f).setDuration(animateDuration);
            mBtnFabPostReport.animate().alpha(0f).setDuration(animateDuration);
            mTextQrowdfunding.animate().alpha(0f).setDuration(animateDuration);
            mBtnQrowdfunding.animate().alpha(0f).setDuration(animateDuration);
            mImgClose.animate().alpha(0f).setDuration(animateDuration);
            relativeNewIconFab.animate().alpha(0f).setDuration(animateDuration);

            mImgShadowReview.animate().alpha(0f).scaleX(0f).scaleY(0f).setDuration(animateDuration);
            mImgShadowReport.animate().alpha(0f).scaleX(0f).scaleY(0f).setDuration(animateDuration);
            mImgShadowQrowdfunding.animate().alpha(0f).scaleX(0f).scaleY(0f).setDuration(animateDuration);
        } else {
            // Closing leaves alpha at 0, so opening restores full opacity at once rather than
            // fading it in.
            mTextPostReview.setAlpha(1f);
            mBtnFabPostReview.setAlpha(1f);
            mTextPostReport.setAlpha(1f);
            mBtnFabPostReport.setAlpha(1f);
            mTextQrowdfunding.setAlpha(1f);
            mBtnQrowdfunding.setAlpha(1f);
            mImgClose.setAlpha(1f);
            relativeNewIconFab.setAlpha(1f);

            mImgShadowReview.setAlpha(1f);
            mImgShadowReport.setAlpha(1f);
            mImgShadowQrowdfunding.setAlpha(1f);
        }

        mTextPostReview.animate().setDuration(animateDuration).scaleX(scale).scaleY(scale).setInterpolator(interpolator);
        mBtnFabPostReview.animate().setDuration(animateDuration).scaleX(scale).scaleY(scale).setInterpolator(interpolator);
        // The report pair starts 100 ms later. The close button and relativeNewIconFab start at
        // 200 ms, making a staggered cascade.
        mTextPostReport.animate().setDuration(animateDuration).scaleX(scale).scaleY(scale).setInterpolator(interpolator).setStartDelay(100);
        mBtnFabPostReport.animate().setDuration(animateDuration).scaleX(scale).scaleY(scale).setInterpolator(interpolator).setStartDelay(100);
        mTextQrowdfunding.animate().setDuration(animateDuration).scaleX(scale).scaleY(scale).setInterpolator(interpolator);
        mBtnQrowdfunding.animate().setDuration(animateDuration).scaleX(scale).scaleY(scale).setInterpolator(interpolator);
        mImgClose.animate().setDuration(animateDuration).scaleX(scale).scaleY(scale).setInterpolator(interpolator).setStartDelay(200);
        // Only the last-starting view carries the listener, so it fires as the whole cascade ends.
        // Because ViewPropertyAnimator keeps its listener, the null passed by animateMenu clears
        // one left from a previous hide.
        relativeNewIconFab.animate().setDuration(animateDuration).scaleX(scale).scaleY(scale).setInterpolator(interpolator).setStartDelay(200).setListener(listener);
    }

    /**
     * Sets the starting scale and whether the three option buttons and the reveal view accept
     * clicks.
     */
    private void setItemState(boolean animateIn) {
        setItemAlpha(animateIn);
        mBtnFabPostReview.setClickable(animateIn);
        mBtnFabPostReport.setClickable(animateIn);
        mBtnQrowdfunding.setClickable(animateIn);
        mRevealColorView.setClickable(animateIn);
    }

    /**
     * Sets scale, not alpha. true (about to open) gives 0, and false gives 1.
     */
    private void setItemAlpha(boolean animateIn) {
        mTextPostReview.setScaleX(animateIn ? 0f : 1f);
        mBtnFabPostReview.setScaleX(animateIn ? 0f : 1f);
        mTextPostReport.setScaleX(animateIn ? 0f : 1f);
        mBtnFabPostReport.setScaleX(animateIn ? 0f : 1f);
        mTextQrowdfunding.setScaleX(animateIn ? 0f : 1f);
        mBtnQrowdfunding.setScaleX(animateIn ? 0f : 1f);
        mImgClose.setScaleX(animateIn ? 0f : 1f);
        relativeNewIconFab.setScaleX(animateIn ? 0f : 1f);

        mTextPostReview.setScaleY(animateIn ? 0f : 1f);
        mBtnFabPostReview.setScaleY(animateIn ? 0f : 1f);
        mTextPostReport.setScaleY(animateIn ? 0f : 1f);
        mBtnFabPostReport.setScaleY(animateIn ? 0f : 1f);
        mTextQrowdfunding.setScaleY(animateIn ? 0f : 1f);
        mBtnQrowdfunding.setScaleY(animateIn ? 0f : 1f);
        mImgClose.setScaleY(animateIn ? 0f : 1f);
        relativeNewIconFab.setScaleY(animateIn ? 0f : 1f);
    }

    /**
     * Centres the icon on (x, y) within its parent. For example, x 300 with width 120 gives setX
     * 240. dragging is cleared before hide.
     */
    private void animateFabDrop(float x, float y) {
        mImgQlueBi.setX(x - mImgQlueBi.getWidth() / 2);
        mImgQlueBi.setY(y - mImgQlueBi.getHeight() / 2);
        dragging = false;
        hide();
        invalidate();

        Display display = ((WindowManager) mImgQlueBi.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;

        AnimatorSet tween = new AnimatorSet();
        // The animator is built on this view, but the set's setTarget below redirects it to the
        // icon. Its final y, screen height plus icon height, leaves the icon fully below the
        // screen over 500 ms.
        tween.play(ObjectAnimator.ofFloat(FloatingMenuNewView.this, "y", height + mImgQlueBi.getHeight()));
        tween.setDuration(500);
        tween.setInterpolator(new FastOutLinearInInterpolator());
        tween.setTarget(mImgQlueBi);
        tween.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator transition) {

            }

            @Override
            public void onAnimationEnd(Animator transition) {
                // Only when the menu is still closed is the icon moved back to its stored screen
                // spot, converted to parent coordinates and raised by a quarter of its height. For
                // example, iconLocation (900, 1600), parent at (0, 200) and height 160 give (900,
                // 1360).
                if (state == 2) {
                    int[] parentLocation = new int[2];
                    ((View) mImgQlueBi.getParent()).getLocationOnScreen(parentLocation);
                    mImgQlueBi.setX(iconLocation[0] - parentLocation[0]);
                    mImgQlueBi.setY(iconLocation[1] - parentLocation[1] - (mImgQlueBi.getHeight() / 4));
                }

                // A drop that fired no option shows the alert. The flag is reset either way for
                // the next drag.
                if(!clickedOnDrop) {
                    mPoppyErrorView.setMessage(R.string.alert_fab_qluebie);
                    mPoppyErrorView.show();
                }
                clickedOnDrop = false;
            }

            @Override
            public void onAnimationCancel(Animator transition) {

            }

            @Override
            public void onAnimationRepeat(Animator transition) {

            }
        });
        tween.start();
    }

    /**
     * Other actions just record the event's coordinates. STARTED subtracts this view's screen
     * position and marks the drag active. EXITED reuses the stored position, and DROP uses the
     * event's own. A redraw is requested after every event.
     */
    @Override
    public void handleDragEvent(DragEvent event) {
        switch (event.getAction()) {
            default:
                dragX = event.getX();
                dragY = event.getY();
                break;

            case DragEvent.ACTION_DRAG_STARTED:
                int[] location = new int[2];
                getLocationOnScreen(location);
                dragX = event.getX() - location[0];
                dragY = event.getY() - location[1];
                dragging = true;
                break;

            case DragEvent.ACTION_DRAG_EXITED:
                // Exit events carry no coordinates, so the last known drag position is used.
                animateFabDrop(dragX, dragY);
                break;

            case DragEvent.ACTION_DROP:
                animateFabDrop(event.getX(), event.getY());
                break;
        }
        invalidate();
    }

    /**
     * Returns 1 while open and 2 while closed.
     */
    public int getState() {
        return state;
    }

    /**
     * Returns the close button, not the dragged FAB image.
     */
    public ImageButton getFAB() {
        return mImgClose;
    }

    /**
     * These static dispatchers take the menu explicitly, so code holding a reference can reach its
     * private handlers.
     */
    public static void dispatchCloseTapped(FloatingMenuNewView menu, View view) {
        menu.onCloseTapped(view);
    }

    /**
     * Needs no menu instance, because scaleIconOnDrag only animates the view it is given.
     */
    public static boolean onFabIconDrag(View view, DragEvent event) {
        return FloatingMenuNewView.scaleIconOnDrag(view, event);
    }

    public static boolean dispatchReviewDrag(FloatingMenuNewView menu, View view, DragEvent event) {
        return menu.onReviewDrag(view, event);
    }

    public static boolean dispatchReportDrag(FloatingMenuNewView menu, View view, DragEvent event) {
        return menu.onReportDrag(view, event);
    }

    public static boolean dispatchQrowdfundingDrag(FloatingMenuNewView menu, View view, DragEvent event) {
        return menu.onQrowdfundingDrag(view, event);
    }
}
