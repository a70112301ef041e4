/*
 * Binds the invite activity's toolbar and three provider rows into its fields, and wires each
 * row's click to its method: Google+ to loginGplus, Twitter to loginTwitter and Facebook to
 * inviteFacebook. unbind clears the four references but leaves the click listeners on the views.
 */
package org.evriro.android.features.invite;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class NewInviteActivity$$ViewBinder<T extends NewInviteActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        // The description names both the field and the method, so a missing view reports which
        // binding needed it.
        view = finder.findRequiredView(source, R.id.lyGooglePlus, "field 'mLyGooglePlus' and method 'loginGplus'");
        target.mLyGooglePlus = finder.castView(view, R.id.lyGooglePlus, "field 'mLyGooglePlus'");
        // Each listener calls through the final target captured by bind, so it keeps calling that
        // instance even after unbind clears the fields.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.loginGplus();
            }
        });
        view = finder.findRequiredView(source, R.id.lyTwitter, "field 'mLyTwitter' and method 'loginTwitter'");
        target.mLyTwitter = finder.castView(view, R.id.lyTwitter, "field 'mLyTwitter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.loginTwitter();
            }
        });
        view = finder.findRequiredView(source, R.id.lyFacebook, "field 'mLyFacebook' and method 'inviteFacebook'");
        target.mLyFacebook = finder.castView(view, R.id.lyFacebook, "field 'mLyFacebook'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.inviteFacebook();
            }
        });
    }

    @Override public void unbind(T target) {
        target.mToolbar = null;
        target.mLyGooglePlus = null;
        target.mLyTwitter = null;
        target.mLyFacebook = null;
    }
}
