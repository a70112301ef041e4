/*
 * Butter Knife binder for TutorialAct: bind finds each of the three required views by id, casts it
 * and stores it in its field, and unbind sets those fields back to null.
 */
package org.evriro.android.ui.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class TutorialAct$$ViewBinder<T extends TutorialAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mIndicator = (View) finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'");
    target.btnNext = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btnNext, "field 'btnNext'"), R.id.btnNext, "field 'btnNext'");
  }

  /**
   * Clearing the fields drops the activity's references to the views once binding ends.
   */
  @Override
  public void unbind(T target) {
    target.mIndicator = null;
    target.mViewPager = null;
    target.btnNext = null;
  }
}
