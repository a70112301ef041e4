/*
 * Binds ReportAct's toolbar, progress list and optional shadow view from the activity layout;
 * unbind clears all three references.
 */
package org.evriro.android.features.report;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class ReportAct$$ViewBinder<T extends ReportAct> implements ButterKnife.ViewBinder<T>
{
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.rv_progress, "field 'rvProgress'");
        target.rvProgress = finder.castView(view, R.id.rv_progress, "field 'rvProgress'");
        // The shadow is looked up with findOptionalView, so a layout without R.id.shadow leaves
        // mShadow null; ReportAct checks it for null at each use.
        view = finder.findOptionalView(source, R.id.shadow, null);
        target.mShadow = view;
    }

    @Override public void unbind(T target)
    {
        target.mToolbar = null;
        target.rvProgress = null;
        target.mShadow = null;
    }
}
