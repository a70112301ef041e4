/*
 * Binds the toolbar and the submit button of the feed-detail screen to fields, and routes clicks
 * on the button to onButtonJoinClick.
 */
package org.evriro.android.features.kelurahan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class KelurahanFeedDetailAct$$ViewBinder<T extends KelurahanFeedDetailAct>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The submit button id fills the field named btnJoin.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnJoin' and method 'onButtonJoinClick'");
    target.btnJoin = finder.castView(view, R.id.btnSubmit, "field 'btnJoin'");
    // Quick repeat clicks are dropped, so a single tap cannot send two follow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonJoinClick();
      }
    });
  }

  @Override
  public void unbind(final T target) {
    target.mToolbar = null;
    target.btnJoin = null;
  }
}
