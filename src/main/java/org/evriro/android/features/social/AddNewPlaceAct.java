/*
 * Shows a grid of place categories for a new place whose name arrives as an intent extra, and
 * submits the place once the user taps one. onCreate binds the views and fills the grid from
 * SuggestLabelLoader. A tap opens a loading dialog and asks locationManager for a fix through a
 * PlaceSubmitTask carrying the title, region and dialog; the fix then reaches submitPlace through
 * callSubmitPlace. submitPlace posts the coordinates, title and normalized category to
 * PoiApiClient. On a successful reply it hands the new POI id and the location to
 * SocialCategoryChooserAct.
 */
package org.evriro.android.features.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import org.json.JSONObject;
import org.evriro.android.R;
import org.evriro.android.ui.dialog.common.LoadingDialog;

import unnamed.BaseListAdapter;
import unnamed.EventHandler;
import unnamed.IconResolver;
import unnamed.FontProvider;
import unnamed.LocationActivity;
import unnamed.PlaceSubmitTask;
import unnamed.PoiApiClient;
import unnamed.Region;
import unnamed.SuggestLabelLoader;
import unnamed.ToastHelper2;

public class AddNewPlaceAct extends LocationActivity implements AdapterView.OnItemClickListener {
    /**
     * These fields are assigned by AddNewPlaceAct$$ViewBinder when ButterKnife.bind(this) runs.
     * They must stay non-private so the binder can reach them.
     */
    @Bind(R.id.txtTitle) TextView mTxtTitle;
    @Bind(R.id.txtCaption) TextView mTxtCaption;
    @Bind(R.id.lvContent) GridView mLvContent;

    /**
     * Set only after a successful submission, as "Q_" followed by the server id. For example, id
     * 42 gives Q_42.
     */
    private String poiId;

    private AddNewPlaceAdapter adapter;
    private PoiApiClient poiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set before ButterKnife.bind, because binding looks the views up in
        // it. setupViews in turn needs the bound title and caption.
        setContentView(R.layout.activity_add_new_place);
        ButterKnife.bind(this);
        setupViews();

        adapter = new AddNewPlaceAdapter(this);
        mLvContent.setAdapter(adapter);
        mLvContent.setOnItemClickListener(this);
        poiService = new PoiApiClient(this);

        final SuggestLabelLoader loader = new SuggestLabelLoader(this);
        // A null result is ignored. The grid then stays empty and no error is shown.
        loader.requestPlacemarkLabels(true, new EventHandler<List<Region>>() {
            @Override
            public void onEvent(List<Region> result) {
                if (result == null) {
                    return;
                }

                adapter.setItems(result);
            }
        });
    }

    private void setupViews() {
        // Requires the title extra that start puts in the intent; if the intent carries no extras
        // at all, getExtras returns null and this line throws. For a title of Cafe the caption
        // reads: Help us to know type of "Cafe" location is.
        final String title = getIntent().getExtras().getString("AddNewPlaceAct.Title");
        mTxtCaption.setText("Help us to know type of \"" + title + "\" location is");
        mTxtTitle.setTypeface(FontProvider.getTitleTypeface(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog is shown before the location request so the user sees progress while waiting.
        // It travels with the task and is dismissed in submitPlace.
        final LoadingDialog dialog = LoadingDialog.newDefaultInstance().display(getFragmentManagerCompat());
        final String title = getIntent().getExtras().getString("AddNewPlaceAct.Title");
        // position indexes the adapter's items in the order the loader delivered them.
        final Region region = adapter.getItem(position);

        locationManager.requestLocation(PlaceSubmitTask.create(this, title, region, dialog));
    }

    private void submitPlace(final String title, final Region region, final LoadingDialog dialog, final Location location) {
        // With no fix there is nothing to submit. The dialog is closed and a toast explains why,
        // without calling the server.
        if (location == null) {
            dialog.dismissAllowingStateLoss();
            showToast(getString(R.string.cannot_get_location));
            return;
        }

        // Coordinates are sent as the decimal strings from String.valueOf, for example 51.5 and
        // -0.12. The category is the region's subtitle after ToastHelper2.normalize.
        poiService.addPlace(String.valueOf(location.getLatitude()),
                String.valueOf(location.getLongitude()),
                title,
                ToastHelper2.normalize(region.getSubtitle()),
                null, new EventHandler<String>() {
                    @Override
                    public void onEvent(String result) {
                        // The dialog is dismissed before parsing, so both success and failure
                        // leave no dialog behind. dismissAllowingStateLoss does not throw if the
                        // activity state has already been saved.
                        dialog.dismissAllowingStateLoss();

                        try {
                            JSONObject json = new JSONObject(result);
                            // success must be the text true, in any letter case. Anything else is
                            // forced into the catch below, as are malformed JSON and a missing
                            // success or id key, so every failure shows the same connection error
                            // toast.
                            boolean success = json.getString("success").equalsIgnoreCase("true");
                            if (!success) {
                                throw new Exception();
                            }

                            poiId = "Q_" + json.getString("id");
                            // These keys are the ones SocialCategoryChooserAct reads in onCreate.
                            // There only the presence of ForumIconListAct.IsSocial matters, not
                            // its value.
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ForumIconListAct.IsSocial", true);
                            bundle.putString("MapsSocial.PoiID", poiId);
                            bundle.putString("MapsSocial.Latitude", String.valueOf(location.getLatitude()));
                            bundle.putString("MapsSocial.Longitude", String.valueOf(location.getLongitude()));
                            bundle.putString("MapsSocial.Title", title);

                            SocialCategoryChooserAct.start(AddNewPlaceAct.this, bundle);
                        } catch (Exception e) {
                            showToastRes(R.string.error_connection);
                        }
                    }
                });
    }

    public static void start(Activity activity, String name) {
        Intent intent = new Intent(activity, AddNewPlaceAct.class);
        intent.putExtra("AddNewPlaceAct.Title", name);
        // The activity is started for a result under request code 562, so the caller can match the
        // result in onActivityResult.
        activity.startActivityForResult(intent, 562);
    }

    // Entry point for the location callback created in onItemClick.
    public static void callSubmitPlace(AddNewPlaceAct activity, String title, Region region, LoadingDialog dialog, Location location) {
        activity.submitPlace(title, region, dialog, location);
    }



    // ===========================================================
    // Inner and Anonymous Classes
    // ===========================================================

    static class MarkerViewHolder {
        @Bind(R.id.imgContent) ImageView mImgContent;
        @Bind(R.id.indicator) TextView mTxtCaption;

        /**
         * Tagging the cell with its holder lets getView reuse a recycled cell without looking its
         * views up again.
         */
        public MarkerViewHolder (View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

    /**
     * Inner class; items, inflater and context come from BaseListAdapter.
     */
    class AddNewPlaceAdapter extends BaseListAdapter<Region> {

        public AddNewPlaceAdapter(Context context) {
            super(context);
        }

        /**
         * A passed-in convertView is reused and its holder recovered from the tag; otherwise a new
         * cell is inflated. The icon comes from IconResolver keyed by the region subtitle, and the
         * title typeface is applied on every call.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MarkerViewHolder holder;
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.list_item_new_place_marker, parent, false);
                holder = new MarkerViewHolder(convertView);
            } else {
                holder = (MarkerViewHolder) convertView.getTag();
            }
            Region data = items.get(position);
            holder.mTxtCaption.setText(data.getTitle());
            holder.mImgContent.setImageResource(IconResolver.getCategoryIconId(context, data.getSubtitle()));
            holder.mTxtCaption.setTypeface(FontProvider.getTitleTypeface(context));
            return convertView;
        }
    }
}
