/*
 * Binds every view of the FloatingMenuView layout to its field by resource id, and wires the close
 * button's click and the fab image's touch to handlers on the target; unbind later clears those
 * fields. Each step looks the id up in source with findRequiredView, then casts the result to the
 * field's type with castView. The handlers only forward to the target, so the real click and touch
 * behaviour lives in FloatingMenuView.
 */
package org.evriro.android.widgets.fab;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

/**
 * ButterKnife.bind(this) in FloatingMenuView.initViews finds this binder through the target's
 * class and calls bind with the view itself as source, so the lookups search the freshly inflated
 * layout.
 */
public class FloatingMenuView$$ViewBinder<T extends FloatingMenuView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: if any of the fourteen ids is missing from the layout, binding
    // fails, and the quoted text names the field (and method) in the error.
    view = finder.findRequiredView(source, R.id.revealView, "field 'mRevealColorView'");
    target.mRevealColorView = finder.castView(view, R.id.revealView, "field 'mRevealColorView'");
    view = finder.findRequiredView(source, R.id.btn_fab_post_review, "field 'mBtnFabPostReview'");
    target.mBtnFabPostReview = finder.castView(view, R.id.btn_fab_post_review, "field 'mBtnFabPostReview'");
    view = finder.findRequiredView(source, R.id.btn_fab_post_report, "field 'mBtnFabPostReport'");
    target.mBtnFabPostReport = finder.castView(view, R.id.btn_fab_post_report, "field 'mBtnFabPostReport'");
    view = finder.findRequiredView(source, R.id.btn_fab_post_close, "field 'mImgClose' and method 'onCloseClick'");
    target.mImgClose = finder.castView(view, R.id.btn_fab_post_close, "field 'mImgClose'");
    // The debouncing listener filters rapid repeat clicks before calling doClick, which forwards
    // to onCloseClick on the target.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onCloseClick();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.btn_fab_qrowdfunding, "field 'mBtnQrowdfunding'");
    target.mBtnQrowdfunding = finder.castView(view, R.id.btn_fab_qrowdfunding, "field 'mBtnQrowdfunding'");
    view = finder.findRequiredView(source, R.id.imgTitle, "field 'mImgTitle'");
    target.mImgTitle = finder.castView(view, R.id.imgTitle, "field 'mImgTitle'");
    view = finder.findRequiredView(source, R.id.btn_fab_post_fab, "field 'mImgQlueBi' and method 'onFabClick'");
    target.mImgQlueBi = finder.castView(view, R.id.btn_fab_post_fab, "field 'mImgQlueBi'");
    // The result of onFabClick is returned unchanged: the fab consumes ACTION_DOWN, which starts
    // the drag and opens the menu, and lets every other action pass on.
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override
        public boolean onTouch(
          View touched,
          MotionEvent event
        ) {
          return target.onFabClick(touched, event);
        }
      }
    );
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
  }

  /**
   * Drops the references to all fourteen bound views so the target no longer holds them; the click
   * and touch listeners set in bind stay attached to the views themselves.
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
  }
}
