/*
 * Binds the fragment's list field and forwards each item click to onItemClick with the position
 * only, dropping the parent, row view and row id. Fails if the list view is absent; unbind clears
 * the field but leaves the listener on the view.
 */
package org.evriro.android.features.invite;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class InviteOthersFragment$$ViewBinder<T extends org.evriro.android.features.invite.InviteOthersFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mLvContent' and method 'onItemClick'");
    target.mLvContent = finder.castView(view, R.id.lvContent, "field 'mLvContent'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // p2 is the clicked position.
          target.onItemClick(p2);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mLvContent = null;
  }
}
