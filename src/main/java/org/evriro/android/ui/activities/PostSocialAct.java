/*
 * Lets a logged-in user pick a nearby place, filtered by a search box, and either return it to the
 * caller or continue to a category chooser. onCreate sends users without a uid to login and stops
 * there. Otherwise it sets up the toolbar, list header and adapter and asks for a location. The
 * first location received loads nearby places into the adapter, and a tap resolves the entry under
 * the header. The chosen place is kept in selectedPlace, and finish turns it into the result
 * extras.
 */
package org.evriro.android.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.auth.LoginAct;
import org.evriro.android.features.social.AddNewPlaceAct;
import org.evriro.android.features.social.SocialCategoryChooserAct;
import org.evriro.android.features.social.adapter.MapSocialAdapter;
import org.evriro.android.widgets.PoppyErrorView;

import unnamed.ActionBarHelper;
import unnamed.BundleUtil;
import unnamed.Callback;
import android.support.v4.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.animation.GlideAnimation;
import unnamed.LocationActivity;
import unnamed.MapApiClient;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.FeedDetail;
import unnamed.PostSocialClick;
import unnamed.PostSocialItemClick;
import unnamed.PostSocialLocation;
import unnamed.Session;
import com.balysv.materialmenu.extras.toolbar.MaterialMenuIconToolbar;

/**
 * Screen listing nearby places to pick for a social post.
 */
public class PostSocialAct extends LocationActivity {

    /**
     * This field lives in the list header rather than the layout, so onCreate looks it up by hand
     * instead of binding it.
     */
    EditText searchInput;
    @Bind(R.id.list)
            ListView mListView;
    @Bind(R.id.pbLoad)
            ProgressBar mProgressBar;
    @Bind(R.id.poppyErrorView)
            PoppyErrorView mPoppyErrorView;
    @Bind(R.id.toolbar)
            Toolbar mToolbar;
    @Bind(R.id.shadow)
            View mViewShadowToolbar;
    @Bind(R.id.lyTop)
            View mShadow;
    @Bind(R.id.transparentView)
            View mTransparentView;




    /**
     * Set when the intent extras contain MapsSocial.SocialMode. It is handed to the adapter and
     * decides the first branch of onPlaceClick.
     */
    private boolean awaitingResult;
    private Location lastLocation;
    private MapApiClient placesLoader;
    private FeedDetail selectedPlace;
    private MapSocialAdapter adapter;
    private Context context = this;
    private String imageUrl;
    /**
     * Half-size copy of the profile picture, set asynchronously once Glide has loaded it.
     */
    private Bitmap scaledImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the user is not logged in, nothing below runs, so the bound views and the adapter
        // stay null while the screen closes.
        if (ensureLoggedIn()) {
            setContentView(R.layout.activity_map_social);
            ButterKnife.bind(this);

            setupToolbar();
            toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);

            Bundle extras = getIntent().getExtras();
            awaitingResult = extras != null && extras.containsKey("MapsSocial.SocialMode");

