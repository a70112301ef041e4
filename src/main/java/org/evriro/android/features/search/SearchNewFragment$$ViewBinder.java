/*
 * Copies the indicator and pager views from a fragment's layout into its mIndicator and mPager
 * fields, and clears both fields again on unbind.
 */
package org.evriro.android.features.search;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import org.evriro.android.R;

public class SearchNewFragment$$ViewBinder<T extends org.evriro.android.features.search.SearchNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field text when the id is absent, so both views
        // must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
        target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
        view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
        target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    }

    @Override
    public void unbind(T target) {
        target.mIndicator = null;
        target.mPager = null;
    }
}
