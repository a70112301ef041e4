/*
 * Looks up each of the five views an IconPageIndicator binds, by resource id through the
 * ButterKnife finder, casts each to its field's type and stores it in the matching package-private
 * field. unbind clears those same fields to null.
 */
package org.evriro.android.widgets;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class IconPageIndicator$$ViewBinder<T extends IconPageIndicator> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is missing under source,
   * so this must run after the indicator's layout has been inflated into it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager_item_container, "field 'mTabIndicator'");
    target.mTabIndicator = (ViewGroup) finder.castView(view, R.id.pager_item_container, "field 'mTabIndicator'");
    view = finder.findRequiredView(source, R.id.linearNotif, "field 'linearNotif'");
    target.linearNotif = (LinearLayout) finder.castView(view, R.id.linearNotif, "field 'linearNotif'");
    view = finder.findRequiredView(source, R.id.linearMore, "field 'linearMore'");
    target.linearMore = (LinearLayout) finder.castView(view, R.id.linearMore, "field 'linearMore'");
    view = finder.findRequiredView(source, R.id.textViewNotif, "field 'textViewNotif'");
    target.textViewNotif = (TextView) finder.castView(view, R.id.textViewNotif, "field 'textViewNotif'");
    view = finder.findRequiredView(source, R.id.textViewMore, "field 'textViewMore'");
    target.textViewMore = (TextView) finder.castView(view, R.id.textViewMore, "field 'textViewMore'");
  }

  /**
   * Nulls every field that bind set, dropping the indicator's references to its child views.
   */
  @Override public void unbind(T target) {
    target.mTabIndicator = null;
    target.linearNotif = null;
    target.linearMore = null;
    target.textViewNotif = null;
    target.textViewMore = null;
  }
}