            placesLoader = new MapApiClient(this);
            mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            View headerView = getLayoutInflater().inflate(R.layout.header_post_social, mListView, false);
            searchInput = (EditText) headerView.findViewById(R.id.inpSearchPoi);
            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit filters the adapter by the full current text of the search box.
                    adapter.getFilter().filter(s.toString());
                }

            });
            // The header is added before the adapter and is not selectable, which is why
            // onPlaceClick subtracts the header count.
            mListView.addHeaderView(headerView, null, false);
            adapter = new MapSocialAdapter(this, awaitingResult);
            mListView.setAdapter(adapter);
            mListView.setDivider(null);
            mListView.setDividerHeight(0);
            mListView.setOnItemClickListener(PostSocialItemClick.create(this));

            locationManager.requestLocation(PostSocialLocation.create(this));

            imageUrl = Session.getProfile().getImageUrl();
            Glide.with(this)
                    .load(imageUrl)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap loadedBitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            // Halves each side with integer division and no filtering; for
                            // example, a 201 by 100 bitmap becomes 100 by 50.
                            scaledImage = Bitmap.createScaledBitmap(loadedBitmap,
                                    loadedBitmap.getWidth() / 2,
                                    loadedBitmap.getHeight() / 2, false);
                        }
                    });
        }
    }

    private void onPlaceClick(AdapterView parent, View view, int position, long id) {
        // List positions include the search header, so with one header a tap at position 3 reads
        // adapter entry 2.
        int realPosition = position - mListView.getHeaderViewsCount();
        FeedDetail place = adapter.getEntry(realPosition);
        if (awaitingResult ) {
            place.getPoi();
        } else {
            // An entry without a user id opens the add-place screen, filled in with the current
            // search text.
            if (place.getUserId() == null) {
                AddNewPlaceAct.start(this, searchInput.getText().toString());
            } else {
                selectedPlace = place;
                Bundle extras = getIntent().getExtras();
                // When started through startForResult, the screen finishes right away and finish
                // returns the selected place. Otherwise the place's extras go to the category
                // chooser.
                if (extras != null && extras.containsKey("MapSocial.IsAwaitingResult")) {
                    finish();
                } else {
                    SocialCategoryChooserAct.start(this, buildPlaceExtras());
                }
            }
        }
    }

    private void updateLocation(Location location) {
        // Only the first non-null location loads places, so later locations do not reload the
        // list.
        if (location != null && lastLocation == null) {
            lastLocation = location;
            loadNearbyPlaces();
        }
    }

    private void setupToolbar() {
        // If the layout has the shadow view, it is hidden. Only without it is the toolbar
        // elevation cleared, and only from Lollipop up, where setElevation exists.
        if (mViewShadowToolbar != null) {
            mViewShadowToolbar.setVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbar.setElevation(0);
        }
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setElevation(0);
        ActionBarHelper.setTitleBlue(this, R.string.review_business);
        mToolbar.setNavigationOnClickListener(PostSocialClick.create(this));

        int weightHelperColor = ContextCompat.getColor(this, R.color.blue500);
        // Replaces the inherited toolbarController with a thin blue menu icon tied to this
        // toolbar's id; onCreate sets its arrow state right after this returns.
        toolbarController = new MaterialMenuIconToolbar(this, weightHelperColor, MaterialMenuDrawable.Stroke.THIN) {
            @Override
            public int getToolbarViewId() {
                return mToolbar.getId();
            }
        };

        toolbarController.setVisible(true);
    }

    private void onNavigateUp(View view) {
            onBackPressed();
    }

    private boolean ensureLoggedIn() {
        // A null uid opens login and closes this screen. selectedPlace is still null, so finish
        // sets no result.
        if (Session.getUid() == null) {
            LoginAct.start(this);
            finish();
            return false;
        } else {
            return true;
        }
    }

    private void loadNearbyPlaces() {
        mPoppyErrorView.setVisibility(View.GONE);

        placesLoader.loadNearbyPoi(lastLocation, new Callback<List<FeedDetail>>() {
            @Override
            public void onEvent(List<FeedDetail> places) {
                mPoppyErrorView.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);

                // A null list and an empty list both show the same message, but only a non-null
                // list, empty or not, is given to the adapter.
                if (places != null) {
                    if (places.size() == 0) {
                        mPoppyErrorView.setMessage(R.string.notif_poi_swasta);
                        mPoppyErrorView.setVisibility(View.VISIBLE);
                    }
                    adapter.setItems(places);
                } else {
                    mPoppyErrorView.setMessage(R.string.notif_poi_swasta);
                    mPoppyErrorView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private Bundle buildPlaceExtras() {
        Bundle extras = new Bundle();
        extras.putBoolean("ForumIconListAct.IsSocial", true);

        String poiID = "";
        // The id gets a Q_ prefix when the full name contains ic_ and an I_ prefix otherwise,
        // followed by the kelurahan; for example, Q_ plus 12 gives Q_12.
        if (selectedPlace.getFullName().contains("ic_")) {
            poiID = "Q_" + selectedPlace.getKelurahan();
        } else {
            poiID = "I_" + selectedPlace.getKelurahan();
        }

        extras.putString("MapsSocial.PoiID", poiID);
        extras.putString("MapsSocial.Latitude", selectedPlace.getUserId());
        extras.putString("MapsSocial.Longitude", selectedPlace.getDescription());
        extras.putString("MapsSocial.Title", selectedPlace.getAddress());
        return extras;
    }

    @Override
    public void finish() {
        // Setting the result here means any way of closing after a pick, including back
        // navigation, returns the place. It must come before super.finish to reach the caller.
        if (selectedPlace != null) {
            setResult(RESULT_OK, BundleUtil.toIntent(buildPlaceExtras()));
        }
        super.finish();
    }

    public static void startForResult(Activity sender) {
        Intent intent = new Intent(sender, PostSocialAct.class);
        intent.putExtra("MapSocial.IsAwaitingResult", true);
        // Uses request code 1330. The IsAwaitingResult extra makes onPlaceClick finish with the
        // pick instead of opening the category chooser.
        sender.startActivityForResult(intent, 1330);
    }

    public static void start(Context sender) {
        sender.startActivity(new Intent(sender, PostSocialAct.class));
    }

    /**
     * These static forwarders let code outside the class reach the private updateLocation,
     * onPlaceClick and onNavigateUp.
     */
    public static void updateLocationOf(PostSocialAct act, Location location) {
        act.updateLocation(location);
    }

    public static void onPlaceClickOf(PostSocialAct act, AdapterView parent, View view, int position, long id) {
        act.onPlaceClick(parent, view, position, id);
    }

    public static void onNavigateUpOf(PostSocialAct act, View view) {
        act.onNavigateUp(view);
    }
}
