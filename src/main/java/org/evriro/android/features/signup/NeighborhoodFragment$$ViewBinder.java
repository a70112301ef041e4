/*
 * Wires the neighborhood sign-up views into the fragment. bind looks up five views by id, stores
 * each one in the matching fragment field, and gives it a click listener that calls a fragment
 * method. unbind clears those fields again. bind must run after the layout holding these ids is
 * inflated, and the fields hold views only between the two calls.
 */
package org.evriro.android.features.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import org.evriro.android.R;

public class NeighborhoodFragment$$ViewBinder<T extends NeighborhoodFragment>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted description when an id is missing from source, so all
     * five ids must be present in the layout. The same view object then receives both the field
     * and the listener.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.editCountry,
                "field 'editCountry' and method 'onCountryKlik'");
        target.editCountry = finder.castView(view, R.id.editCountry, "field 'editCountry'");
        // The debouncing listener drops a click that comes too soon after one it has just handled,
        // so a quick double tap calls onCountryKlik once. The same holds for the four listeners
        // below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onCountryKlik();
            }
        });
        view = finder.findRequiredView(source, R.id.editCity, "field 'editCity' and method 'onCityClick'");
        target.editCity = finder.castView(view, R.id.editCity, "field 'editCity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onCityClick();
            }
        });
        view = finder.findRequiredView(source, R.id.editKelurahan,
                "field 'editKelurahan' and method 'onKelurahanKecamatanClick'");
        target.editKelurahan =
                finder.castView(view, R.id.editKelurahan, "field 'editKelurahan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onKelurahanKecamatanClick();
            }
        });
        view = finder.findRequiredView(source, R.id.editTowhHouse,
                "field 'editTowhHouse' and method 'onTownhouseClick'");
        target.editTowhHouse =
                finder.castView(view, R.id.editTowhHouse, "field 'editTowhHouse'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onTownhouseClick();
            }
        });
        view = finder.findRequiredView(source, R.id.relativeNext, "field 'relativeNext' and method 'onNextClick'");
        target.relativeNext = finder.castView(view, R.id.relativeNext, "field 'relativeNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onNextClick();
            }
        });
    }

    /**
     * Only the five fields are cleared here. The click listeners set in bind stay on the views and
     * still refer to target.
     */
    @Override public void unbind(T target) {
        target.editCountry = null;
        target.editCity = null;
        target.editKelurahan = null;
        target.editTowhHouse = null;
        target.relativeNext = null;
    }
}
