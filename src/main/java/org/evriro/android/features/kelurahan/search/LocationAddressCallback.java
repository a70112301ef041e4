/*
 * Shows the reverse-geocoded address in the fragment's caption. When the address is null, it shows
 * a not-found message instead and makes the caption clickable, so a tap can reach
 * retryLocationFrom, which calls the fragment's loadLocation again.
 */
package org.evriro.android.features.kelurahan.search;

import android.text.Html;
import android.view.View;

import org.evriro.android.R;

import unnamed.EventHandler;
import unnamed.SearchInnerClickListener;

public class LocationAddressCallback extends EventHandler<String> {
    LocationAddressCallback(final SearchKelurahanFragment fragment) {super(); this.fragment = fragment;}

    @Override
    public void onEvent(String data) {
        if (data == null) {
            this.fragment.txtCaption.setText(this.fragment.context.getString(R.string.location_not_found));
            this.fragment.txtCaption.setOnClickListener(SearchInnerClickListener.create(this));
        } else {
            this.fragment.txtCaption.setText(Html.fromHtml("<b>Your location:</b> " + data));
            // The retry listener is removed once an address arrives, so a caption showing a real
            // address does not restart location lookup.
            this.fragment.txtCaption.setOnClickListener(null);
        }
    }

    private void retryLocation(View view) {
        this.fragment.loadLocation();
    }

    public static void retryLocationFrom(LocationAddressCallback callback, View view) {
        callback.retryLocation(view);
    }

    final SearchKelurahanFragment fragment;

}
