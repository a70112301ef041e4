/*
 * A floating action menu driven by one drag gesture: pressing the fab image starts a drag and
 * opens the menu, which reveals a coloured background centred on the close button and scales in
 * three action buttons with labels. While the drag moves, each action button grows together with
 * its shadow and label when the drag enters it, and a drop on one sets suppressClick and runs its
 * click handler. A drop on the container, or the drag leaving it, places the fab at that point,
 * closes the menu and lets the fab fall off the screen; when the fall ends the fab goes back to
 * its recorded spot, and an error popup appears unless suppressClick was set. The state field is 1
 * while open and 2 while closed, revealCenter and fabScreenLocation are measured on the first open
 * and reused, so close relies on open having run at least once. A MenuStateListener hears about
 * each change only after the matching animation has ended.
 */
package org.evriro.android.widgets.fab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BaseInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import at.markushi.ui.RevealColorView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import org.evriro.android.R;
import org.evriro.android.widgets.PoppyErrorView;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.content.ContextCompat;

public class FloatingMenuView extends DragContainer {

    /**
     * Shared by all instances and used only in animateItems: overshoot when items appear,
     * accelerate when they disappear.
     */
    private static final OvershootInterpolator overshootInterpolator = new OvershootInterpolator();
    private static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Package-private so the view binder can assign them; all are filled by ButterKnife.bind in
     * initViews before anything else reads them.
     */
    @Bind(R.id.revealView) RevealColorView mRevealColorView;
    @Bind(R.id.btn_fab_post_review) ImageButton mBtnFabPostReview;
    @Bind(R.id.btn_fab_post_report) ImageButton mBtnFabPostReport;
    @Bind(R.id.btn_fab_qrowdfunding) ImageButton mBtnQrowdfunding;
    @Bind(R.id.btn_fab_post_close) ImageButton mImgClose;
    @Bind(R.id.imgTitle) ImageView mImgTitle;
    @Bind(R.id.btn_fab_post_fab) ImageView mImgQlueBi;
    @Bind(R.id.poppyErrorView) PoppyErrorView mPoppyErrorView;
    @Bind(R.id.imgShadowReview) ImageView mImgShadowReview;
    @Bind(R.id.imgShadowReport) ImageView mImgShadowReport;
    @Bind(R.id.imgShadowQrowdfunding) ImageView mImgShadowQrowdfunding;
    @Bind(R.id.text_fab_post_report) TextView mTextPostReport;
    @Bind(R.id.text_fab_post_review) TextView mTextPostReview;
    @Bind(R.id.text_fab_qrowdfunding) TextView mTextQrowdfunding;

    // 1 = open, 2 = closed
    private int state = 2;
    /**
     * Colour that the reveal in open fills the background with; read once in initViews.
     */
    private int primaryColor;
    /**
     * Offset of the close button from the reveal view's top-left corner, measured by computeOffset
     * on the first open and cached; close reads it without a null check, so it must be set by
     * then.
     */
    private Point revealCenter;
    /**
     * Screen position of the fab image taken on the first open; the end of the fall animation in
     * dropFab moves the fab back to it.
     */
    private int[] fabScreenLocation;
    /**
     * Set by a drop on an action button just before its click runs; the end of the fall animation
     * reads it to skip the error popup once and then clears it.
     */
    private boolean suppressClick = false;
    /**
     * Optional; null means nobody is told when the menu opens or closes.
     */
    private MenuStateListener menuListener;

    /**
     * Inflating and binding happen inside the constructor, so the bound fields are ready as soon
     * as the view exists.
     */
    public FloatingMenuView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public FloatingMenuView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Gives the position of to relative to from by subtracting their screen positions; for example
     * from at (0, 100) and to at (40, 160) gives (40, 60). The result is in from's own
     * coordinates, which is what the reveal on mRevealColorView needs.
     */
    private static Point computeOffset(View from, View to) {
        int[] location1 = new int[2];
        from.getLocationOnScreen(location1);
        int[] location2 = new int[2];
        to.getLocationOnScreen(location2);
        location2[0] -= location1[0];
        location2[1] -= location1[1];
        return new Point(location2[0], location2[1]);
    }

