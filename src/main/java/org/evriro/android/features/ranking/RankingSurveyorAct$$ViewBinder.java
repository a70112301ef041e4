/*
 * Finds the required toolbar view in the source and assigns it to the target's mToolbar; unbind
 * sets that field back to null.
 */
package org.evriro.android.features.ranking;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class RankingSurveyorAct$$ViewBinder<T extends RankingSurveyorAct>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
