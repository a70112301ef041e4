/*
 * Binds the profile screen's views into a UserProfileFragment and wires its click handlers. bind
 * looks up each view by id in source, casts it into the matching target field, and attaches
 * debouncing click listeners that call the target's handler methods. unbind clears the view
 * fields, and the fragment calls it from onDestroyView.
 */
package org.evriro.android.ui.fragments.profile;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class UserProfileFragment$$ViewBinder<T extends UserProfileFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with its description string if the id is missing from source,
   * so every id used here must exist in the inflated layout. The string only names the field or
   * method for that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'");
    target.imgContent = finder.castView(view, R.id.imgContent, "field 'imgContent'");
    view = finder.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.imgAvatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.txtDate, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txtDate, "field 'txtDate'");
    view = finder.findRequiredView(source, R.id.txtBio, "field 'txtBio'");
    target.txtBio = finder.castView(view, R.id.txtBio, "field 'txtBio'");
    view = finder.findRequiredView(source, R.id.txtUsername, "field 'txtUsername'");
    target.txtUsername = finder.castView(view, R.id.txtUsername, "field 'txtUsername'");
    // Field and id names differ here: txtFollower holds the view with id txtTotalFollower. A
    // layout change must keep the id, not the field name, in sync.
    view = finder.findRequiredView(source, R.id.txtTotalFollower, "field 'txtFollower'");
    target.txtFollower = finder.castView(view, R.id.txtTotalFollower, "field 'txtFollower'");
    view = finder.findRequiredView(source, R.id.txtKelurahan, "field 'txtKelurahan' and method 'onKelurahanClick'");
    target.txtKelurahan = finder.castView(view, R.id.txtKelurahan, "field 'txtKelurahan'");
    // The listener goes on the same view just stored in txtKelurahan. The debouncing listener
    // drops repeat clicks that arrive in quick succession before it forwards to onKelurahanClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onKelurahanClick();
      }
    });
    view = finder.findRequiredView(source, R.id.txtFullName, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txtFullName, "field 'txtName'");
    // The follow button field btnFollow is the view with id btnDone. Its clicks go to
    // onFollowClick.
    view = finder.findRequiredView(source, R.id.btnDone, "field 'btnFollow' and method 'onFollowClick'");
    target.btnFollow = finder.castView(view, R.id.btnDone, "field 'btnFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onFollowClick();
      }
    });
    view = finder.findRequiredView(source, R.id.txtReputation, "field 'txtReputation'");
    target.txtReputation = finder.castView(view, R.id.txtReputation, "field 'txtReputation'");
    // lyHeader and btnRateReputation get click listeners only. The fragment keeps no field for
    // either view.
    view = finder.findRequiredView(source, R.id.lyHeader, "method 'onFollowerClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onFollowerClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btnRateReputation, "method 'onRateReputationClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onRateReputationClick();
      }
    });
  }

  /**
   * Only the ten view fields are cleared. The two click-only views have no field to reset.
   */
  @Override public void unbind(T target) {
    target.imgContent = null;
    target.imgAvatar = null;
    target.txtDate = null;
    target.txtBio = null;
    target.txtUsername = null;
    target.txtFollower = null;
    target.txtKelurahan = null;
    target.txtName = null;
    target.btnFollow = null;
    target.txtReputation = null;
  }
}
