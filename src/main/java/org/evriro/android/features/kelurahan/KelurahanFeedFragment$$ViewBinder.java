/*
 * Binds the five views that KelurahanFeedFragment uses from its inflated layout into the
 * fragment's package-private fields, and clears those fields again on unbind. bind looks each view
 * up by resource id through the ButterKnife Finder and then casts it to the field's declared type.
 * The description string passed with each id names the field, so a layout that lacks a required
 * view fails with a message that points at that field.
 */
package org.evriro.android.features.kelurahan;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.widgets.HeaderGridView;
import org.evriro.android.widgets.PoppyErrorView;

public class KelurahanFeedFragment$$ViewBinder<T extends KelurahanFeedFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup fails at once instead of leaving a null field, so the fragment can
        // use these fields without null checks after ButterKnife.bind.
        view = finder.findRequiredView(source, R.id.lvContent, "field 'mGridView'");
        target.mGridView = finder.castView(view, R.id.lvContent, "field 'mGridView'");
        view = finder.findRequiredView(source, R.id.pbLoad, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.pbLoad, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.lyPtr, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.txtNoData, "field 'txtNoData'");
        target.txtNoData = finder.castView(view, R.id.txtNoData, "field 'txtNoData'");
        view = finder.findRequiredView(source, R.id.poppyErrorView, "field 'mPoppyErrorView'");
        target.mPoppyErrorView = finder.castView(view, R.id.poppyErrorView, "field 'mPoppyErrorView'");
    }

    @Override
    public void unbind(T target) {
        // unbind nulls exactly the fields that bind set, which releases the view tree once the
        // fragment's views are torn down.
        target.mGridView = null;
        target.mProgressBar = null;
        target.mSwipeRefreshLayout = null;
        target.txtNoData = null;
        target.mPoppyErrorView = null;
    }
}
