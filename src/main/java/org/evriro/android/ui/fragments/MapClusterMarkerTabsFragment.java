/*
 * Shows posts as clustered map markers, with a sliding panel and a top strip for the selected
 * marker, and lets the owner drag a report's marker to a new spot. onCreate reads the arguments
 * set by newInstance. onMapCallbackChanged configures the map and subscribes to location updates,
 * whose first fix becomes myLocation. loadMapsForMode picks by mapMode between server fetches,
 * converting the passed list, or centring on one item. Each path clears through resetMapState and
 * draws through showPosts and addPostMarker, which fill the markerToPost map that clicks, details
 * and drags read.
 */
package org.evriro.android.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.Vibrator;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.melnykov.fab.FloatingActionButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;
import org.evriro.android.R;
import org.evriro.android.features.feed.FeedDetailAct;
import org.evriro.android.features.feed.FeedDetailFragment;
import org.evriro.android.features.report.ReportAct;
import org.evriro.android.features.video.view.QlueVideoView;
import org.evriro.android.ui.activities.ImageDetailAct;
import org.evriro.android.ui.activities.MapsAct;
import org.evriro.android.ui.activities.QlueApp;
import org.evriro.android.ui.fragments.common.BaseSupportMapFragment;

import unnamed.WithIndex;
import android.support.v4.content.ContextCompat;
import org.greenrobot.eventbus.Subscribe;
import unnamed.LocationUpdater;
import unnamed.PostApi;
import unnamed.MapApiClient;
import unnamed.ResourceNames;
import unnamed.VisibleFlag;
import unnamed.IndexListener;
import unnamed.EventHandler;
import unnamed.FeedDetail;
import unnamed.Post2;
import unnamed.UserProfile3;
import unnamed.MapClusterTabsLocationConsumer;
import unnamed.MapClusterTabsItemMapper;
import unnamed.MapClusterTabsListConsumer;
import unnamed.MapClusterTabsErrorConsumer;
import unnamed.MapClusterTabsClickListener;
import unnamed.MapClusterTabsBooleanRunnable;
import unnamed.MapClusterTabsFirstDialogListener;
import unnamed.MapClusterTabsSecondDialogListener;
import unnamed.MapClusterTabsOtherLocationConsumer;
import unnamed.SystemServices;
import unnamed.ScreenUtils;
import unnamed.DensityUtils;
import unnamed.ToastHelper;
import unnamed.StringUtils;
import unnamed.EventBus;
import unnamed.ToastHelper2;
import unnamed.FontProvider;
import unnamed.IconResolver;
import unnamed.GeocodeHelper;
import unnamed.DateTimeFormatUtils;
import unnamed.ImageLoader;
import unnamed.FeedViewState;
import unnamed.LocationDialogHelper;
import unnamed.MapUtils;
import unnamed.SchedulerProvider;
import unnamed.ViewTinter;
import rx.Observable;
import rx.Subscription;
import unnamed.ViewAnimators;
import com.androidmapsextensions.Circle;
import com.androidmapsextensions.CircleOptions;
import com.androidmapsextensions.ClusteringSettings;
import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.Marker;
import com.androidmapsextensions.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import unnamed.AppPrefs;

public class MapClusterMarkerTabsFragment extends BaseSupportMapFragment implements View.OnClickListener, SlidingUpPanelLayout.PanelSlideListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnMapClickListener {

    public static String defaultText = "";
    /**
     * Static, so the chosen filter row survives across fragment instances. FilterAdapter checks
     * the radio button at this index.
     */
    public static int selectedFilterIndex = 0;
    /**
     * Static list of maps with category_id and category_name keys. showFilterDialog clears and
     * refills it from each server reply, and the adapter reads the same list.
     */
    public static ArrayList<HashMap<String, String>> categoryItems = new ArrayList<>();

    @Bind(R.id.imgContent)
    QlueVideoView mVideoView;
    @Bind(R.id.btnBookmark)
    FloatingActionButton btnBookmark;
    @Bind(R.id.btnEdit)
    Button btnEditLocation;
    @Bind(R.id.txtInfo)
    TextView txtInfo;
    @Bind(R.id.txtTitleTop)
    TextView txtTitleTop;
    @Bind(R.id.txtAddressTop)
    TextView txtAddressTop;
    @Bind(R.id.txtDateTop)
    TextView txtDateTop;
    @Bind(R.id.imgMarkerTop)
    ImageView imgMarkerTop;
    @Bind(R.id.imgMarker)
    ImageView imgMarker;
    @Bind(R.id.btnZoomIn)
    ImageView btnZoomIn;
    @Bind(R.id.btnZoomOut)
    ImageView btnZoomOut;
    @Bind(R.id.linearZoom)
    LinearLayout linearZoom;
    @Bind(R.id.viewInfoMarkerTop)
    View viewInfoMarkerTop;

    @Bind(R.id.pbLoad)
    ProgressBar progressBar;
    @Bind(R.id.btnLocations)
    ImageButton btnLocation;
    @Bind(R.id.sliding_layout)
    SlidingUpPanelLayout mUpLayoutPanel;
    @Bind(R.id.viewInfoMarker)
    View viewInfoMarker;
    @Bind(R.id.txtTitle)
    TextView txtTitle;
    @Bind(R.id.txtAddress)
    TextView txtAddress;
    @Bind(R.id.imgLabel)
    ImageView imgLabel;
    @Bind(R.id.viewShadow)
    View mShadow;
    /**
     * originalLocation is the edited marker's position when an edit starts; it is the reference
     * for the 200 m limit and for rollback. myLocation is the first cached fix. targetLocation is
     * where moveCamera centres when not animating.
     */
    private Location originalLocation, myLocation, targetLocation;
    private FeedViewState locationRequest;
    /**
     * This is the zoom the fragment last asked for, not the camera's live zoom. The zoom buttons
     * step it by 1 between defaultZoom and the map's maximum.
     */
    private float zoomLevel = 15;
    private final float defaultZoom = 13;
    private Post2 feedItem, bookmarkedFeed;
    /**
     * serverPosts and fetchedPosts are replaced by each response. allPosts accumulates across
     * responses and is emptied only by resetMapState.
     */
    private List<FeedDetail> serverPosts = new ArrayList<>();
    private List<Post2> feedList;
    private List<FeedDetail> fetchedPosts = new ArrayList<>(), allPosts = new ArrayList<>();
    private List<String> categoryIds = new ArrayList<>();
    /**
     * These two maps are kept in step. markerToPost resolves clicks, drags and detail views to
     * their post, and postToMarker finds a marker after showPosts adds it. addPostMarker fills
     * both, and resetMapState clears both together with the map.
     */
    private HashMap<Marker, FeedDetail> markerToPost = new HashMap<>();
    private HashMap<FeedDetail, Marker> postToMarker = new HashMap<>();
    private FeedDetail currentPost, editedPost;
    private FeedDetailFragment feedDetailFragment;
    /**
     * Read from the arguments. 3 loads post markers, 1 loads by passed list or by location, and
     * any other value centres on feedItem. The value 2 also disables clustering and uses zoom 17.
     */
    private int mapMode = 0;
    private UserProfile3 appSession = AppPrefs.getProfile();

    //bitmaps
    private Bitmap myLocationBitmap;

    // context
    private IndexListener activityListener;

    private MapApiClient mapApi;
    private String poiType;
    /**
     * isSpecialPoi is true when poiType is null or empty after .png is stripped.
     * showingSingleMarker is set when resetMapState draws a lone feed item, and it makes
     * showMarkerDetail always use the top strip.
     */
    private boolean isSpecialPoi, showingSingleMarker = false, editingLocation = false, bookmarkVisible = false;
    private List<Marker> clusterMarkers;
    /**
     * The reciprocal of the panel's anchor point. onPanelSlide uses it to scale the distance below
     * the anchor to 1 when closed and 0 at the anchor.
     */
    private float anchorRatio;
    /**
     * Set to the screen height in pixels on the first pre-draw. onPanelSlide multiplies its scaled
     * offset by this value to place the video view.
     */
    private int panelOffset;
    /**
     * The 200 m Circle drawn around the edited marker's start. onClick starts editing when it is
     * null and cancels when it is set.
     */
    private Circle oldMarker;
    Dialog filterDialog;
    /**
     * The marker for the user's own position. createYourLocationMarker removes and re-adds it each
     * time the avatar bitmap arrives.
     */
    private Marker yourLocationMarker;
    private Marker editingMarker;

