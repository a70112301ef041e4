/*
 * Looks up the title text view, the caption text view and the content grid in the source by id,
 * and stores them in AddNewPlaceAct's fields. Each lookup fails with the quoted field name if the
 * view is absent or of the wrong type.
 */
package org.evriro.android.features.social;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

// Generated code from Butter Knife. Do not modify!
public class AddNewPlaceAct$$ViewBinder<T extends org.evriro.android.features.social.AddNewPlaceAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txtTitle, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txtCaption, "field 'mTxtCaption'");
    target.mTxtCaption = finder.castView(view, R.id.txtCaption, "field 'mTxtCaption'");
    view = finder.findRequiredView(source, R.id.lvContent, "field 'mLvContent'");
    target.mLvContent = finder.castView(view, R.id.lvContent, "field 'mLvContent'");
  }

  /**
   * Only clears the three references the activity holds. The views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.mTxtTitle = null;
    target.mTxtCaption = null;
    target.mLvContent = null;
  }
}
