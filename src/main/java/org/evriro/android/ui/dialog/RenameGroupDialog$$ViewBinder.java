/*
 * Wires the views of a RenameGroupDialog's layout into its fields and routes taps on the submit
 * button to onSubmitClick. bind finds each required view by id and casts it, except mContainer,
 * which stays a plain View. The button is used only for its listener and is not stored in a field,
 * so unbind clears just the four view fields.
 */
package org.evriro.android.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class RenameGroupDialog$$ViewBinder<T extends RenameGroupDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.txtCaption = finder.castView(finder.findRequiredView(source, R.id.txtCaption, "field 'txtCaption'"), R.id.txtCaption, "field 'txtCaption'");
        target.inpContent = finder.castView(finder.findRequiredView(source, R.id.inpContent, "field 'inpContent'"), R.id.inpContent, "field 'inpContent'");
        target.mContainer = finder.findRequiredView(source, R.id.lyContent, "field 'mContainer'");
        target.mProgressBar = finder.castView(finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'"), R.id.pbLoad, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.btnSubmit, "method 'onSubmitClick'");
        // Rapid repeated taps collapse into one onSubmitClick call, which helps avoid sending
        // duplicate rename requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
    }

    @Override public void unbind(T target) {
        target.txtCaption = null;
        target.inpContent = null;
        target.mContainer = null;
        target.mProgressBar = null;
    }
}
