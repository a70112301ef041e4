/*
 * Finishes one kelurahan search for SearchKelurahanFragment. It hides the loading indicators,
 * clears the list on a fresh search, and shows an error view for an empty or failed result.
 * Otherwise it converts the KelurahanResult list into Community items. Results are only displayed
 * when the query stored in params still equals the fragment's current query, ignoring case, so a
 * slow reply to an older query changes nothing on screen.
 */
package org.evriro.android.features.kelurahan.search;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import org.evriro.android.R;

import unnamed.Community;
import unnamed.EventHandler;
import rx.Observable;
import unnamed.KelurahanResult;
import unnamed.SearchResultConsumer;
import unnamed.SearchResultFunction;

public class KelurahanSearchCallback extends EventHandler<List<KelurahanResult>> {
    KelurahanSearchCallback(final SearchKelurahanFragment fragment, final boolean loadMore) {super(); this.fragment = fragment; this.loadMore = loadMore;}

    @Override
    public void handle(List<KelurahanResult> data, Bundle params) {
        this.fragment.hideLoading();
        this.fragment.imgAvatar.setVisibility(View.GONE);

        // The list is cleared only on a fresh search, and only when the search failed (data is
        // null) or the reply belongs to the current query. Short-circuiting means params is only
        // read when data is non-null. A load-more reply therefore always keeps the existing rows.
        if (!this.loadMore && (data == null || params.getString("ServiceCons.Query").equalsIgnoreCase(this.fragment.query))) {
            this.fragment.adapter.clear();
        }

        if (data != null) {
            String source = params.getString("ServiceCons.Query");
            if (source.equalsIgnoreCase(this.fragment.query)) {
                // "No result" appears only when nothing is already listed. An empty load-more page
                // under a non-empty list falls to the else branch with an empty list.
                if (data.isEmpty() && this.fragment.adapter.getCount() == 0) {
                    this.fragment.mErrorView.setContent(R.string.no_result).setButtonVisible(false).show();
                } else {
                    // Each result is converted one by one, collected into a single list and handed
                    // to SearchResultConsumer together with this callback and params.
                    Observable.from(data).map(SearchResultFunction.getInstance()).toList().subscribe(SearchResultConsumer.create(this, params));
                }
            }
        } else {
            // A failure with an empty list shows the full error view with its retry button. With
            // rows already shown, only the popup appears, so those rows stay visible.
            if (this.fragment.adapter.getCount() == 0) {
                this.fragment.mErrorView.setContent(R.string.error_connection).setButtonVisible(true).show();
            } else {
                this.fragment.mPoppyErrorView.setMessage(R.string.error_connection).show();
            }
        }
    }

    private void addResults(Bundle params, List<Community> items) {
        this.fragment.adapter.setItems(items, params);
    }

    private static Community asKelurahan(KelurahanResult result) {
        // KelurahanResult is returned unchanged as a Community; no new object is built.
        return result;
    }

    public static Community asKelurahanItem(KelurahanResult result) {
        return asKelurahan(result);
    }

    public static void addResultsFrom(KelurahanSearchCallback callback, Bundle params, List<Community> items) {
        callback.addResults(params, items);
    }

    final SearchKelurahanFragment fragment;

    final boolean loadMore;

}
