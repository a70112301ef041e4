/*
 * Finds the list view and swipe-refresh layout in NewSearchAct's layout by id and assigns them to
 * its fields. It fails when either view is missing, and unbind clears both fields so the views are
 * not held afterwards.
 */
package org.evriro.android.features.search;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class NewSearchAct$$ViewBinder<T extends NewSearchAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvContent, "field 'listView'");
    target.listView = finder.castView(view, R.id.lvContent, "field 'listView'");
    view = finder.findRequiredView(source, R.id.lyPtr, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.lyPtr, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.swipeRefreshLayout = null;
  }
}
