/*
 * Links FeedDetailAct to its layout. bind stores the toolbar, pager, progress bar and optional
 * shadow on the activity and wires two listeners. Page selection and scroll-state changes on the
 * pager are forwarded to the activity's onPageSelected and onPageScrollStateChanged, and clicks on
 * the back area call onBackClick. unbind clears the four fields but leaves both listeners
 * attached.
 */
package org.evriro.android.features.feed;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class FeedDetailAct$$ViewBinder<T extends FeedDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The description string names the field and both callback methods, so a missing pager reports
    // every binding that depends on it.
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager', method 'onPageSelected', and method 'onPageScrollStateChanged'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      // Scroll progress is ignored; only the selected page and the scroll state are passed on.
      @Override public void onPageScrolled(int i, float v, int i1) {
        
      }

      @Override public void onPageSelected(int p0) {
        target.onPageSelected(p0);
      }

      @Override public void onPageScrollStateChanged(int p0) {
        target.onPageScrollStateChanged(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.pbLoad, "field 'mProgress'");
    // Optional: mShadow is null when the layout lacks this id, which is why the activity checks it
    // before use.
    view = finder.findOptionalView(source, R.id.shadow, null);
    target.mShadow = view;
    view = finder.findRequiredView(source, R.id.viewBackDetails, "method 'onBackClick'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mViewPager = null;
    target.mProgress = null;
    target.mShadow = null;
  }
}