    /**
     * Inflates the layout into this container, then binds; binding must come second because the
     * views only exist after inflation. The rest is skipped in the layout editor and sets the
     * closed starting look.
     */
    private void initViews() {
        inflate(getContext(), R.layout.widget_floating_menu_view, this);
        ButterKnife.bind(this);
        if (!isInEditMode()) {
            primaryColor = ContextCompat.getColor(getContext(), R.color.primary);
            // Tapping the coloured background closes the menu, but only while setItemState has
            // made the reveal view clickable, which happens when items are shown.
            mRevealColorView.setOnClickListener(this::handleCloseClick);
            // setItemState(false) makes the items unclickable but leaves their scale at 1, so
            // setItemAlpha(true) follows to shrink them to 0.
            setItemState(false);
            setItemAlpha(true);
            setFabButtonVisibility(View.GONE);
            mPoppyErrorView.setActionVisible(false);
            mPoppyErrorView.setIcon(R.drawable.ic_connect_white);
            // The shadows start at zero size; only a drag entering an action button scales them
            // up.
            mImgShadowReport.animate()
                    .scaleX(0)
                    .scaleY(0)
                    .start();
            mImgShadowReview.animate()
                    .scaleX(0)
                    .scaleY(0)
                    .start();
            mImgShadowQrowdfunding.animate()
                    .scaleX(0)
                    .scaleY(0)
                    .start();
        }
    }

    private void handleCloseClick(View view) {
        close();
    }

    /**
     * The close button is not in this list, so it stays visible and only its scale decides whether
     * it shows. Drag listeners are attached each time the items become visible, replacing the ones
     * from the previous open.
     */
    private void setFabButtonVisibility(int visibility) {
        mBtnFabPostReview.setVisibility(visibility);
        mBtnFabPostReport.setVisibility(visibility);
        mBtnQrowdfunding.setVisibility(visibility);
        mImgTitle.setVisibility(visibility);
        mTextPostReport.setVisibility(visibility);
        mTextPostReview.setVisibility(visibility);
        mTextQrowdfunding.setVisibility(visibility);
        mImgShadowReport.setVisibility(visibility);
        mImgShadowReview.setVisibility(visibility);
        mImgShadowQrowdfunding.setVisibility(visibility);

        if (visibility == View.VISIBLE) {
            mBtnFabPostReview.setOnDragListener(this::reviewDrag);
            mBtnFabPostReport.setOnDragListener(this::reportDrag);
            mBtnQrowdfunding.setOnDragListener(this::qrowdfundingDrag);
            mImgClose.setOnDragListener(FloatingMenuView::scaleButtonOnDrag);
        }
    }

