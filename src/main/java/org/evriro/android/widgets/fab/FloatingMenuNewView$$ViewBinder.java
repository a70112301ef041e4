/*
 * Binds the views of a FloatingMenuNewView's inflated layout to its package-private fields,
 * attaches two listeners, and clears the same fields on unbind. bind looks up each id in source
 * through the Finder, casts it to the field's declared type and assigns it. findRequiredView fails
 * when an id is absent, so every id listed must exist in the layout. The close button gets a
 * debounced click that calls onCloseClick. The FAB image gets a touch listener whose boolean
 * result comes from onFabClick.
 */
package org.evriro.android.widgets.fab;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

/**
 * The type parameter lets the same binder serve FloatingMenuNewView and any subclass, since it
 * only touches fields declared on the base class.
 */
public class FloatingMenuNewView$$ViewBinder<T extends org.evriro.android.widgets.fab.FloatingMenuNewView> implements ButterKnife.ViewBinder<T> {
    /**
     * The local view is reused for every lookup. Each listener is attached right after its own
     * lookup, before view is overwritten by the next findRequiredView. The quoted string only
     * labels the failure message for that id.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.revealView, "field 'mRevealColorView'");
        target.mRevealColorView = finder.castView(view, R.id.revealView, "field 'mRevealColorView'");
        view = finder.findRequiredView(source, R.id.btn_fab_post_review, "field 'mBtnFabPostReview'");
        target.mBtnFabPostReview = finder.castView(view, R.id.btn_fab_post_review, "field 'mBtnFabPostReview'");
        view = finder.findRequiredView(source, R.id.btn_fab_post_report, "field 'mBtnFabPostReport'");
        target.mBtnFabPostReport = finder.castView(view, R.id.btn_fab_post_report, "field 'mBtnFabPostReport'");
        // The description names both the field and the method because this single view is both
        // stored and given a click handler below.
        view = finder.findRequiredView(source, R.id.btn_fab_post_close, "field 'mImgClose' and method 'onCloseClick'");
        target.mImgClose = finder.castView(view, R.id.btn_fab_post_close, "field 'mImgClose'");
        // The click goes through a debouncing wrapper, so rapid repeated clicks on the close
        // button do not each reach onCloseClick.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.onCloseClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_fab_qrowdfunding, "field 'mBtnQrowdfunding'");
        target.mBtnQrowdfunding = finder.castView(view, R.id.btn_fab_qrowdfunding, "field 'mBtnQrowdfunding'");
        view = finder.findRequiredView(source, R.id.imgTitle, "field 'mImgTitle'");
        target.mImgTitle = finder.castView(view, R.id.imgTitle, "field 'mImgTitle'");
        view = finder.findRequiredView(source, R.id.btn_fab_post_fab, "field 'mImgQlueBi' and method 'onFabClick'");
        target.mImgQlueBi = finder.castView(view, R.id.btn_fab_post_fab, "field 'mImgQlueBi'");
        // The touch result is passed straight back. onFabClick returns true only for ACTION_DOWN,
        // so the view consumes the press that starts a drag and declines every other action.
        view.setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View touched, MotionEvent event) {
                        // touched is the FAB image itself, so onFabClick receives the view it
                        // hands to beginDrag.
                        return target.onFabClick(touched, event);
                    }
                });
        view = finder.findRequiredView(source, R.id.poppyErrorView, "field 'mPoppyErrorView'");
        target.mPoppyErrorView = finder.castView(view, R.id.poppyErrorView, "field 'mPoppyErrorView'");
        view = finder.findRequiredView(source, R.id.imgShadowReview, "field 'mImgShadowReview'");
        target.mImgShadowReview = finder.castView(view, R.id.imgShadowReview, "field 'mImgShadowReview'");
        view = finder.findRequiredView(source, R.id.imgShadowReport, "field 'mImgShadowReport'");
        target.mImgShadowReport = finder.castView(view, R.id.imgShadowReport, "field 'mImgShadowReport'");
        view = finder.findRequiredView(source, R.id.imgShadowQrowdfunding, "field 'mImgShadowQrowdfunding'");
        target.mImgShadowQrowdfunding = finder.castView(view, R.id.imgShadowQrowdfunding, "field 'mImgShadowQrowdfunding'");
        view = finder.findRequiredView(source, R.id.text_fab_post_report, "field 'mTextPostReport'");
        target.mTextPostReport = finder.castView(view, R.id.text_fab_post_report, "field 'mTextPostReport'");
        view = finder.findRequiredView(source, R.id.text_fab_post_review, "field 'mTextPostReview'");
        target.mTextPostReview = finder.castView(view, R.id.text_fab_post_review, "field 'mTextPostReview'");
        view = finder.findRequiredView(source, R.id.text_fab_qrowdfunding, "field 'mTextQrowdfunding'");
        target.mTextQrowdfunding = finder.castView(view, R.id.text_fab_qrowdfunding, "field 'mTextQrowdfunding'");
        view = finder.findRequiredView(source, R.id.relativeNewIconFab, "field 'relativeNewIconFab'");
        target.relativeNewIconFab = finder.castView(view, R.id.relativeNewIconFab, "field 'relativeNewIconFab'");
        view = finder.findRequiredView(source, R.id.lyPostinganUmum, "field 'lyPostinganUmum'");
        target.lyPostinganUmum = finder.castView(view, R.id.lyPostinganUmum, "field 'lyPostinganUmum'");
        view = finder.findRequiredView(source, R.id.lyMintaTolong, "field 'lyMintaTolong'");
        target.lyMintaTolong = finder.castView(view, R.id.lyMintaTolong, "field 'lyMintaTolong'");
        view = finder.findRequiredView(source, R.id.lyJualBeliPinjam, "field 'lyJualBeliPinjam'");
        target.lyJualBeliPinjam = finder.castView(view, R.id.lyJualBeliPinjam, "field 'lyJualBeliPinjam'");
        view = finder.findRequiredView(source, R.id.lyTanyaTetangga, "field 'lyTanyaTetangga'");
        target.lyTanyaTetangga = finder.castView(view, R.id.lyTanyaTetangga, "field 'lyTanyaTetangga'");
        view = finder.findRequiredView(source, R.id.lyReviewTempat, "field 'lyReviewTempat'");
        target.lyReviewTempat = finder.castView(view, R.id.lyReviewTempat, "field 'lyReviewTempat'");
        view = finder.findRequiredView(source, R.id.lyLaporPermasalahan, "field 'lyLaporPermasalahan'");
        target.lyLaporPermasalahan = finder.castView(view, R.id.lyLaporPermasalahan, "field 'lyLaporPermasalahan'");
    }

    /**
     * Nulls every field that bind assigned, in the same order, so the target keeps no view
     * references after unbinding. The click and touch listeners set on the views are not detached
     * here.
     */
    @Override public void unbind(T target) {
        target.mRevealColorView = null;
        target.mBtnFabPostReview = null;
        target.mBtnFabPostReport = null;
        target.mImgClose = null;
        target.mBtnQrowdfunding = null;
        target.mImgTitle = null;
        target.mImgQlueBi = null;
        target.mPoppyErrorView = null;
        target.mImgShadowReview = null;
        target.mImgShadowReport = null;
        target.mImgShadowQrowdfunding = null;
        target.mTextPostReport = null;
        target.mTextPostReview = null;
        target.mTextQrowdfunding = null;
        target.relativeNewIconFab = null;
        target.lyPostinganUmum = null;
        target.lyMintaTolong = null;
        target.lyJualBeliPinjam = null;
        target.lyTanyaTetangga = null;
        target.lyReviewTempat = null;
        target.lyLaporPermasalahan = null;
    }
}
