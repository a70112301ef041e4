/*
 * Wires ProfileFragment's view fields and click handlers to its inflated layout, and clears the
 * fields on unbind. Every lookup is required, so a missing ID fails at bind time. The avatar,
 * kelurahan, edit and two follower-area views get DebouncingOnClickListener instances, which drop
 * rapid repeat clicks before calling the fragment's handlers.
 */
package org.evriro.android.ui.fragments.profile;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

@SuppressWarnings("ALL")
public class ProfileFragment$$ViewBinder<T extends ProfileFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.imgContent = finder.castView((View) finder.findRequiredView(source, R.id.imgContent, "field 'imgContent'"), R.id.imgContent, "field 'imgContent'");
        // A single local is reused for views that need both a field assignment and a click
        // listener.
        View view;
        // The same view is cast into imgAvatar and given the handler that opens avatar change.
        view = (View) finder.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar' and method 'onChangeAvatarClick'");
        target.imgAvatar = finder.castView(view, R.id.imgAvatar, "field 'imgAvatar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeAvatarClick();
            }
        });
        // txtFollower comes from R.id.txtTotalFollower; field and ID names differ throughout, so
        // edit the pairs together.
        target.txtFollower = finder.castView((View) finder.findRequiredView(source, R.id.txtTotalFollower, "field 'txtFollower'"), R.id.txtTotalFollower, "field 'txtFollower'");
        target.txtFollowing = finder.castView((View) finder.findRequiredView(source, R.id.txtTotalFollowing, "field 'txtFollowing'"), R.id.txtTotalFollowing, "field 'txtFollowing'");
        // Plain View fields need no cast; IndicatorPreDrawListener reads the width of this one.
        target.bgIndicator = (View) finder.findRequiredView(source, R.id.bgIndicator, "field 'bgIndicator'");
        // The XP text field is bound to R.id.txtSkip.
        target.txtXP = finder.castView((View) finder.findRequiredView(source, R.id.txtSkip, "field 'txtXP'"), R.id.txtSkip, "field 'txtXP'");
        target.viewIndicator = (View) finder.findRequiredView(source, R.id.viewIndicator, "field 'viewIndicator'");
        target.txtCurrentLevel = finder.castView((View) finder.findRequiredView(source, R.id.txtCurrentLevel, "field 'txtCurrentLevel'"), R.id.txtCurrentLevel, "field 'txtCurrentLevel'");
        target.txtNextLevel = finder.castView((View) finder.findRequiredView(source, R.id.txtNextLevel, "field 'txtNextLevel'"), R.id.txtNextLevel, "field 'txtNextLevel'");
        target.txtDate = finder.castView((View) finder.findRequiredView(source, R.id.txtDate, "field 'txtDate'"), R.id.txtDate, "field 'txtDate'");
        target.txtUsername = finder.castView((View) finder.findRequiredView(source, R.id.txtUsername, "field 'txtUsername'"), R.id.txtUsername, "field 'txtUsername'");
        target.txtName = finder.castView((View) finder.findRequiredView(source, R.id.txtFullName, "field 'txtName'"), R.id.txtFullName, "field 'txtName'");
        target.txtBio = finder.castView((View) finder.findRequiredView(source, R.id.txtBio, "field 'txtBio'"), R.id.txtBio, "field 'txtBio'");
        // The kelurahan label is both a field and the trigger for onKelurahanClick.
        view = (View) finder.findRequiredView(source, R.id.txtKelurahan, "field 'txtKelurahan' and method 'onKelurahanClick'");
        target.txtKelurahan = finder.castView(view, R.id.txtKelurahan, "field 'txtKelurahan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKelurahanClick();
            }
        });
        // btnSubmit becomes btnEditProfile and opens profile editing.
        view = (View) finder.findRequiredView(source, R.id.btnSubmit, "method 'onEditProfileClick'");
        target.btnEditProfile = finder.castView(view, R.id.btnSubmit, "field 'btnEditProfile'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditProfileClick();
            }
        });
        // The header layout is not stored in a field; it only opens the follower list.
        view = (View) finder.findRequiredView(source, R.id.lyHeader, "method 'onFollowerClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFollowerClick();
            }
        });
        // The following layout is likewise only a click target.
        view = (View) finder.findRequiredView(source, R.id.lyFollowing, "method 'onFollowingClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFollowingClick();
            }
        });
    }

    /**
     * Only the fields are nulled; listeners set in bind stay on their views.
     */
    @Override public void unbind(final T target) {
        target.imgContent = null;
        target.imgAvatar = null;
        target.txtFollower = null;
        target.txtFollowing = null;
        target.bgIndicator = null;
        target.txtXP = null;
        target.viewIndicator = null;
        target.txtCurrentLevel = null;
        target.txtNextLevel = null;
        target.txtDate = null;
        target.txtUsername = null;
        target.txtName = null;
        target.txtBio = null;
        target.txtKelurahan = null;
        target.btnEditProfile = null;
    }
}