    /**
     * Packs the arguments into a Bundle. The keys, including the list key as spelled here, must
     * match those read in onCreate and onRefreshMapsMarkerClick. The cast requires feedList to be
     * an ArrayList or null, otherwise it throws ClassCastException.
     */
    public static MapClusterMarkerTabsFragment newInstance(Post2 item, List<Post2> feedList, int mapMode, String poiType) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("MapsClusterMarkerFragment.QFeed", item);
        arguments.putInt("MapsClusterMarkerFragment.MapPost", mapMode);
        arguments.putString("MapsClusterMarkerFragment.PoiType", poiType);
        arguments.putParcelableArrayList("MapClisterMarerFragment.QFeedList", (ArrayList<? extends Parcelable>) feedList);
        MapClusterMarkerTabsFragment fragment = new MapClusterMarkerTabsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        QlueApp.getAppComponent().getTracker().setScreenName("Maps");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement IndexListener, or this cast throws. onPanelSlide
        // reports the toolbar alpha through it.
        activityListener = (IndexListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_map_tabs, container, false);
        ButterKnife.bind(this, rootView);
        // The top strip and the bookmark button start invisible, at alpha 0 and scale 0.
        // animateInfoMarkerTop and setBookmarkVisible later animate them in.
        viewInfoMarkerTop.setAlpha(0f);
        viewInfoMarkerTop.setVisibility(View.GONE);
        btnBookmark.setScaleY(0f);
        btnBookmark.setScaleX(0f);
        final Point screenSize = ScreenUtils.getScreenSize();
        // The anchor is the fraction by which the screen height exceeds its width. On a 1080x1920
        // screen it is (1920 - 1080) / 1920 = 0.4375, which makes anchorRatio about 2.29.
        mUpLayoutPanel.setAnchorPoint(1.0f * (screenSize.y - screenSize.x) / screenSize.y);
        mUpLayoutPanel.setClipPanel(true);
        mUpLayoutPanel.addPanelSlideListener(this);
        anchorRatio = 1f / mUpLayoutPanel.getAnchorPoint();
        // The size is set once the view is about to draw. The listener removes itself first so it
        // runs once, then makes the video view a square of screen width and pushes it a full
        // screen height down. Returning false cancels this draw pass so the new layout applies on
        // the next one.
        mVideoView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mVideoView.getViewTreeObserver().removeOnPreDrawListener(this);
                mVideoView.getLayoutParams().height = screenSize.x;
                mVideoView.getLayoutParams().width = screenSize.x;
                mVideoView.setTranslationY(screenSize.y);
                panelOffset = screenSize.y;
                return false;
            }
        });
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        feedList = getArguments().getParcelableArrayList("MapClisterMarerFragment.QFeedList");
        feedItem = getArguments().getParcelable("MapsClusterMarkerFragment.QFeed");
        mapMode = getArguments().getInt("MapsClusterMarkerFragment.MapPost");
        poiType = getArguments().getString("MapsClusterMarkerFragment.PoiType");
        // Strips a .png extension so the comparisons below use bare names. isSpecialPoi then marks
        // a missing or empty type.
        poiType = IconResolver.stripPngExtension(poiType);
        isSpecialPoi = StringUtils.isNullOrEmpty(poiType);

        // An options menu is requested only for these two poi types, and onPrepareOptionsMenu can
        // still empty it.
        if (!isSpecialPoi) {
            if (poiType.equals(ResourceNames.stripPngExtension("ic_1lois.png")) || poiType.equals(ResourceNames.stripPngExtension("ic_1apma.png"))) {
                setHasOptionsMenu(true);
            }
        }
        // Location updates come at a 1000 ms interval. The request starts and stops with onStart
        // and onStop, while onMapCallbackChanged and onLoadMaps subscribe to its updates.
        locationRequest = FeedViewState.builder()
                .interval(1000)
                .locationSource(LocationDialogHelper.getInstance(context))
                .build(this);
    }

    @OnClick(R.id.viewInfoMarker)
    public void onViewInfoMarkerClick() {
        // Raising the panel to its anchor triggers onPanelAnchored, which shows the bookmark
        // button.
        mUpLayoutPanel.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
    }

    @OnClick(R.id.btnBookmark)
    public void onButtonBookmarkClick() {
        // Acts only with a bookmarkedFeed whose id is not 0. The reply recolours the button, shows
        // a toast, stores the new mark state and re-enables the button that showMarkerDetail
        // disabled.
        if (bookmarkedFeed != null && bookmarkedFeed.getId() != 0) {
            PostApi postApi = new PostApi(context);
            postApi.bookmarkPost(bookmarkedFeed.getId(), new EventHandler<Boolean>() {
                @Override
                public void onEvent(Boolean isMarked) {
                    updateBookmarkColors(isMarked);
                    ToastHelper2.showToast(context, isMarked ? R.string.qlue_added_to_collection : R.string.qlue_removed_from_collection);
                    bookmarkedFeed.setMark(isMarked);
                    btnBookmark.setEnabled(true);
                }
            });
        }
    }

    /**
     * Marked uses a blue-grey background with a star-coloured icon; unmarked uses grey with a
     * white icon. The null check covers a reply that arrives after unbind.
     */
    private void updateBookmarkColors(boolean show) {
        if (btnBookmark != null) {
            if (show) {
                btnBookmark.setColorNormal(ContextCompat.getColor(context, R.color.blue_grey));
                btnBookmark.setColorFilter(ContextCompat.getColor(context, R.color.skin_star));
            } else {
                btnBookmark.setColorNormal(ContextCompat.getColor(context, android.R.color.darker_gray));
                btnBookmark.setColorFilter(ContextCompat.getColor(context, R.color.white));
            }
        }
    }

    @Override
    protected void onMapCallbackChanged(GoogleMap mapCallback) {
        mapApi = new MapApiClient(context);
        mapCallback.getUiSettings().setZoomControlsEnabled(false);
        mapCallback.getUiSettings().setCompassEnabled(false);
        mapCallback.getUiSettings().setMyLocationButtonEnabled(false);
        mapCallback.getUiSettings().setRotateGesturesEnabled(true);
        mapCallback.getUiSettings().setScrollGesturesEnabled(true);
        mapCallback.getUiSettings().setTiltGesturesEnabled(true);
        mapCallback.getUiSettings().setZoomGesturesEnabled(false);
        mapCallback.getUiSettings().setMapToolbarEnabled(false);
        mapCallback.setMyLocationEnabled(true);
        mapCallback.setTrafficEnabled(false);
        mapCallback.setMapType(0);
        mapCallback.setOnMapClickListener(this);
        mapCallback.setOnMarkerDragListener(this);
        mapCallback.setOnMarkerClickListener(this);
        // getInfoWindow returns null, so the map keeps its default frame and getInfoContents fills
        // it with the triangle layout.
        mapCallback.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                return null;
            }

            @SuppressLint("InflateParams")
            @Override
            public View getInfoContents(Marker marker) {
                return layoutInflater.inflate(R.layout.view_triangle, null);
            }
        });

        //enable marker clustering
        ClusteringSettings clusterOptions = new ClusteringSettings();
        // Markers are added to the map only while in view. Clustering is on in every mode except
        // 2, and 25.0 sets the grouping size.
        clusterOptions.addMarkersDynamically(true);

        if(mapMode !=2){
            clusterOptions.enabled(true);
        }
        clusterOptions.clusterSize(25.0);

        mapCallback.setClustering(clusterOptions);

        // Type 1 is the normal map and replaces the earlier type 0, which is none. After that,
        // each location update goes to a consumer built for this fragment, and bindToLifecycle
        // ends that subscription with the lifecycle.
        mapCallback.setMapType(1);

        //update myLocation and maps
        locationRequest.locationUpdates()
                .compose(bindToLifecycle())
                .subscribe(MapClusterTabsLocationConsumer.create(this));
    }

    /**
     * Keeps only the first non-null fix. Later updates move neither myLocation nor targetLocation,
     * so camera centring and nearby queries use the position from when the map first got a fix.
     */
    private void cacheInitialLocation(Location loc) {
        if (loc != null && myLocation == null) {
            myLocation = loc;
            targetLocation = myLocation;
        }
        if (myLocation != null) {

        }
    }

    /**
     * Re-reads the arguments, which resets a feedList that cacheTopPosts refilled and reads
     * poiType without the .png stripping done in onCreate. It then reloads by mode and redraws the
     * avatar marker when a fix is known.
     */
    @OnClick(R.id.btnMapRefresh)
    public void onRefreshMapsMarkerClick()
    {
        Log.e("masuk","onRefreshMapsMarkerClick");
        feedList = getArguments().getParcelableArrayList("MapClisterMarerFragment.QFeedList");
        feedItem = getArguments().getParcelable("MapsClusterMarkerFragment.QFeed");
        mapMode = getArguments().getInt("MapsClusterMarkerFragment.MapPost");
        poiType = getArguments().getString("MapsClusterMarkerFragment.PoiType");

        Log.e("masuk"," --------- 1 -> "+myLocation);

        loadMapsForMode();

        if (myLocation != null) loadMyLocationIcon();
    }

    /**
     * EventBus handler, run on the main thread. The stored loadSubscription keeps this second
     * location stream from being duplicated across events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMaps(VisibleFlag e){
        // The location stream is subscribed again only when no earlier subscription is active.
        if (loadSubscription == null || loadSubscription.isUnsubscribed()) {
            loadSubscription = locationRequest.locationUpdates().compose(bindToLifecycle()).subscribe(MapClusterTabsOtherLocationConsumer.create(this));
        }
        if(myLocation==null){
            Log.e("masuk","onLoadMaps myLocation == null");
        }else{
            Log.e("masuk","onLoadMaps HARUS MASUK SINI");
        }

        Log.e("masuk", "MapClusterMarkerFragment onLoadMaps -> "+e.getVisible());
        // Markers load when the flag reports not visible, and only on the first such event. After
        // that, firstLoad stays false and later events only renew the location subscription.
        if(!e.getVisible()){
            Log.e("masuk","dalam e.isShow()");
            if(firstLoad){
                Log.e("masuk","dalam b = true");
                loadMapsForMode();
                if (myLocation != null) loadMyLocationIcon();
                firstLoad = false;
            }
        }
    }

    /**
     * Starts true on each new fragment and is cleared after the first load in onLoadMaps.
     */
    boolean firstLoad = true;
    private Subscription loadSubscription;

    /**
     * Like cacheInitialLocation, this keeps only the first fix. A null loc while myLocation is
     * still null leaves both fields null.
     */
    private void cacheLocationOnLoad(Location loc) {
        if (myLocation == null) {
            myLocation = loc;
            targetLocation = myLocation;
            Log.e("masuk","onLoadMaps 1111");
        }
        if (myLocation != null) {
            Log.e("masuk","onLoadMaps 2222");
        }
    }

    /**
     * Glide loads the avatar asynchronously. When it arrives it is scaled to 36 dp wide and the
     * own-location marker is rebuilt. Any exception is only logged.
     */
    private void loadMyLocationIcon() {
        try {
            Glide.with(context).load(appSession.getAvatar()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap loadedImage, GlideAnimation<? super Bitmap> glideAnimation) {
                    myLocationBitmap = scaleBitmap(loadedImage);
                    createYourLocationMarker();
                }
            });
            // Runs immediately, not after the image arrives, so the camera zooms to the stored
            // zoomLevel even if the avatar never loads.
            mapCallback.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel));
        } catch (Exception e) {
            Log.e("masuk", "MapClusterMarkerFragment loadMyLocation() -> " + e.getMessage());
        }
    }

    /**
     * Builds a FeedDetail for the user's own position so it can go through addPostMarker. Latitude
     * goes in userId and longitude in description, the same fields addPostMarker parses. Returns
     * without a marker when there is no fix, though any old marker is still removed.
     */
    private void createYourLocationMarker() {
        if (yourLocationMarker != null) {
            yourLocationMarker.remove();
        }
        if (myLocation == null) {
            return;
        }
        FeedDetail yourLocationPost = new FeedDetail();
        if (myLocation != null) {
            yourLocationPost.setUserId(""+myLocation.getLatitude());
            yourLocationPost.setDescription(""+myLocation.getLongitude());
        }

        yourLocationPost.setAddress(getString(R.string.your_location));
        yourLocationPost.setAvatar(null);
        // Sets likeCount to 0 for sex "m" and 1 otherwise, compared ignoring case. Both values
        // make addPostMarker use the avatar bitmap, and showMarkerDetail treats both as the
        // top-strip case.
        if (appSession.getSex().equalsIgnoreCase("m")) {
            yourLocationPost.setLikeCount(0);
        } else {
            yourLocationPost.setLikeCount(1);
        }
        // fullName holds the avatar URL. addPostMarker passes it to MapUtils.getIconDescriptor
        // while the bitmap is still null.
        yourLocationPost.setFullName(appSession.getAvatar());
        yourLocationMarker = addPostMarker(yourLocationPost);
    }

    /**
     * Also makes this fragment btnLocation's click listener on every load. Mode 3 fetches post
     * markers. Mode 1 draws the passed feedList, or without one fetches by radius when the type is
     * empty and by selected category otherwise. Any other mode centres on feedItem alone.
     */
    private void loadMapsForMode() {
        btnLocation.setOnClickListener(this);
        if(mapMode == 3){
            Log.e("masuk","map 1");
            loadMapPostData();
        } else if (mapMode == 1) {
            Log.e("masuk","map 2");
            if (feedList == null) {
                Log.e("masuk","map 3");
                if (isSpecialPoi) {
                    Log.e("masuk","map 4");
                    // Radius "7" with the current poiType. false means no follow-up category
                    // fetch.
                    loadNearbyMarkers("7",poiType, false);
                } else {
                    Log.e("masuk","map 5");
                    initMapFragment();
                }
            } else {
                Log.e("masuk","map 6");
                loadFeedMarkers(feedList);
            }
        } else {
            Log.e("masuk","map 7");
            targetLocation = new Location("");
            // feedItem must be non-null in this branch. Its coordinates go through String only to
            // reach Double.parseDouble.
            targetLocation.setLatitude(Double.parseDouble(String.valueOf(feedItem.getLat())));
            targetLocation.setLongitude(Double.parseDouble(String.valueOf(feedItem.getLng())));
            resetMapState();
        }

        Log.e("masuk","map 8");
        // In modes 1 and 3 targetLocation is set only once a location fix has arrived; until
        // then the camera stays where it is.
        if (targetLocation != null) {
            moveCamera(new LatLng(targetLocation.getLatitude(), targetLocation.getLongitude()), false, false);
        }
    }

    /**
     * When isAnimate is false the latLng argument is replaced by targetLocation, so targetLocation
     * must be set. zoomLevel is reset to 17 in mode 2 and to defaultZoom (13) otherwise, and the
     * zoom buttons then step from that value. isLowerZoom picks an animated move over an instant
     * one.
     */
    private void moveCamera(LatLng latLng, boolean isAnimate, boolean isLowerZoom) {
        if (!isAnimate) {
            latLng = new LatLng(targetLocation.getLatitude(), targetLocation.getLongitude());
        }
        CameraPosition cameraPosition;
        if (mapMode == 2) {
            zoomLevel = 17;
            cameraPosition = new CameraPosition.Builder()
                    .target(latLng)
                    .zoom(zoomLevel)
                    .bearing(0).tilt(0)
                    .build();
        } else {
            zoomLevel = defaultZoom;
            cameraPosition = new CameraPosition.Builder()
                    .target(latLng)
                    .zoom(zoomLevel)
                    .bearing(0).tilt(0)
                    .build();
        }

        if (isLowerZoom) {
            mapCallback.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        } else {
            mapCallback.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * Animates to zoom 17 at loc and records that zoom in zoomLevel. startEditLocation uses it to
     * bring the edited marker close.
     */
    private void zoomToPoint(LatLng loc) {
        zoomLevel = 17;
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(loc)
                .zoom(zoomLevel)
                .bearing(0).tilt(0)
                .build();
        mapCallback.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * Flies to the cached fix at the map's maximum zoom without updating zoomLevel, so the next
     * zoom button press steps from the old stored value.
     */
    private void moveToMyLocation() {
        if (myLocation == null) {
            return;
        }
        LatLng location = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(location)
                .zoom(mapCallback.getMaxZoomLevel())
                .bearing(0).tilt(0)
                .build();
        mapCallback.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * Fetches markers around myLocation. For poiType ic_1lois it calls loadDistrictOffices with
     * 15; for other types it calls loadPoiMarkers with type and 3. No resetMapState runs here, so
     * the results are added beside markers already on the map.
     */
    private void loadMarkersForCategory(String type) {
        progressBar.setVisibility(View.VISIBLE);
        if (poiType.equalsIgnoreCase("ic_1lois")){
            mapApi.loadDistrictOffices(myLocation.getLatitude() + "", myLocation.getLongitude() + "", 15, new EventHandler<List<FeedDetail>>() {
                @Override
                public void onEvent(List<FeedDetail> e) {
                    progressBar.setVisibility(View.GONE);
                    if (e != null) {
                        // Empties the previous response list, then points the field at the new
                        // one. allPosts keeps accumulating, but only e is drawn.
                        fetchedPosts.clear();
                        fetchedPosts = e;
                        allPosts.addAll(fetchedPosts);
                        showPosts(e);
                    }
                }
            });
        }else {
            String lat = String.valueOf(myLocation.getLatitude());
            String lng = String.valueOf(myLocation.getLongitude());
            mapApi.loadPoiMarkers(lat, lng, type, 3, new EventHandler<List<FeedDetail>>() {
                @Override
                public void onEvent(List<FeedDetail> e) {
                    progressBar.setVisibility(View.GONE);
                    if (e != null) {
                        fetchedPosts.clear();
                        fetchedPosts = e;
                        allPosts.addAll(fetchedPosts);
                        showPosts(e);
                    }
                }
            });
        }


    }

    /**
     * Sends "240" and, in the callback, clears the map before drawing. Because resetMapState
     * empties allPosts first and mode 3 adds nothing there, allPosts ends up holding just this
     * response.
     */
    private void loadMapPostData() {
        try {
            progressBar.setVisibility(View.VISIBLE);
            mapApi.loadPostMarkers("240", new EventHandler<List<FeedDetail>>() {
                @Override
                public void onEvent(List<FeedDetail> e) {
                    progressBar.setVisibility(View.GONE);
                    resetMapState();
                    if (e != null) {
                        serverPosts.clear();
                        serverPosts = e;
                        allPosts.addAll(serverPosts);
                        showPosts(allPosts);
                    }
                }
            });
        } catch (Exception e) {
            Log.e("masuk", "DI Dalam initDataMapPost() -> " + e.getMessage());
        }
    }

    /**
     * Public because a FilterAdapter row click calls it after changing selectedCategoryId. It
     * loads markers for that category around myLocation, keeps up to three of them in feedList,
     * and redraws. Any exception while starting the request is logged and the spinner hidden.
     */
    public void initMapFragment(){
        progressBar.setVisibility(View.VISIBLE);
        try {
            String lat = myLocation.getLatitude()+"";
            String lng = myLocation.getLongitude()+"";
            Log.e("CATE","-> "+selectedCategoryId);
            mapApi.loadMapMarkersByCategory(lat, lng, selectedCategoryId, new EventHandler<List<FeedDetail>>() {
                @Override
                public void onEvent(List<FeedDetail> e) {
                    progressBar.setVisibility(View.GONE);
                    resetMapState();
                    if (e != null) {
                        cacheTopPosts(e);
                        serverPosts.clear();
                        serverPosts = e;
                        allPosts.addAll(serverPosts);
                        showPosts(allPosts);
                    }
                }
            });
        } catch (Exception e) {
            Log.e("masuk", "DI Dalam initDataMapRadiusCategory() -> " + e.getMessage());
            progressBar.setVisibility(View.GONE);
        }
    }



    /**
     * Follows the same redraw sequence as initMapFragment, but queries by distance and type. When
     * loadTopMarker is true a category fetch follows, and its markers are added on top of the
     * fresh set.
     */
    private void loadNearbyMarkers(String distance, String type, final boolean loadTopMarker) {
        progressBar.setVisibility(View.VISIBLE);
        mapApi.loadMapMarkers(isSpecialPoi, distance, type, myLocation, new EventHandler<List<FeedDetail>>() {
            @Override
            public void onEvent(List<FeedDetail> e) {
                progressBar.setVisibility(View.GONE);
                resetMapState();
                if (e != null) {
                    cacheTopPosts(e);
                    serverPosts.clear();
                    serverPosts = e;
                    allPosts.addAll(serverPosts);
                    showPosts(allPosts);
                }
                if (loadTopMarker) {
                    loadMarkersForCategory( MapClusterMarkerTabsFragment.this.poiType);
                }
            }
        });
    }

    /**
     * Fans a cluster's markers out in a horizontal row through the cluster's position. Each
     * marker's real position is saved in its data, the marker leaves clustering with group -1, and
     * it is placed at the same latitude with evenly spaced longitudes. With 4 markers and step d,
     * integer division starts at -2d, giving -2d, -d, 0 and +d. With 3 markers, -3/2 is -1, giving
     * -d, 0 and +d.
     */
    private void spreadClusterMarkers(Marker marker) {
        // Any previously spread cluster is restored first, so only one cluster is fanned out at a
        // time.
        clearSpreadMarkers();
        clusterMarkers = marker.getMarkers();
        LatLng markerPosition = marker.getPosition();
        double startLng, tempLng;
        double tickLng = computeMarkerSpacing();
        startLng = -clusterMarkers.size() / 2 * tickLng;
        for (Marker m : clusterMarkers) {
            m.setData((Object) m.getPosition());
            m.setClusterGroup(-1);
            tempLng = markerPosition.longitude + startLng;
            m.setPosition(new LatLng(markerPosition.latitude, tempLng));
            startLng += tickLng;
        }
    }

    /**
     * Converts the distance_between_markers dimension from pixels to degrees of longitude at the
     * current zoom. It projects (0,0) to the screen, shifts it right by that many pixels and
     * projects back. Because the origin's longitude is 0, the result's longitude is the step.
     */
    private double computeMarkerSpacing() {
        Projection projection = mapCallback.getProjection();
        Point p = projection.toScreenLocation(new LatLng(0, 0));
        p.x += getResources().getDimensionPixelSize(R.dimen.distance_between_markers);
        return projection.fromScreenLocation(p).longitude;
    }

    /**
     * Animates each marker back to the position saved in its data and returns it to cluster group
     * 0. Nulling the list makes a second call a no-op.
     */
    private void clearSpreadMarkers() {
        if (clusterMarkers != null) {
            for (Marker m : clusterMarkers) {
                m.animatePosition((LatLng) m.getData());
                m.setClusterGroup(0);
            }
            clusterMarkers = null;
        }
    }

    /**
     * The parameter shadows the allPosts field. The panel is hidden, then a marker is added for
     * each post whose normalised icon name isVisibleCategory accepts. A rejected post is still
     * drawn when matchesFeedType holds. Markers are only ever added, so callers clear the map
     * first when they want a fresh set.
     */
    public void showPosts(List<FeedDetail> allPosts) {
        hidePanel();
        for (FeedDetail post : allPosts) {
            if(isVisibleCategory(ToastHelper2.normalizeIconName(post.getFullName()))){
                addPostMarker(post);
            }else if(!isVisibleCategory(ToastHelper2.normalizeIconName(post.getFullName())) && matchesFeedType(AppPrefs.getUid())){
                addPostMarker(post);
            }
        }
    }

    /**
     * True only when a feedItem exists and its userId equals uid, ignoring case. The post being
     * filtered plays no part, so it admits every rejected post or none.
     */
    public boolean matchesFeedType(String uid){
        return feedItem != null && feedItem.getUserId().equalsIgnoreCase(uid);
    }

    /**
     * Rejects three icon base names, each in five forms (.png, .png_w, .png_p, .png_c and
     * _tl.png), ignoring case. Any other name is accepted. category must not be null.
     */
    public boolean isVisibleCategory(String category){

        return  (!category.equalsIgnoreCase("ic_2airkotor.png") &&
                !category.equalsIgnoreCase("ic_2airkotor.png_w") &&
                !category.equalsIgnoreCase("ic_2airkotor.png_p") &&
                !category.equalsIgnoreCase("ic_2airkotor.png_c") &&
                !category.equalsIgnoreCase("ic_2airkotor_tl.png") &&

                !category.equalsIgnoreCase("ic_2lampmati.png") &&
                !category.equalsIgnoreCase("ic_2lampmati.png_w") &&
                !category.equalsIgnoreCase("ic_2lampmati.png_p") &&
                !category.equalsIgnoreCase("ic_2lampmati.png_c") &&
                !category.equalsIgnoreCase("ic_2lampmati_tl.png") &&

                !category.equalsIgnoreCase("ic_2signallmh.png") &&
                !category.equalsIgnoreCase("ic_2signallmh.png_w") &&
                !category.equalsIgnoreCase("ic_2signallmh.png_p") &&
                !category.equalsIgnoreCase("ic_2signallmh.png_c") &&
                !category.equalsIgnoreCase("ic_2signallmh_tl.png"));
    }

    /**
     * Latitude is parsed from userId and longitude from description, so both must be numeric
     * strings. If likeCount is 12 or 11, the icon is getStatusIcon on poling and fullName.
     * Otherwise, 0 or 1 gives the scaled avatar, or getIconDescriptor(fullName) before it loads.
     * For any other count, a null fullName gives getMarkerIcon(likeCount), else getStatusIcon with
     * poling or "temp".
     */
    private Marker addPostMarker(FeedDetail post) {
        double lat, lng;
        lat = Double.parseDouble(post.getUserId());
        lng = Double.parseDouble(post.getDescription());
        LatLng latLng = new LatLng(lat, lng);

        BitmapDescriptor desc;
        if (post.getFullName() == null) {
            desc = getMarkerIcon(post.getLikeCount());
        } else {
            desc = MapUtils.getStatusIcon(post.getPoling() != null ? post.getPoling() : "temp", ToastHelper2.normalizeIconName(post.getFullName()));
        }

        // Nested choice between the avatar branch for likeCount 0 or 1 and desc. The next line can
        // still override the result for 12 or 11.
        BitmapDescriptor yourLoc = (post.getLikeCount() == 0 || post.getLikeCount() == 1) ? (myLocationBitmap == null ? MapUtils.getIconDescriptor(post.getFullName()) : BitmapDescriptorFactory.fromBitmap(myLocationBitmap)) : desc;
        BitmapDescriptor pdrm = (post.getLikeCount() == 12 || post.getLikeCount() == 11) ? MapUtils.getStatusIcon(post.getPoling(), post.getFullName()) : yourLoc;
        Location loc = new Location("gps");
        loc.setLatitude(lat);
        loc.setLongitude(lng);

        MarkerOptions mark = new MarkerOptions();
        mark.position(latLng);
        mark.icon(pdrm);

        Marker m = mapCallback.addMarker(mark);
        markerToPost.put(m, post);
        postToMarker.put(post, m);
        return m;
    }

    /**
     * Maps 0 and 1 to two placemark drawables and 2 to 5 to one shared marker drawable. Any other
     * value returns null.
     */
    public static BitmapDescriptor getMarkerIcon(int likeCount) {
        BitmapDescriptor bitmapDescriptor = null;
        switch (likeCount) {
            case 0:
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.placemark_m001);
                break;
            case 1:
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.placemark_f004);
                break;
            case 2:
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_mark_qlue);
                break;
            case 3:
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_mark_qlue);
                break;
            case 4:
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_mark_qlue);
                break;
            case 5:
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_mark_qlue);
                break;
        }
        return bitmapDescriptor;
    }

    /**
     * Restores any fanned-out cluster, then steps back one level: handleBack runs when the top
     * strip is showing, otherwise the panel is hidden. The edit button and hint are hidden. An
     * edit in progress with feedItem set ends: the circle is removed and the marker stops being
     * draggable.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        clearSpreadMarkers();
       if(viewInfoMarkerTop.getVisibility() == View.VISIBLE){
            handleBack();
        }else{
            hidePanel();
       }
        btnEditLocation.setVisibility(View.GONE);
        btnEditLocation.setText("Edit Location");
        txtInfo.setVisibility(View.GONE);

        if (editingLocation) {
            if (oldMarker != null && feedItem != null) {
                oldMarker.remove();
                editingLocation = false;
                clearEditMarker();
                oldMarker.remove();
                oldMarker = null;
            }
        }
    }

    /**
     * Set by onMarkerDragEnd and read in submitLocationEdit's reply, so a drag must come before a
     * confirmed save.
     */
    private Location newLocation;
    /**
     * With saved true, sends editedPost's kelurahan and coordinates. On success the new
     * coordinates go into editedPost, feedItem and the host MapsAct, and serverPosts is redrawn.
     * Any other reply restores feedItem from originalLocation. With saved false only the restore
     * happens. In both cases resetMapState runs at once, before any reply, and clears the map.
     */
    private void submitLocationEdit(boolean saved) {
        if (saved) {
            final ProgressDialog progressDialog = ProgressDialog.show(context, null,
                    "Please Wait...");
            new LocationUpdater(context).updateLocation(editedPost.getKelurahan(), editedPost.getUserId(), editedPost.getDescription(), new EventHandler<String>() {
                @Override
                public void onEvent(String e) {
                    progressDialog.cancel();
                    // Only the exact reply "success" counts. Null or any other string takes the
                    // failure branch.
                    if (e !=null && e.equals("success")) {
                        editedPost.setUserId(""+newLocation.getLatitude());
                        editedPost.setDescription(""+newLocation.getLongitude());

                        if (feedItem != null) {
                            feedItem.setLat(newLocation.getLatitude());
                            feedItem.setLng(newLocation.getLongitude());

                            ((MapsAct) getActivity()).setQFeed(feedItem);
                        }

                        markerToPost.put(editingMarker,editedPost);
                        postToMarker.put(editedPost,editingMarker);
                        showPosts(serverPosts);
                        if (oldMarker != null) {
                            oldMarker.remove();
                        }
                        Toast.makeText(context, "Edit Location " + e, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context,"Edit Location failed",Toast.LENGTH_SHORT).show();
                        if (feedItem != null) {
                            feedItem.setLat(originalLocation.getLatitude());
                            feedItem.setLng(originalLocation.getLongitude());
                        }
                    }
                    // Both outcomes end edit mode, lock the marker and hide the edit controls.
                    editingLocation = false;
                    btnEditLocation.setText("Edit Location");
                    clearEditMarker();
                    btnEditLocation.setVisibility(View.GONE);
                    txtInfo.setVisibility(View.GONE);
                }
            });
        }
        else {
            if (feedItem != null) {
                feedItem.setLat(originalLocation.getLatitude());
                feedItem.setLng(originalLocation.getLongitude());
            }
        }
        txtInfo.setVisibility(View.GONE);
        resetMapState();
    }


    /**
     * Maps each Post2 to a record on the io scheduler and collects the results into one list. The
     * list is delivered on the main thread to a consumer built for this fragment, and errors go to
     * a separate consumer.
     */
    private void loadFeedMarkers(List<Post2> feeds) {
        Observable.from(feeds)
                .compose(SchedulerProvider.io())
                .map(MapClusterTabsItemMapper.instance())
                .toList()
                .compose(SchedulerProvider.mainThread())
                .subscribe(MapClusterTabsListConsumer.create(this), MapClusterTabsErrorConsumer.instance());
    }

    /**
     * Builds a FeedDetail from an indexed Post2 and passes the item's position along.
     * convertToPost exposes this statically.
     */
    private static FeedDetail toPost(WithIndex.Indexed it) {
        return MapUtils.toPlaceRecord((Post2) it.getValue(), (int) it.getIndex());
    }

    private void onFeedsLoaded(List posts) {
        progressBar.setVisibility(View.GONE);
        resetMapState();
        showPosts(posts);
    }

    /**
     * Replaces feedList's contents with up to the first three results, converted back to Post2.
     * Ten results keep 3, two keep 2, and none leaves the list empty. A non-null feedList sends
     * later mode-1 loads to loadFeedMarkers until the arguments are read again.
     */
    private void cacheTopPosts(List<FeedDetail> feedDetails) {
        if (feedList == null) {
            feedList = new ArrayList<>();
        } else {
            feedList.clear();
        }
        for (int j = 0, limit = Math.min(feedDetails.size(), 3); j < limit; j++) {
            feedList.add(MapUtils.toPost(feedDetails.get(j)));
        }
    }

    /**
     * Empties allPosts and both lookup maps and removes everything drawn on the map, then starts
     * the avatar load, which redraws the own-location marker when it arrives. In mode 2 with a
     * feedItem, the single post is drawn. If the signed-in user owns it, edit mode starts and its
     * details show immediately.
     */
    private void resetMapState() {
        allPosts.clear();
        markerToPost.clear();
        postToMarker.clear();
        mapCallback.clear();
        loadMyLocationIcon();
        if (mapMode == 2 && feedItem != null) {
            showingSingleMarker = true;
            FeedDetail post = MapUtils.toPlaceRecord(feedItem);
            // likeCount 2 keeps addPostMarker off the avatar and status-icon branches.
            post.setLikeCount(2);
            allPosts.add(post);
            progressBar.setVisibility(View.GONE);
            showPosts(allPosts);
            if (feedItem.getUserId().equals(AppPrefs.getUid())) {
                // The ownership test here is the one matchesFeedType applies, so showPosts has
                // drawn this post and the lookup finds its marker.
                editingMarker = postToMarker.get(post);
                setEditMode(true);
                showMarkerDetail(editingMarker);
            }
        }
    }

    /**
     * A cluster at maximum zoom is spread out and panned to. A cluster below maximum zooms to fit
     * its markers with the padding dimension. Any other marker opens the feed detail screen with a
     * forced reload when its post has a kelurahan. Returning false lets the map run its default
     * marker handling, while true suppresses it.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        float zoom = mapCallback.getCameraPosition().zoom;
        if (marker != null) {
            // The camera zoom must equal the maximum exactly to spread; any lower zoom takes the
            // fit-bounds branch.
            if (marker.isCluster() && zoom == mapCallback.getMaxZoomLevel()) {
                spreadClusterMarkers(marker);
                Projection projection = mapCallback.getProjection();
                // Projecting to the screen and back yields the marker's own position, so this pans
                // to the cluster without changing zoom.
                CameraUpdate c = CameraUpdateFactory.newLatLng(projection.fromScreenLocation(projection.toScreenLocation(marker.getPosition())));
                mapCallback.animateCamera(c);
                return true;
            } else if (marker.isCluster()) {
                List<Marker> clusterMarkers = marker.getMarkers();
                LatLngBounds.Builder builder = LatLngBounds.builder();
                for (Marker m : clusterMarkers) {
                    builder.include(m.getPosition());
                }
                LatLngBounds bounds = builder.build();
                CameraUpdate c = CameraUpdateFactory.newLatLngBounds(bounds, getResources().getDimensionPixelSize(R.dimen.padding));
                mapCallback.animateCamera(c);
                return true;
            }
        }
        if (markerToPost.get(marker).getKelurahan() == null) {
            return false;
        }
        FeedDetailAct.forceReload = true;
        FeedDetailAct.startWithFeedId(context, markerToPost.get(marker).getKelurahan());
        return false;
    }

    public void hidePanel() {
        mUpLayoutPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    public void collapsePanel() {
        mUpLayoutPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Single-marker mode, or likeCount 0, 1 or 12, fills and fades in the top strip, keeps the
     * panel hidden and shows the zoom buttons. Every other marker collapses the panel, fills it,
     * loads the media, adds a FeedDetailFragment for the post and hides the zoom buttons.
     */
    private void showMarkerDetail(Marker marker) {
        getActivity().invalidateOptionsMenu();
        currentPost = markerToPost.get(marker);
        // A viewCount of 2 switches mVideoView from image-only to playing the post's file with its
        // metadata.
        boolean video = (currentPost.getViewCount() == 2);
        String imageUrl = currentPost.getAvatar();
        if (showingSingleMarker || currentPost.getLikeCount() == 1 || currentPost.getLikeCount() == 0 || currentPost.getLikeCount() == 12) {
            animateInfoMarkerTop(true);
            txtTitleTop.setText(currentPost.getAddress());
            txtTitleTop.setTypeface(FontProvider.getTypeface(context));
            setAddressText(currentPost, marker, txtAddressTop);
            String timeAgo = DateTimeFormatUtils.formatTimeAgo(context, currentPost.getTimestamp());
            if (timeAgo != null && currentPost.getTimestamp() != 0) {
                txtDateTop.setText(timeAgo);
            } else {
                txtDateTop.setVisibility(View.GONE);
            }
            // The edit button appears only when a feedItem exists and the post's kecamatan equals
            // the signed-in username. Its clicks then go to onClick.
            if (currentPost.getKecamatan() != null && feedItem != null) {
                if (currentPost.getKecamatan().equals(appSession.getUsername())) {
                    editingMarker = marker;
                    ViewTinter.tint(btnEditLocation, ContextCompat.getColor(context, R.color.light_gray));
                    btnEditLocation.setVisibility(View.VISIBLE);
                    btnEditLocation.setOnClickListener(this);
                } else {
                    btnEditLocation.setVisibility(View.GONE);
                    txtInfo.setVisibility(View.GONE);
                }
            }
            ImageLoader.loadImage(context, currentPost.getPostType(), mVideoView.getImageView());
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageLoader.loadImage(context, imageUrl, imgMarkerTop);
            } else {
                // Without an image URL, own-location posts show the avatar bitmap, which is null
                // until it has loaded.
                if (currentPost.getLikeCount() == 1 || currentPost.getLikeCount() == 0) {
                    imgMarkerTop.setImageBitmap(myLocationBitmap);
                } else {
                    imgMarkerTop.setImageResource(R.drawable.ic_placeholder);
                }
            }
            hidePanel();
            Log.e("masuk", "-> if 12");
            linearZoom.setVisibility(View.VISIBLE);
        } else {
            collapsePanel();
            animateInfoMarkerTop(false);
            txtTitle.setText(currentPost.getAddress());
            txtTitle.setTypeface(FontProvider.getTypeface(context));
            mVideoView.setImageOnly(!video);
            if (video) {
                mVideoView.setVideoMetaData(currentPost.getVideoMetadata());
                mVideoView.setVideoUrl(currentPost.getFile());
            } else {
                mVideoView.setOnClickListener(MapClusterTabsClickListener.create(this));
            }
            mVideoView.getImageView().setImageDrawable(null);
            ImageLoader.loadThumbnail(context, currentPost.getPostType(), imgLabel);
            ImageLoader.loadImage(context, imageUrl, mVideoView.getImageView());
            updateBookmarkColors(false);

            // Stays disabled until a bookmark reply re-enables it in onButtonBookmarkClick.
            btnBookmark.setEnabled(false);
            Post2 feed = new Post2();
            // kelurahan must parse as a long, or parseLong throws. It becomes the id of the detail
            // fragment; each call adds a new one, and feedDetailFragment points to the newest.
            feed.setId(Long.parseLong(currentPost.getKelurahan()));
            showFeedDetail(feed);
            setAddressText(currentPost, marker, txtAddress);

            if (imageUrl != null) {
                Log.e("masuk", "-> if 11");
                ImageLoader.loadImage(context, imageUrl, imgMarker);
            } else {
                Log.e("masuk", "-> else 11");
                imgMarker.setImageResource(R.drawable.ic_placeholder);
            }
            linearZoom.setVisibility(View.GONE);
        }

    }

    private void openImageDetail(View v) {
        if (bookmarkedFeed != null) {
            ImageDetailAct.start(context, bookmarkedFeed.getFile());
        }
    }

    /**
     * These static methods take the instance explicitly and forward to the matching private
     * method.
     */
    public static FeedDetail convertToPost(WithIndex.Indexed item) {
        return toPost(item);
    }

    public static void confirmLocationChange(MapClusterMarkerTabsFragment instance, DialogInterface dialog, int which) {
        instance.onLocationConfirmed(dialog, which);
    }

    public static void cacheInitialLocationFor(MapClusterMarkerTabsFragment instance, Location location) {
        instance.cacheInitialLocation(location);
    }

    public static void openImageDetailFor(MapClusterMarkerTabsFragment instance, View view) {
        instance.openImageDetail(view);
    }

    public static void cancelLocationChange(MapClusterMarkerTabsFragment instance, DialogInterface dialog, int which) {
        instance.onLocationCancelled(dialog, which);
    }

    public static void cacheLocationOnLoadFor(MapClusterMarkerTabsFragment instance, Location location) {
        instance.cacheLocationOnLoad(location);
    }

    public static void hideBookmarkFor(MapClusterMarkerTabsFragment mapClusterMarkerFragment, boolean bookmarkVisible) {
        mapClusterMarkerFragment.hideBookmarkIfNeeded(bookmarkVisible);
    }

    public static void onFeedsLoadedFor(MapClusterMarkerTabsFragment mapClusterMarkerFragment, List list) {
        mapClusterMarkerFragment.onFeedsLoaded(list);
    }

    /**
     * Prefers username, then userLevel with the badge appended after a comma ("A" and "B" give "A,
     * B"), and only then reverse-geocodes the parsed coordinates. The geocoded text is stored back
     * into username and the map entry, so a later display skips the lookup.
     */
    private void setAddressText(final FeedDetail fd, final Marker marker, final TextView txt) {
        if (!TextUtils.isEmpty(fd.getUsername())) {
            txt.setText(fd.getUsername());
        } else if (fd.getUserLevel() != null) {
            String level = fd.getUserLevel();
            txt.setText(fd.getBadge() != null ? level + ", " + fd.getBadge() : level);
        } else {
            double lat = Double.valueOf(fd.getUserId());
            double lnt = Double.valueOf(fd.getDescription());
            GeocodeHelper.reverseGeocode(context, lat, lnt, new EventHandler<String>() {
                @Override
                public void onEvent(String e) {
                    fd.setUsername(e);
                    markerToPost.put(marker, fd);
                    txt.setText(e);
                }
            });
        }
    }

    /**
     * v is the slide fraction. Above 0, offset = (anchor - v) * anchorRatio, which is 1 when
     * closed and 0 at the anchor. It is rounded to 4 places, or 2 below 0.1, then scaled by the
     * screen height. With anchor 0.4375 and v 0.21875 the offset is 0.5, so a 1920 px screen
     * places the video 960 px down. Past the anchor, ratio runs 0 to 1, drives toolbar alpha 0 to
     * 255 and fades the panel labels.
     */
    @Override
    public void onPanelSlide(View view, float v) {
        if (v > 0) {
            float offset = mUpLayoutPanel.getAnchorPoint() - v;
            offset *= anchorRatio;
            mVideoView.setTranslationY(roundToScale(Math.max(0, offset), offset < 0.1 ? 2 : 4).floatValue() * panelOffset);
            float ratio = Math.max(0, Math.min(1, (v - mUpLayoutPanel.getAnchorPoint()) * (1f / mUpLayoutPanel.getAnchorPoint())));
            activityListener.onToolbarAlphaChanged((int) (ratio * 255));
            float ratios = Math.min(1, Math.max(0, 1 - ratio));
            imgLabel.setAlpha(ratios);
            txtTitle.setAlpha(ratios);
            txtAddress.setAlpha(ratios);
            // Any position other than exactly the anchor, including above it where offset is
            // negative, hides the bookmark button. onPanelAnchored shows it again.
            if (offset != 0)
                setBookmarkVisible(false);
        }
        // The shadow fades as the panel rises and is fully transparent at v = 1.
        mShadow.setAlpha(Math.max(1.0f - v, 0));
        // Switches to the coloured style once the panel rises. A tag of false means that style is
        // already applied, so it is skipped.
        if (v > 0 && (viewInfoMarker.getTag() == null || (boolean) viewInfoMarker.getTag())) {
            updateInfoMarkerStyle(false);
        }
    }

    /**
     * Going through Float.toString rounds the printed decimal, not the float's binary value. For
     * example, 0.12345f at scale 4 gives 0.1235, rounding half up.
     */
    public static BigDecimal roundToScale(float value, int scale) {
        return new BigDecimal(Float.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Restores the white style, stops detail scrolling and lifts the location button by the panel
     * height, so it sits above the collapsed strip.
     */
    public void onPanelCollapsed(View view) {
        invalidateMenu();
        updateInfoMarkerStyle(true);
        setFeedDetailVisible(false);
        btnLocation.animate().translationY(-mUpLayoutPanel.getPanelHeight()).setDuration(100).setInterpolator(new AccelerateDecelerateInterpolator());
    }

    public void onPanelExpanded(View view) {
        invalidateMenu();
        setFeedDetailVisible(true);
    }

    public void onPanelAnchored(View view) {
        invalidateMenu();
        setBookmarkVisible(true);
        setFeedDetailVisible(false);
    }

    /**
     * Resets the action bar title and moves the location button back to its resting position.
     */
    public void onPanelHidden(View view) {
        invalidateMenu();
        setFeedDetailVisible(false);
        getActionBar().setTitle(R.string.maps);
        btnLocation.animate().translationY(0).setDuration(100).setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /** SlidingUpPanelLayout 3.3 reports each state change here; each state has its handler above. */
    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            onPanelCollapsed(panel);
        } else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            onPanelExpanded(panel);
        } else if (newState == SlidingUpPanelLayout.PanelState.ANCHORED) {
            onPanelAnchored(panel);
        } else if (newState == SlidingUpPanelLayout.PanelState.HIDDEN) {
            onPanelHidden(panel);
        }
    }

    private void setFeedDetailVisible(boolean enable) {
        if (feedDetailFragment != null) {
            feedDetailFragment.setScrollEnabled(enable);
        }
    }

    /**
     * Acts only on a change. The flag is updated before the scale animation starts, and the end
     * action receives the target state.
     */
    private void setBookmarkVisible(boolean visible) {
        if (visible != bookmarkVisible) {
            bookmarkVisible = visible;
            if (visible)
                btnBookmark.setVisibility(View.VISIBLE);
            float scale = visible ? 1.0f : 0.0f;

            ViewAnimators.animate(btnBookmark).scaleX(scale).scaleY(scale).withEndAction(MapClusterTabsBooleanRunnable.create(this, visible));
        }
    }

    /**
     * Runs after a scale animation ends and removes the button from layout only when it was
     * shrinking.
     */
    private void hideBookmarkIfNeeded(boolean bookmarkVisible) {
        if (!bookmarkVisible) {
            btnBookmark.setVisibility(View.GONE);
        }
    }

    /**
     * The tag records the current style: true for the white info style, false for the
     * primary-colour style that onPanelSlide applies.
     */
    private void updateInfoMarkerStyle(boolean info) {
        viewInfoMarker.setTag(info);
        viewInfoMarker.setBackgroundColor(info ? Color.WHITE : getResources().getColor(R.color.primary));
        txtTitle.setTextColor(info ? getResources().getColor(R.color.black_text) : Color.WHITE);
        txtAddress.setTextColor(info ? getResources().getColor(R.color.grey) : Color.WHITE);
    }

    private void invalidateMenu() {
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Passes the id as a string and marks the request as coming from the map. The fragment is
     * added to lyContainer, not swapped in.
     */
    private void showFeedDetail(Post2 feedItem) {

        Bundle bundle = new Bundle();
        bundle.putString("FeedDetailFragment.FeedId", String.valueOf(feedItem.getId()));
        bundle.putBoolean("FeedDetailFragment.IsFromMaps", true);
        FragmentManager fragmentManager = getFragmentManager();
        feedDetailFragment = FeedDetailFragment.newInstance(bundle);
        fragmentManager.beginTransaction().add(R.id.lyContainer, feedDetailFragment).commit();
    }

    /**
     * btnEditLocation toggles: with no circle shown it starts editing, otherwise it cancels.
     */
    @Override
    public void onClick(View v) {
        if (v == btnLocation) {
            moveToMyLocation();
        } else if (v == btnEditLocation) {
            setEditMode(oldMarker == null);
        }
    }

    /**
     * Turning on needs editingMarker: it zooms in, draws the circle, saves originalLocation and
     * makes the marker draggable. Turning off removes and forgets the circle, so oldMarker must be
     * set then.
     */
    private void setEditMode(boolean active) {
        editingLocation = active;
        txtInfo.setVisibility(active ? View.VISIBLE : View.GONE);
        btnEditLocation.setText(active ? "Cancel" : "Edit Location");
        btnEditLocation.setVisibility(active ? View.VISIBLE : View.GONE);
        if (active) {
            startEditLocation();
            editingMarker.setDraggable(true);
        } else {
            oldMarker.remove();
            oldMarker = null;
            clearEditMarker();
        }
    }

    /**
     * CircleOptions radius is in metres, so the circle marks the same 200 m limit that
     * onMarkerDragEnd enforces. The fill is a translucent ARGB value with no stroke.
     */
    private void startEditLocation() {
        zoomToPoint(editingMarker.getPosition());
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.radius(200.0);
        circleOptions.center(editingMarker.getPosition());
        circleOptions.fillColor(0x5500AAFF);
        circleOptions.strokeWidth(0f);
        originalLocation = new Location("oldMarkerPosition");
        originalLocation.setLatitude(editingMarker.getPosition().latitude);
        originalLocation.setLongitude(editingMarker.getPosition().longitude);
        oldMarker = mapCallback.addCircle(circleOptions);
    }


    /**
     * Tints the first item's icon white. mutate keeps the tint from changing other uses of the
     * same drawable.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.activity_map, menu);
        Drawable drawable = menu.getItem(0).getIcon();
        drawable.mutate();
        drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
    }

    /**
     * The menu shows only when the panel is hidden, no feedItem was given and poiType is a
     * non-empty type. In any other case it is emptied.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (mUpLayoutPanel.getPanelState() != SlidingUpPanelLayout.PanelState.HIDDEN || feedItem != null || poiType == null || isSpecialPoi) {
            menu.clear();
        } else {
            super.onPrepareOptionsMenu(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                handleBack();
                break;
            case R.id.menu_filter:
                showFilterDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a title-less dialog that cannot be cancelled. Both sides are taken from the display
     * width: 1080 px wide gives 972 x 507. The dialog is shown only after a non-null reply parses,
     * so a null or malformed reply never shows it.
     */
    public void showFilterDialog() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        filterDialog = new Dialog(getActivity());

        filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        filterDialog.setContentView(R.layout.fragment_filter_maps_new);
        filterDialog.setCancelable(false);

        filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        filterDialog.getWindow().setLayout((int) (width * 0.9), (int) (width * 0.47));
        filterDialog.findViewById(R.id.imageCloseAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterDialog.dismiss();
            }
        });
        final RecyclerView listFilter = (RecyclerView) filterDialog.findViewById(R.id.listFilter);
        listFilter.setLayoutManager(new LinearLayoutManager(getActivity()));


        mapApi.loadMapFilter(new EventHandler<JSONArray>(){
            @Override
            public void onEvent(JSONArray categories) {
                super.onEvent(categories);
                if (categories != null) {
                    Log.e("Data ","-> "+ categories.toString());
                    try {
                        // Re-parses the reply into a new array, then refills the static
                        // categoryItems, which the new adapter shares.
                        JSONArray categoryArray = new JSONArray(categories.toString());
                        categoryItems.clear();
                        for (int i = 0; i < categoryArray.length(); i++) {
                            JSONObject categoryObject = categoryArray.getJSONObject(i);
                            HashMap<String, String> categoryMap = new HashMap<String, String>();
                            categoryMap.put("category_id", categoryObject.getString("category_id"));
                            categoryMap.put("category_name", categoryObject.getString("category_name"));
                            categoryItems.add(categoryMap);
                        }
                        listFilter.setAdapter(new FilterAdapter(categoryItems, getActivity()));
                        filterDialog.show();
                    } catch (Exception e) {
                        Log.e("Masuk Error","-> "+e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Static and starts at "1". Filter rows set it, and initMapFragment sends it with the request.
     */
    public static String selectedCategoryId = "1";

    /**
     * Shows one radio button per category map. The row text depends only on position (row 0 gets
     * one string, every other row another), not on category_name.
     */
    class FilterAdapter extends RecyclerView.Adapter {
        private ArrayList<HashMap<String, String>> items;
        private Activity activityAdapter;
        View rootView;

        public FilterAdapter(ArrayList<HashMap<String, String>> list, Activity activity) {
            this.items = list;
            activityAdapter = activity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return createItemHolder(viewGroup, i);
        }

        public FilterViewHolder createItemHolder(ViewGroup viewGroup, int pos) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_map_filter_new, viewGroup, false);
            return new FilterViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((FilterViewHolder) holder, position);
        }

        public void bindItem(FilterViewHolder v, final int position) {
            final HashMap<String, String> item = items.get(position);

            if (position == selectedFilterIndex) {
                v.radioButton.setChecked(true);
            }

            v.radioButton.setText( (position == 0) ? getString(R.string.live_report) : getString(R.string.review_social));

            // A click stores the row's category id, reloads the markers, remembers the index and
            // closes the dialog.
            v.radioButton.setOnClickListener(new View.OnClickListener() {
                int index = position;
                @Override
                public void onClick(View v) {
                    selectedCategoryId = item.get("category_id");
                    initMapFragment();
                    selectedFilterIndex = index;
                    filterDialog.dismiss();
                }
            });

            Typeface custom_font = null;

            custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/proxima.otf");
            v.radioButton.setTypeface(custom_font);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class FilterViewHolder extends RecyclerView.ViewHolder {
            RadioButton radioButton;

            public FilterViewHolder(View view) {
                super(view);

                rootView = view;
                radioButton = (RadioButton) view.findViewById(R.id.radioFilterMap);
            }
        }
    }


    /**
     * Hides the action bar while the strip is shown. The strip becomes VISIBLE when a show
     * animation starts and GONE when a hide animation ends, so it takes layout space only while
     * shown or fading.
     */
    private void animateInfoMarkerTop(final boolean visible) {
        if (visible)
            getActionBar().hide();
        else
            getActionBar().show();
        viewInfoMarkerTop.animate().alpha(visible ? 1f : 0f).setDuration(150)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!visible) {
                            viewInfoMarkerTop.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (visible) {
                            viewInfoMarkerTop.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Steps back one level. An expanded or anchored panel collapses; otherwise a visible top strip
     * fades out; otherwise the activity finishes.
     */
    public void handleBack() {
        if (mUpLayoutPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mUpLayoutPanel.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED) {
            mUpLayoutPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            if (viewInfoMarkerTop.getVisibility() == View.VISIBLE) {
                animateInfoMarkerTop(false);
            } else {
                finishActivity();
            }
        }
    }

    //Report edit location
    @Override
    public void onMarkerDragStart(Marker marker) {
        // Vibrates for 500 ms when a drag starts.
        Vibrator v = (Vibrator) SystemServices.getService("vibrator");
        v.vibrate(500);
    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    /**
     * Measures the drop point's distance in metres from originalLocation. Within 200 m, the
     * coordinates go into the post and feedItem and a confirmation dialog appears. Beyond 200 m,
     * the post is restored, the circle removed and the change rolled back. A 150 m drag asks for
     * confirmation; a 250 m drag is rolled back.
     */
    @Override
    public void onMarkerDragEnd(Marker marker) {
        newLocation = new Location("passive");
        newLocation.setLatitude(marker.getPosition().latitude);
        newLocation.setLongitude(marker.getPosition().longitude);

        float distance = newLocation.distanceTo(originalLocation); // distance in meter
        // The dragged marker must be in markerToPost, because its post is written directly.
        editedPost = markerToPost.get(marker);
        if (distance <= 200) {
            editedPost.setUserId(""+newLocation.getLatitude());
            editedPost.setDescription(""+newLocation.getLongitude());

            if (feedItem != null) {
                feedItem.setLat(newLocation.getLatitude());
                feedItem.setLng(newLocation.getLongitude());
            }

            showConfirmDialog();
        } else {
            editedPost.setUserId(""+originalLocation.getLatitude());
            editedPost.setDescription(""+originalLocation.getLongitude());

            ToastHelper2.showToast(context,"New location is so far, maximum 200m from old Location");
            if (oldMarker != null) {
                oldMarker.remove();
            }
            submitLocationEdit(false);
            btnEditLocation.setVisibility(View.GONE);
        }

    }

    private void clearEditMarker() {
        if (editingMarker != null) {
            editingMarker.setDraggable(false);
        }
    }

    /**
     * Location requests start before the fragment, and EventBus registration follows, so
     * onLoadMaps receives events only while the fragment is started. onStop mirrors this.
     */
    @Override
    public void onStart() {
        locationRequest.start(this);
        super.onStart();
        EventBus.getInstance().register(this);
    }

    @Override
    public void onStop() {
        locationRequest.stop(this);
        super.onStop();
        EventBus.getInstance().unregister(this);
    }

    /**
     * Cannot be cancelled, so one of the two buttons must be chosen. Both listeners are built for
     * this fragment.
     */
    private void showConfirmDialog() {
        new AlertDialog.Builder(context)
                .setMessage("Are you sure you want to change location?")
                .setCancelable(false)
                .setPositiveButton("Yes", MapClusterTabsFirstDialogListener.create(this))
                .setNegativeButton("No", MapClusterTabsSecondDialogListener.create(this))
                .show();
    }

    private void onLocationConfirmed(DialogInterface dialog, int which) {

        btnEditLocation.setText("Edit Location");
        submitLocationEdit(true);
    }

    private void onLocationCancelled(DialogInterface dialog, int which) {

        btnEditLocation.setText("Edit Location");
        btnEditLocation.setVisibility(View.GONE);
        txtInfo.setVisibility(View.GONE);
        submitLocationEdit(false);
    }

    /**
     * Scales to 36 dp wide and keeps the aspect ratio. If dpToPx gives 108 px, a 200x300 avatar
     * becomes 108x162.
     */
    private static Bitmap scaleBitmap(Bitmap bitmap) {
        int sizeDp = 36;
        int sizePx = (int) DensityUtils.dpToPx(sizeDp);
        return Bitmap.createScaledBitmap(bitmap, sizePx, (int) (((float) bitmap.getHeight() / bitmap.getWidth()) * sizePx), false);
    }

    /**
     * Steps zoomLevel up by 1 until the map's maximum. The bound is checked against the stored
     * level, not the live camera zoom.
     */
    @OnClick(R.id.btnZoomIn)
    public void onZoomInClick() {
        if (zoomLevel < mapCallback.getMaxZoomLevel()) {
            zoomLevel += 1;
            Log.d("_TZ", "ZOOM IN " + zoomLevel);
            mapCallback.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel));
        }
    }

    /**
     * Stops at defaultZoom, 13, even when the camera is further out, for example after fitting a
     * cluster.
     */
    @OnClick(R.id.btnZoomOut)
    public void onZoomOutClick() {
        if (zoomLevel > defaultZoom) {
            zoomLevel -= 1;
            Log.d("_TZ", "ZOOM OUT " + zoomLevel);
            mapCallback.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel));
        }
    }

    // REPORTING
    @OnClick(R.id.fabMessageWrite)
    public void onFabMessageWrite() {
        // Opens the report screen unless the profile is report-limited, in which case a toast
        // shows instead.
        if (!AppPrefs.getProfile().isReportLimited()) {
            ReportAct.start(getActivity());
        } else if (AppPrefs.getProfile().isReportLimited()) {
            ToastHelper.show(R.string.report_limited);
        }
    }
}
