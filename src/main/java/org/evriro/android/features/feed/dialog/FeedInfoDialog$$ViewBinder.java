/*
 * Binds the dialog's mTxtContent field to the required txtContent view, cast to its field type,
 * when bind runs, and sets the field back to null on unbind so the dialog stops referencing that
 * view.
 */
package org.evriro.android.features.feed.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class FeedInfoDialog$$ViewBinder<T extends FeedInfoDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txtContent, "field 'mTxtContent'");
        target.mTxtContent = finder.castView(view, R.id.txtContent, "field 'mTxtContent'");
    }

    @Override public void unbind(T target) {
        target.mTxtContent = null;
    }
}
