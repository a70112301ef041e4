/*
 * Connects the StatsFragment view fields to the views of an inflated layout and clears them again.
 * bind looks up each id in the source view and assigns the cast result to the matching field on
 * the target. unbind sets the same ten fields to null, so the fragment keeps no references to a
 * destroyed view hierarchy. ButterKnife.bind in StatsFragment.onCreateView is the call that
 * reaches this class.
 */
package org.evriro.android.ui.fragments.stats;

import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

@SuppressWarnings("unchecked")
public class StatsFragment$$ViewBinder<T extends org.evriro.android.ui.fragments.stats.StatsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with a message naming the field when the id is missing from the
        // layout, so every id here must exist in the inflated view; castView fails the same way if
        // the view's type does not match the field.
        view = finder.findRequiredView(source, R.id.cardRangking, "field 'cardRangking'");
        target.cardRangking = finder.castView(view, R.id.cardRangking, "field 'cardRangking'");
        view = finder.findRequiredView(source, R.id.cardPieChart, "field 'cardPieChart'");
        target.cardPieChart = finder.castView(view, R.id.cardPieChart, "field 'cardPieChart'");
        view = finder.findRequiredView(source, R.id.textCompleteReport, "field 'textCompleteReport'");
        target.textCompleteReport = finder.castView(view, R.id.textCompleteReport, "field 'textCompleteReport'");
        view = finder.findRequiredView(source, R.id.textProgressReport, "field 'textProgressReport'");
        target.textProgressReport = finder.castView(view, R.id.textProgressReport, "field 'textProgressReport'");
        view = finder.findRequiredView(source, R.id.textWaitReport, "field 'textWaitReport'");
        target.textWaitReport = finder.castView(view, R.id.textWaitReport, "field 'textWaitReport'");
        view = finder.findRequiredView(source, R.id.textAllReport, "field 'textAllReport'");
        target.textAllReport = finder.castView(view, R.id.textAllReport, "field 'textAllReport'");
        view = finder.findRequiredView(source, R.id.linearPieChart, "field 'linearPieChart'");
        target.linearPieChart = finder.castView(view, R.id.linearPieChart, "field 'linearPieChart'");
        view = finder.findRequiredView(source, R.id.layoutGraphView, "field 'layoutGraphView'");
        target.layoutGraphView = finder.castView(view, R.id.layoutGraphView, "field 'layoutGraphView'");
        view = finder.findRequiredView(source, R.id.textMyRanking, "field 'textMyRanking'");
        target.textMyRanking = finder.castView(view, R.id.textMyRanking, "field 'textMyRanking'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    }

    @Override
    public void unbind(T target) {
        target.cardRangking = null;
        target.cardPieChart = null;
        target.textCompleteReport = null;
        target.textProgressReport = null;
        target.textWaitReport = null;
        target.textAllReport = null;
        target.linearPieChart = null;
        target.layoutGraphView = null;
        target.textMyRanking = null;
        target.progressBar = null;
    }
}
