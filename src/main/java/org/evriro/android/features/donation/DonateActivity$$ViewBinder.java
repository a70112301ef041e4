/*
 * Attaches the DonateActivity's toolbar, toolbar shadow and donation input to its fields in bind,
 * and clears all three in unbind.
 */
package org.evriro.android.features.donation;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class DonateActivity$$ViewBinder<T extends DonateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The shadow is optional and typed as a plain View, so it is stored without a cast and is null
    // when the layout has no view with that id; DonateActivity.setupToolbar checks for that null.
    view = finder.findOptionalView(source, R.id.shadow, null);
    target.mViewShadowToolbar = view;
    view = finder.findRequiredView(source, R.id.inpDonation, "field 'mInpDonation'");
    target.mInpDonation = finder.castView(view, R.id.inpDonation, "field 'mInpDonation'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mViewShadowToolbar = null;
    target.mInpDonation = null;
  }
}
