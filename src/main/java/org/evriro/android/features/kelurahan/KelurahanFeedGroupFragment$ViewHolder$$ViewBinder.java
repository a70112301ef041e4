/*
 * Binds the title text, the thumbnail container and the notification badge of one group row into a
 * KelurahanFeedGroupFragment.ViewHolder, and nulls them on unbind. Each lookup is required, so a
 * row layout lacking any of the three ids fails during binding instead of leaving a null field.
 */
package org.evriro.android.features.kelurahan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class KelurahanFeedGroupFragment$ViewHolder$$ViewBinder<T extends KelurahanFeedGroupFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.lyContent, "field 'mContent'");
        target.mContent = finder.castView(view, R.id.lyContent, "field 'mContent'");
        view = finder.findRequiredView(source, R.id.imgNotif, "field 'notif'");
        target.notif = finder.castView(view, R.id.imgNotif, "field 'notif'");
    }

    @Override
    public void unbind(T target) {
        target.txtTitle = null;
        target.mContent = null;
        target.notif = null;
    }
}
