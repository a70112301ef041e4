/*
 * Shows a Street View panorama for a place taken from intent extras, given either as a panorama id
 * or as a latitude and longitude. onCreate reads these values and calls loadPanorama, which shows
 * a progress bar and asks the layout's panorama fragment for its panorama asynchronously.
 * forwardPanoramaReady hands a ready panorama to onPanoramaReady, which stores it and runs
 * setupPanorama. setupPanorama enables gestures, picks the position, levels the camera and hides
 * the progress bar.
 */
package org.evriro.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.StreetViewPanoramaView;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

import org.evriro.android.R;

import unnamed.ActionBarHelper;
import unnamed.BaseActivity2;
import unnamed.Logger;
import unnamed.StreetViewReadyCallback;
import android.support.v4.content.ContextCompat;
import com.balysv.materialmenu.MaterialMenuDrawable;

public class MapsStreetViewAct extends BaseActivity2 {

    private StreetViewPanoramaView panoramaView;
    double lat,lng;
    private LatLng position;
    /**
     * Null unless the launch extras contain the pano id key; start sets only the coordinates.
     */
    private String panoId;
    private ProgressBar progressBar;
    private StreetViewPanorama panorama;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.zoom_out_fade);
        setContentView(R.layout.fragment_street_view);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        progressBar = (ProgressBar) findViewById(R.id.pbLoad);
        setupToolbar(toolbar);
        ActionBarHelper.setTitleBlue(this, R.string.maps);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        toolbarController.setColor(ContextCompat.getColor(this, R.color.blue500));

        Bundle extras = getIntent().getExtras();
        if (extras.containsKey("MapsStreetView.PanoId")) {
            panoId = extras.getString("MapsStreetView.PanoId");
        }
        // Missing coordinates default to 0.0.
        lat = getIntent().getDoubleExtra("MapsStreetView.Lat",0);
        lng = getIntent().getDoubleExtra("MapsStreetView.Lng",0);

        position = new LatLng(lat, lng);

        loadPanorama(savedInstanceState);
    }

    private void loadPanorama(final Bundle bundle) {
        // Once a panorama is stored, later calls set it up at once without another request.
        if(panorama==null) {
            progressBar.setVisibility(View.VISIBLE);
            SupportStreetViewPanoramaFragment streetPanoramaFragment =
                    (SupportStreetViewPanoramaFragment)
                            getSupportFragmentManager().findFragmentById(R.id.streetviewpanorama);

            // The saved state bundle travels with the callback so that setupPanorama can tell a
            // fresh start from a restore.
            streetPanoramaFragment.getStreetViewPanoramaAsync(StreetViewReadyCallback.create(this,bundle));
        }else{
            setupPanorama(bundle);
        }
    }

    private void onPanoramaReady(Bundle bundle,StreetViewPanorama panorama) {
        this.panorama = panorama;
        setupPanorama(bundle);
    }

    void setupPanorama(Bundle savedInstanceState) {
        // Gestures, user navigation and street names are switched on at every setup, including
        // repeat ones.
        panorama.setPanningGesturesEnabled(true);
        panorama.setUserNavigationEnabled(true);
        panorama.setZoomGesturesEnabled(true);
        panorama.setStreetNamesEnabled(true);
        panoramaView = (panoId == null) ?
                new StreetViewPanoramaView(MapsStreetViewAct.this,
                        new StreetViewPanoramaOptions().position(position)):
                new StreetViewPanoramaView(MapsStreetViewAct.this,
                        new StreetViewPanoramaOptions().panoramaId(panoId));
        // Without an id, the panorama moves to the first neighbouring panorama linked from its
        // current location, if any link exists.
        if(panoId == null) {

            StreetViewPanoramaLocation streetLoc = panorama.getLocation();
            if (streetLoc != null && streetLoc.links != null && streetLoc.links.length > 0) {
                panorama.setPosition(streetLoc.links[0].panoId);
                Logger.log(Log.INFO, "PanoID" + streetLoc.links[0].panoId);
            }
        }else{
            panorama.setPosition(panoId);
        }

        // Keeps the current zoom and bearing but sets the tilt to 0, animated over 500 ms.
        StreetViewPanoramaCamera ca = new StreetViewPanoramaCamera
                .Builder()
                .zoom(panorama.getPanoramaCamera().zoom)
                .bearing(panorama.getPanoramaCamera().bearing)
                .tilt(0)
                .build();

        panorama.animateTo(ca,500);
        // Only on a fresh start is the position set from the coordinates.
        if (panorama != null && savedInstanceState == null) {

            // This coordinate request comes after the link jump above, so on a fresh start it is
            // the last position request made.
            if(panoId == null){
                panorama.setPosition(position);
            }

        }

        // The progress bar is hidden after both first and repeat setups.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    public static void start(Context context,double lat, double lng) {
        Intent startIntent = new Intent(context,MapsStreetViewAct.class);
        startIntent.putExtra("MapsStreetView.Lat",lat);
        startIntent.putExtra("MapsStreetView.Lng",lng);
        context.startActivity(startIntent);
    }

    /**
     * Public static hook that passes a ready panorama and the saved state to the private
     * onPanoramaReady.
     */
    public static void forwardPanoramaReady(MapsStreetViewAct act,Bundle savedInstanceState,StreetViewPanorama panorama) {
        act.onPanoramaReady(savedInstanceState,panorama);
    }
}