    /**
     * Drag feedback for the review button: on enter the shadow grows from 0 to 1, the button to
     * 1.2 and the label to 1.05 while rising 10 px, all in 150 ms; on exit they return with an
     * overshoot. Returning true for every event keeps this view receiving the rest of the drag.
     */
    private boolean reviewDrag(View v, DragEvent event) {
        ImageButton view = (ImageButton) v;
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_ENTERED:
                mImgShadowReview.animate()
                        .scaleX(1)
                        .scaleY(1)
                        .setInterpolator(new AccelerateInterpolator())
                        .setDuration(150)
                        .start();
                view.animate()
                        .scaleX(1.2f)
                        .scaleY(1.2f)
                        .setInterpolator(new AccelerateInterpolator())
                        .setDuration(150)
                        .start();
                mTextPostReview.animate()
                        .scaleX(1.05f)
                        .scaleY(1.05f)
                        .translationY(-10)
                        .setInterpolator(new AccelerateInterpolator())
                        .setDuration(150)
                        .start();
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                mImgShadowReview.animate()
                        .scaleX(0)
                        .scaleY(0)
                        .setInterpolator(new OvershootInterpolator())
                        .setDuration(150)
                        .start();
                view.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setInterpolator(new OvershootInterpolator())
                        .setDuration(200)
                        .start();
                mTextPostReview.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .translationY(0)
                        .setInterpolator(new OvershootInterpolator())
                        .setDuration(200)
                        .start();
                break;
            case DragEvent.ACTION_DROP:
                // The flag must be set before the click runs so that the fall animation after the
                // drop knows the fab landed on an action. ACTION_DROP is the last case, so no
                // break is needed.
                suppressClick = true;
                view.callOnClick();
        }
        return true;
    }

    /**
     * Same feedback and drop handling as reviewDrag, applied to the report button, its shadow and
     * its label.
     */
    private boolean reportDrag(View v, DragEvent event) {
        ImageButton view = (ImageButton) v;
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_ENTERED:
                mImgShadowReport.animate()
                        .scaleX(1)
                        .scaleY(1)
                        .setInterpolator(new AccelerateInterpolator())
                        .setDuration(150)
                        .start();
                view.animate()
                        .scaleX(1.2f)
                        .scaleY(1.2f)
                        .setInterpolator(new AccelerateInterpolator())
                        .setDuration(150)
                        .start();
                mTextPostReport.animate()
                        .scaleX(1.05f)
                        .scaleY(1.05f)
                        .translationY(-10)
                        .setInterpolator(new AccelerateInterpolator())
                        .setDuration(150)
                        .start();
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                mImgShadowReport.animate()
                        .scaleX(0)
                        .scaleY(0)
                        .setInterpolator(new OvershootInterpolator())
                        .setDuration(150)
                        .start();
                view.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setInterpolator(new OvershootInterpolator())
                        .setDuration(200)
                        .start();
                mTextPostReport.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .translationY(0)
                        .setInterpolator(new OvershootInterpolator())
                        .setDuration(200)
                        .start();
                break;
            case DragEvent.ACTION_DROP:
                // Same as in reviewDrag: set the flag first, then run the report button's click
                // handler.
                suppressClick = true;
                view.callOnClick();
        }
        return true;
    }

    /**
     * Same feedback and drop handling as reviewDrag, applied to the crowdfunding button, its
     * shadow and its label.
     */
    private boolean qrowdfundingDrag(View v, DragEvent event) {
        ImageButton view = (ImageButton) v;
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_ENTERED:
                mImgShadowQrowdfunding.animate()
                        .scaleX(1)
                        .scaleY(1)
                        .setInterpolator(new AccelerateInterpolator())
                        .setDuration(150)
                        .start();
                view.animate()
                        .scaleX(1.2f)
                        .scaleY(1.2f)
                        .setInterpolator(new AccelerateInterpolator())
                        .setDuration(150)
                        .start();
                mTextQrowdfunding.animate()
                        .scaleX(1.05f)
                        .scaleY(1.05f)
                        .translationY(-10)
                        .setInterpolator(new AccelerateInterpolator())
                        .setDuration(150)
                        .start();
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                mImgShadowQrowdfunding.animate()
                        .scaleX(0)
                        .scaleY(0)
                        .setInterpolator(new OvershootInterpolator())
                        .setDuration(150)
                        .start();
                view.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setInterpolator(new OvershootInterpolator())
                        .setDuration(200)
                        .start();
                mTextQrowdfunding.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .translationY(0)
                        .setInterpolator(new OvershootInterpolator())
                        .setDuration(200)
                        .start();
                break;
            case DragEvent.ACTION_DROP:
                // Same as in reviewDrag: set the flag first, then run the crowdfunding button's
                // click handler.
                suppressClick = true;
                view.callOnClick();
        }
        return true;
    }

    /**
     * Drag feedback for the close button: it grows to 1.2 on enter and returns to 1 on exit. It
     * has no shadow or label and no drop case, so a drop here neither clicks it nor sets
     * suppressClick. The X and Y scales are set in separate calls with the same values and timing.
     */
    private static boolean scaleButtonOnDrag(View v, DragEvent event) {
        ImageButton view = (ImageButton) v;
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_ENTERED:
                view.animate()
                        .scaleX(1.2f)
                        .setInterpolator(new AccelerateInterpolator())
                        .setDuration(150)
                        .start();
                view.animate()
                        .scaleY(1.2f)
                        .setInterpolator(new AccelerateInterpolator())
                        .setDuration(150)
                        .start();
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                view.animate()
                        .scaleX(1f)
                        .setInterpolator(new OvershootInterpolator())
                        .setDuration(200)
                        .start();
                view.animate()
                        .scaleY(1f)
                        .setInterpolator(new OvershootInterpolator())
                        .setDuration(200)
                        .start();
                break;
        }
        return true;
    }

    /**
     * Items are made visible first, so that the drag listeners are attached and the close button's
     * position is measured while the menu is laid out for opening. state becomes 1 at once, but
     * the items only animate in, and the listener only hears true, when the reveal animation ends.
     */
    public void open() {
        setFabButtonVisibility(VISIBLE);
        Point revealCenter = this.revealCenter;
        if (revealCenter == null) {
            revealCenter = computeOffset(mRevealColorView, mImgClose);
            this.revealCenter = revealCenter;
        }

        // Measured only once; later opens reuse the first position even if the fab has moved
        // since.
        if (fabScreenLocation == null) {
            fabScreenLocation = new int[2];
            mImgQlueBi.getLocationOnScreen(fabScreenLocation);
        }

        state = 1;
        mRevealColorView.reveal(revealCenter.x, revealCenter.y, primaryColor, 0, 250, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                animateItems(true);
                if (menuListener != null) {
                    menuListener.onStateChanged(true);
                }
            }
        });
    }

    public void close() {
        close(null);
    }

    /**
     * state becomes 2 and the action items disappear at once, while the background hides and the
     * close button shrinks. Since the close button stays visible, its shrink animation, which
     * carries the listener, still plays; the caller's listener and then menuListener run when it
     * ends, after a 200 ms delay plus 150 ms.
     */
    private void close(final Animator.AnimatorListener listener) {
        state = 2;
        setFabButtonVisibility(GONE);
        Point revealCenter = this.revealCenter;
        mRevealColorView.hide(revealCenter.x, revealCenter.y, 0, 0, 250, null);
        animateItems(false, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
                if (menuListener != null) {
                    menuListener.onStateChanged(false);
                }
            }
        });
    }

    private void animateItems(final boolean show) {
        animateItems(show, null);
    }

    /**
     * setItemState(show) first sets the start scale to the opposite end: showing starts at 0 and
     * grows to 1 in 200 ms with overshoot, hiding starts at 1 and shrinks to 0 in 150 ms with
     * accelerate. It also makes the items clickable only while shown. The view animators start on
     * their own without calling start.
     */
    private void animateItems(final boolean show, final Animator.AnimatorListener listener) {
        setItemState(show);
        BaseInterpolator interpolator = show ? overshootInterpolator : accelerateInterpolator;

        float scale = show ? 1.0f : 0.0f;
        int duration = show ? 200 : 150;
        // Hiding fades every item and shadow to alpha 0. Showing sets alpha back to 1 straight
        // away, otherwise items faded by the last close would stay invisible.
        if (!show) {
            mTextPostReview.animate().alpha(0).setDuration(duration);
            mBtnFabPostReview.animate().alpha(0).setDuration(duration);
            mTextPostReport.animate().alpha(0).setDuration(duration);
            mBtnFabPostReport.animate().alpha(0).setDuration(duration);
            mTextQrowdfunding.animate().alpha(0).setDuration(duration);
            mBtnQrowdfunding.animate().alpha(0).setDuration(duration);
            mImgClose.animate().alpha(0).setDuration(duration);
            mImgShadowReview.animate().alpha(0).scaleX(0).scaleY(0).setDuration(duration);
            mImgShadowReport.animate().alpha(0).scaleX(0).scaleY(0).setDuration(duration);
            mImgShadowQrowdfunding.animate().alpha(0).scaleX(0).scaleY(0).setDuration(duration);
        } else {
            mTextPostReview.setAlpha(1);
            mBtnFabPostReview.setAlpha(1);
            mTextPostReport.setAlpha(1);
            mBtnFabPostReport.setAlpha(1);
            mTextQrowdfunding.setAlpha(1);
            mBtnQrowdfunding.setAlpha(1);
            mImgClose.setAlpha(1);
            mImgShadowReview.setAlpha(1);
            mImgShadowReport.setAlpha(1);
            mImgShadowQrowdfunding.setAlpha(1);
        }
        mTextPostReview.animate()
                .setDuration(duration)
                .scaleX(scale)
                .scaleY(scale)
                .setInterpolator(interpolator);
        mBtnFabPostReview.animate()
                .setDuration(duration)
                .scaleX(scale)
                .scaleY(scale)
                .setInterpolator(interpolator);
        // The report label and button start 100 ms late, so the items appear in a short sequence
        // rather than all at once.
        mTextPostReport.animate()
                .setDuration(duration)
                .scaleX(scale)
                .scaleY(scale)
                .setInterpolator(interpolator)
                .setStartDelay(100);
        mBtnFabPostReport.animate()
                .setDuration(duration)
                .scaleX(scale)
                .scaleY(scale)
                .setInterpolator(interpolator)
                .setStartDelay(100);
        mTextQrowdfunding.animate()
                .setDuration(duration)
                .scaleX(scale)
                .scaleY(scale)
                .setInterpolator(interpolator);
        mBtnQrowdfunding.animate()
                .setDuration(duration)
                .scaleX(scale)
                .scaleY(scale)
                .setInterpolator(interpolator);
        // The close button starts last, 200 ms late, and carries the listener, so its end marks
        // the end of the whole item animation.
        mImgClose.animate()
                .setDuration(duration)
                .scaleX(scale)
                .scaleY(scale)
                .setInterpolator(interpolator)
                .setStartDelay(200)
                .setListener(listener);
    }

    /**
     * Passes enabled on as setItemAlpha's hide flag, so enabling sets scale 0 and disabling sets
     * scale 1; animateItems then animates from there. Clickability of the three action buttons and
     * of the reveal background follows enabled.
     */
    private void setItemState(boolean enabled) {
        setItemAlpha(enabled);
        mBtnFabPostReview.setClickable(enabled);
        mBtnFabPostReport.setClickable(enabled);
        mBtnQrowdfunding.setClickable(enabled);
        mRevealColorView.setClickable(enabled);
    }

    /**
     * Only the scale is changed here: true sets scale 0 and false sets scale 1 on the three
     * buttons, their labels and the close button. The shadows are left alone.
     */
    private void setItemAlpha(boolean hide) {
        mTextPostReview.setScaleX(hide ? 0 : 1);
        mBtnFabPostReview.setScaleX(hide ? 0 : 1);
        mTextPostReport.setScaleX(hide ? 0 : 1);
        mBtnFabPostReport.setScaleX(hide ? 0 : 1);
        mTextQrowdfunding.setScaleX(hide ? 0 : 1);
        mBtnQrowdfunding.setScaleX(hide ? 0 : 1);
        mImgClose.setScaleX(hide ? 0 : 1);
        mTextPostReview.setScaleY(hide ? 0 : 1);
        mBtnFabPostReview.setScaleY(hide ? 0 : 1);
        mTextPostReport.setScaleY(hide ? 0 : 1);
        mBtnFabPostReport.setScaleY(hide ? 0 : 1);
        mTextQrowdfunding.setScaleY(hide ? 0 : 1);
        mBtnQrowdfunding.setScaleY(hide ? 0 : 1);
        mImgClose.setScaleY(hide ? 0 : 1);
    }

    // Places the fab where it was dropped, closes the menu and lets it fall off the screen.
    private void dropFab(final float x, final float y) {
        // Centres the fab on the drop point; for example with a width of 60 and x = 300, its left
        // edge goes to 270. The half size uses integer division.
        mImgQlueBi.setX(x - mImgQlueBi.getWidth() / 2);
        mImgQlueBi.setY(y - mImgQlueBi.getHeight() / 2);
        // The drag flag of the base container is cleared before close and invalidate, so the
        // redraw treats the drag as over.
        dragging = false;
        close();
        invalidate();

        // Only the display height is used, to find a y value below the bottom edge of the screen.
        WindowManager wm = (WindowManager) mImgQlueBi.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        AnimatorSet fallAnimation = new AnimatorSet();
        // The y animation is created on this container, but setTarget on the set moves it to the
        // fab image. Its end value is the screen height plus the fab's height, for example 1920 +
        // 60 = 1980, so the fab ends fully off screen after 500 ms.
        fallAnimation.play(ObjectAnimator.ofFloat(this,
                "y",
                new float[]{height + mImgQlueBi.getHeight()}
        ));
        fallAnimation.setDuration(500);
        fallAnimation.setInterpolator(new FastOutLinearInInterpolator());
        fallAnimation.setTarget(mImgQlueBi);
        fallAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The fab goes back home only if the menu is still closed; if it was opened again
                // during the fall, it stays where it is. The y value is shifted up by a quarter of
                // the fab's height, for example 60 / 4 = 15 px.
                if (state == 2) {
                    mImgQlueBi.setX(fabScreenLocation[0]);
                    mImgQlueBi.setY(fabScreenLocation[1] - mImgQlueBi.getHeight() / 4);
                }
                // A fall that did not start from a drop on an action button shows the error popup.
                // The flag is then cleared so the next drop starts fresh.
                if (!suppressClick) {
                    mPoppyErrorView.setMessage(R.string.alert_fab_qluebie);
                    mPoppyErrorView.show();
                }
                suppressClick = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        fallAnimation.start();
    }

    /**
     * Any click listener given to the container is ignored, so no code can attach a click handler
     * to the menu as a whole.
     */
    @Override
    public void setOnClickListener(final OnClickListener l) {
    }

    public void setOnMenuListener(MenuStateListener menuListener) {
        this.menuListener = menuListener;
    }

    /**
     * Tracks the drag position for the base container's drawing. On start and on exit, the
     * container's screen position is subtracted from the event coordinates; for example an event x
     * of 500 with the container at 100 gives 400. On exit the fab is then dropped at that point,
     * and on a drop the raw event coordinates go straight to dropFab. Other actions store the raw
     * coordinates, and every event triggers a redraw.
     */
    @Override
    public void handleDragEvent(DragEvent event) {
        int loc[] = new int[2];
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                getLocationOnScreen(loc);
                dragX = event.getX() - loc[0];
                dragY = event.getY() - loc[1];
                dragging = true;
                break;
            case DragEvent.ACTION_DROP:
                dropFab(event.getX(), event.getY());
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                getLocationOnScreen(loc);
                dragX = event.getX() - loc[0];
                dragY = event.getY() - loc[1];
                dropFab(dragX, dragY);
                break;
            default:
                dragX = event.getX();
                dragY = event.getY();
        }
        invalidate();
    }

    /**
     * Called by the binder's debounced click listener on the close button. The body is empty, so
     * the click itself does nothing; the menu closes instead through a tap on the background, a
     * drop or a drag leaving the container.
     */
    @OnClick(R.id.btn_fab_post_close)
    void onCloseClick() {
    }

    /**
     * Only ACTION_DOWN is handled: it starts the drag of the fab before opening the menu and
     * consumes the event. Every other action returns false.
     */
    @OnTouch(R.id.btn_fab_post_fab)
    boolean onFabClick(View v, MotionEvent event) {
        if (MotionEvent.ACTION_DOWN == event.getAction()) {
            this.beginDrag(v, null, null, 0);
            open();
            return true;
        }
        return false;
    }

    /**
     * Returns 1 while the menu is open or opening and 2 while it is closed or closing.
     */
    public int getState() {
        return state;
    }

    /**
     * Returns the close button, not the fab image that starts the drag.
     */
    public ImageButton getFAB() {
        return mImgClose;
    }

    /**
     * onStateChanged(true) comes when the reveal in open ends, and onStateChanged(false) comes
     * when close's item animation ends.
     */
    public interface MenuStateListener {
        void onStateChanged(boolean isOpened);
    }

}
