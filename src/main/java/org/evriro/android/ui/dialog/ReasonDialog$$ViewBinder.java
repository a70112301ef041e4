/*
 * Wires the views of a ReasonDialog's layout into the dialog's fields and routes taps on the
 * submit button to onSubmitClick. bind looks up each required view by id in the source, casts it
 * to the field's type and assigns it. unbind clears the same eight fields so the dialog keeps no
 * view references afterwards. ButterKnife's findRequiredView fails when an id is missing, and the
 * quoted text names the field in that error.
 */
package org.evriro.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class ReasonDialog$$ViewBinder<T extends ReasonDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The submit button is looked up once and serves both the mSubmit field and the click
        // listener, which is why its description names a field and a method.
        view = finder.findRequiredView(source, R.id.btnSubmit, "field 'mSubmit' and method 'onSubmitClick'");
        target.mSubmit = finder.castView(view, R.id.btnSubmit, "field 'mSubmit'");
        // The debouncing listener collapses rapid repeated taps into a single onSubmitClick call,
        // so one burst of taps does not submit the form twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
        target.mDescription = finder.castView(finder.findRequiredView(source, R.id.inpContent, "field 'mDescription'"), R.id.inpContent, "field 'mDescription'");
        target.mRatingBar = finder.castView(finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'"), R.id.ratingBar, "field 'mRatingBar'");
        target.imageCloseAdd = finder.castView(finder.findRequiredView(source, R.id.imageCloseAdd, "field 'imageCloseAdd'"), R.id.imageCloseAdd, "field 'imageCloseAdd'");
        target.listChooseGive = finder.castView(finder.findRequiredView(source, R.id.listChooseGive, "field 'listChooseGive'"), R.id.listChooseGive, "field 'listChooseGive'");
        target.relativeRoot = finder.castView(finder.findRequiredView(source, R.id.relativeRoot, "field 'relativeRoot'"), R.id.relativeRoot, "field 'relativeRoot'");
        target.linearLayoutGive = finder.castView(finder.findRequiredView(source, R.id.linearLayoutGive, "field 'linearLayoutGive'"), R.id.linearLayoutGive, "field 'linearLayoutGive'");
        target.linearLayoutPolisi = finder.castView(finder.findRequiredView(source, R.id.linearLayoutPolisi, "field 'linearLayoutPolisi'"), R.id.linearLayoutPolisi, "field 'linearLayoutPolisi'");
    }

    /**
     * Clears exactly the fields bind assigned; the click listener stays attached to the button
     * view.
     */
    @Override public void unbind(T target) {
        target.mSubmit = null;
        target.mDescription = null;
        target.mRatingBar = null;
        target.imageCloseAdd = null;
        target.listChooseGive = null;
        target.relativeRoot = null;
        target.linearLayoutGive = null;
        target.linearLayoutPolisi = null;
    }
}
