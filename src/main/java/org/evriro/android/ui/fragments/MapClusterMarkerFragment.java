/*
 * Shows places as clustered map markers, with a sliding panel and a top bar describing one place,
 * plus drag editing of the user's own post location. onCreate reads the arguments, and
 * onMapCallbackChanged configures the map and subscribes to locationTracker; the first fix calls
 * initMapView, which picks a loader by mapMode. Loaders call resetMapData, append results to
 * allPlaces and pass them to showPlaces, whose markers addPlaceMarker records in markerToPlace and
 * placeToMarker. Marker taps zoom into or spread clusters or open the post. Panel callbacks drive
 * the media view, toolbar alpha and bookmark button, and the static category fields are shared by
 * every instance.
 */
package org.evriro.android.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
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
import org.evriro.android.ui.fragments.common.BaseSupportMapFragment;

import unnamed.EventBus;
import unnamed.ScreenUtils;
import unnamed.DensityUtils;
import unnamed.ToastHelper;
import unnamed.StringUtils;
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
import unnamed.ToastHelper2;
import unnamed.FontProvider;
import unnamed.IconResolver;
import unnamed.GeocodeHelper;
import unnamed.DateTimeFormatUtils;
import unnamed.ImageLoader;
import unnamed.AppPrefs;
import unnamed.LocationDialogHelper;
import unnamed.FeedViewState;
import unnamed.MapUtils;
import unnamed.WithIndex;
import unnamed.SchedulerProvider;
import unnamed.ViewTinter;
import rx.Observable;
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
import unnamed.SystemServices;

public class MapClusterMarkerFragment extends BaseSupportMapFragment implements View.OnClickListener, SlidingUpPanelLayout.PanelSlideListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnMapClickListener {

    public static String selectedCategoryName = "";
    /**
     * selectedCategoryIndex marks the checked row in CategoryFilterAdapter. Because it is static,
     * the choice is shared by all instances and outlives any one fragment.
     */
    public static int selectedCategoryIndex = 0;

    /**
     * Refilled by showFilterDialog from the filter reply, with one map per category holding
     * category_id and category_name.
     */
    public static ArrayList<HashMap<String, String>> categoryItems = new ArrayList<>();

    /**
     * The category that initMapFragment sends to loadMapMarkersByCategory. It starts at "1" and is
     * changed only by a tap in the filter dialog.
     */
    public static String selectedCategoryId = "1";

    /** URL of the video last given to any QlueVideoView; a tap on an idle view loads it. */
    public static String currentVideoUrl;

    /**
     * Argument keys written by newInstance and read back in onCreate; each pair only has to match.
     */
    private static final String PS_Q_FEED = "MapsClusterMarkerFragment.QFeed";
    private static final String PS_MAP_POST = "MapsClusterMarkerFragment.MapPost";
    private static final String PS_POI_TYPE = "MapsClusterMarkerFragment.PoiType";

    private static final String PS_Q_FEED_LIST = "MapClisterMarerFragment.QFeedList";

    /**
     * Values for mapMode. initMapView handles MAP_POI and MAP_FULL explicitly and treats every
     * other value, MAP_LOCATION included, as a single post at feedArg's coordinates. MAP_LOCATION
     * also leaves clustering off and gets zoom 17 in moveCamera instead of 12.
     */
    private static final int MAP_FULL = 1;
    private static final int MAP_LOCATION = 2;
    private static final int MAP_POI = 3;

    /**
     * Target for zoomTo in loadMyLocationIcon. The zoom buttons step it by 1 within the map's min
     * and max zoom, so a later resetMapData zooms back to the last value chosen.
     */
    private float zoomLevel = 15f;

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

    @Bind(R.id.imgMarker)
    ImageView imgMarker;

    @Bind(R.id.imgLabel)
    ImageView imgLabel;

    @Bind(R.id.viewShadow)
    View mShadow;

    @Bind(R.id.imgContent)
    QlueVideoView mVideoView;

    @Bind(R.id.txtInfo)
    TextView txtInfo;

    @Bind(R.id.btnBookmark)
    FloatingActionButton btnBookmark;

    @Bind(R.id.btnEdit)
    Button btnEditLocation;

    @Bind(R.id.viewInfoMarkerTop)
    View viewInfoMarkerTop;

    @Bind(R.id.txtTitleTop)
    TextView txtTitleTop;

    @Bind(R.id.txtAddressTop)
    TextView txtAddressTop;

    @Bind(R.id.txtDateTop)
    TextView txtDateTop;

    @Bind(R.id.imgMarkerTop)
    ImageView imgMarkerTop;

    @Bind(R.id.btnZoomIn)
    ImageView btnZoomIn;

    @Bind(R.id.btnZoomOut)
    ImageView btnZoomOut;

    @Bind(R.id.linearZoom)
    LinearLayout linearZoom;

    /**
     * Taken from the activity in onAttach. onPanelSlide reports the toolbar alpha to it on a 0 to
     * 255 scale.
     */
    private IndexListener host;
    /**
     * The FeedDetailFragment last placed by showFeedDetail. It is null until then, and
     * setFeedDetailVisible checks for that.
     */
    private FeedDetailFragment feedDetailFragment;

    private MapApiClient mapDataRepository;

    /**
     * Post passed in the arguments. When it is non-null it enables owner-dependent behaviour:
     * special icons in showPlaces, edit controls in showMarkerInfo and onMapClick, and the
     * single-post marker in resetMapData.
     */
    private Post2 feedArg;
    private int mapMode;
    /**
     * poiType has its png extension stripped in onCreate. isSpecialPoi is true when it is null or
     * empty; in MAP_FULL mode without a list, that picks loadNearbyPlaces over initMapFragment.
     */
    private String poiType;
    private boolean isSpecialPoi;

    /**
     * Post supplied through setFeed. The bookmark button and openImageDetail act only once it is
     * set.
     */
    private Post2 feed;

    /**
     * isSingleFeed is set by resetMapData in the single-post case and sends showMarkerInfo to the
     * top bar. isEditingLocation gates the edit cleanup in onMapClick. isBookmarkVisible is the
     * target state of the last bookmark animation; it starts false to match the zero scale set in
     * onCreateView.
     */
    private boolean isSingleFeed = false;
    private boolean isEditingLocation = false;
    private boolean isBookmarkVisible = false;

    /**
     * Avatar scaled by scaleBitmap, used as the icon for likeCount 0 and 1 markers once Glide
     * delivers it. Before that it is null, and addPlaceMarker falls back to
     * MapUtils.getIconDescriptor.
     */
    private Bitmap markerBitmap;
    /**
     * anchorRatio is 1 divided by the panel's anchor point, and panelOffset is the screen height
     * stored by the pre-draw listener. onPanelSlide multiplies them into the media view's
     * translation.
     */
    private float anchorRatio;
    private int panelOffset;

    /**
     * Children of the cluster currently spread by expandCluster, each holding its original LatLng
     * as its data. It is null when no cluster is spread.
     */
    private List<Marker> clusterMarkers;
    private FeedDetail placeInfo;
    /**
     * Place of the marker dropped last, set in onMarkerDragEnd and sent by submitLocationEdit.
     */
    private FeedDetail editedPlace;
    /**
     * Marker whose location may be edited, set by showMarkerInfo or resetMapData.
     * startEditLocation and setEditMode(true) need it set.
     */
    private Marker selectedMarker;

    /**
     * Circle drawn while editing. onClick treats null as not editing, so setEditMode(true) follows
     * a null handle and setEditMode(false) a non-null one.
     */
    private Circle editHandle;
    private Marker myLocationMarker;

    /**
     * Built in onCreate, started and stopped with the fragment, and turned into the location
     * stream in onMapCallbackChanged.
     */
    private FeedViewState locationTracker;
    /**
     * Set on the first fix only. initMapFragment, loadNearbyPlaces and loadPoiPlacesByType send
     * its latitude and longitude, so it must be set before they run.
     */
    private Location myLocation;
    /**
     * targetLocation is where moveCamera centres: the first fix, or feedArg's position in
     * single-post mode. oldLocation is the marker position saved when editing starts, and
     * newLocation is where the last drag ended.
     */
    private Location targetLocation, oldLocation;
    private Location newLocation;
    /**
     * Dialog shown by showFilterDialog. The adapter's row click dismisses it through this field.
     */
    Dialog filterDialog;

    /**
     * categoryPlaces and fetchedPlaces hold the latest reply of each loader kind. allPlaces
     * accumulates what is drawn: resetMapData empties it, and each loader appends its result
     * before showPlaces.
     */
    private List<FeedDetail> categoryPlaces = new ArrayList<>();
    private List<FeedDetail> fetchedPlaces = new ArrayList<>();
    private List<FeedDetail> allPlaces = new ArrayList<>();

    private List<String> pendingNames = new ArrayList<>();

    /**
     * Two-way lookup between markers and their places, filled by addPlaceMarker and emptied by
     * resetMapData. onMarkerClick, showMarkerInfo and onMarkerDragEnd use it to find a marker's
     * place.
     */
    private HashMap<Marker, FeedDetail> markerToPlace = new HashMap<>();
    private HashMap<FeedDetail, Marker> placeToMarker = new HashMap<>();

    /**
     * Read once, when the instance is constructed, so a profile change after that is not seen
     * here.
     */
    private UserProfile3 currentUser = AppPrefs.getProfile();

    /**
     * Post list from the arguments, or null. keepTopPlaces replaces its contents with up to three
     * converted places.
     */
    private List<Post2> feedList;

    public MapClusterMarkerFragment() {
    }

    /**
     * feedList is cast to ArrayList for the bundle, so callers must pass an ArrayList or null; any
     * other List type fails here with ClassCastException.
     */
    public static MapClusterMarkerFragment newInstance(Post2 feed, List<Post2> feedList, int mapPost, String poiType) {

        Bundle args = new Bundle();
        args.putParcelable(PS_Q_FEED, feed);
        args.putInt(PS_MAP_POST, mapPost);
        args.putString(PS_POI_TYPE, poiType);
        args.putParcelableArrayList(PS_Q_FEED_LIST, (ArrayList<Post2>) feedList);

        MapClusterMarkerFragment fragment = new MapClusterMarkerFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity must implement IndexListener, or this cast throws ClassCastException.
        host = (IndexListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        ButterKnife.bind(this, view);

        // The top bar starts fully transparent and gone, and the bookmark button at zero scale, so
        // setInfoBarVisible and setBookmarkVisible animate them in from there.
        viewInfoMarkerTop.setAlpha(0);
        viewInfoMarkerTop.setVisibility(View.GONE);
        btnBookmark.setScaleY(0);
        btnBookmark.setScaleX(0);

        Point size = ScreenUtils.getScreenSize();

        // Anchors the panel so the space above it equals the screen width, the square the media
        // view is sized to below. On a 1080 by 1920 screen this is (1920 - 1080) / 1920 = 0.4375,
        // and anchorRatio becomes about 2.286.
        float anchorPoint = ((float) (size.y - size.x)) / size.y;
        mUpLayoutPanel.setAnchorPoint(anchorPoint);
        mUpLayoutPanel.setClipPanel(true);
        mUpLayoutPanel.addPanelSlideListener(this);

        anchorRatio = 1f / mUpLayoutPanel.getAnchorPoint();

        // Runs on the first pre-draw only, since it removes itself. It sizes the media view to a
        // square of the screen width and moves it down by the screen height, out of sight until
        // onPanelSlide pulls it up. Returning false cancels that draw pass, so the new layout is
        // drawn on the next one.
        mVideoView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mVideoView.getViewTreeObserver().removeOnPreDrawListener(this);
                mVideoView.getLayoutParams().height = size.x;
                mVideoView.getLayoutParams().width = size.x;
                mVideoView.setTranslationY(size.y);
                panelOffset = size.y;
                return false;
            }
        });

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateView and before the map is ready. feedList and
        // feedArg may be null.
        feedList = getArguments().getParcelableArrayList(PS_Q_FEED_LIST);
        feedArg = getArguments().getParcelable(PS_Q_FEED);
        mapMode = getArguments().getInt(PS_MAP_POST);
        poiType = getArguments().getString(PS_POI_TYPE);
        poiType = IconResolver.stripPngExtension(poiType);
        isSpecialPoi = StringUtils.isNullOrEmpty(poiType);

        // The options menu with its filter item is turned on only when poiType equals one of the
        // two named icons with the extension stripped.
        if (!isSpecialPoi) {
            if (poiType.equals(ResourceNames.stripPngExtension("ic_1lois.png"))
                    || poiType.equals(ResourceNames.stripPngExtension("ic_1apma.png"))) {
                setHasOptionsMenu(true);
            }
        }

        // The tracker gets this fragment as listener and an interval of 1000. onStart and onStop
        // start and stop it.
        locationTracker = FeedViewState.create()
                .setInterval(1000)
                .setDialogHelper(LocationDialogHelper.getInstance(context))
                .setListener(this);
        Log.d("_TZ", "MAPSS");
    }

    @OnClick(R.id.viewInfoMarker)
    public void onViewInfoMarkerClick() {
        // A tap on the collapsed info strip raises the panel to its anchor, which fires
        // onPanelAnchored and grows the bookmark button.
        mUpLayoutPanel.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
    }

    @OnClick(R.id.btnBookmark)
    public void onButtonBookmarkClick() {
        // Does nothing until setFeed has given a post with a non-zero id. The reply is the new
        // bookmark state: it restyles the button, shows the added or removed message, stores the
        // state in feed and re-enables the button that showMarkerInfo disabled.
        if (feed != null && feed.getId() != 0) {
            new PostApi(context).bookmarkPost(feed.getId(), new EventHandler<Boolean>() {
                @Override
                public void onEvent(Boolean result) {
                    updateBookmarkStyle(result);
                    ToastHelper2.showToast(context, result ? R.string.qlue_added_to_collection : R.string.qlue_removed_from_collection );
                    feed.setMark(result);
                    btnBookmark.setEnabled(true);
                }
            });
        }
    }

    /**
     * Runs when the base class has a map. It sets gestures and hides the built-in controls,
     * registers this fragment for map clicks, marker clicks and drags, and configures clustering
     * with size 25, turned on for every mode except MAP_LOCATION. mapDataRepository is created
     * here, so every loader depends on this having run. Nothing is drawn yet: the location
     * subscription at the end starts the content when the first fix arrives.
     */
    @Override
    protected void onMapCallbackChanged(GoogleMap map) {
        //inisialisasi map dan ui map
        mapDataRepository = new MapApiClient(context);

        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(true);
        map.getUiSettings().setScrollGesturesEnabled(true);
        map.getUiSettings().setTiltGesturesEnabled(true);
        map.getUiSettings().setZoomGesturesEnabled(true);
        map.getUiSettings().setMapToolbarEnabled(false);

        map.setMyLocationEnabled(true);
        map.setBuildingsEnabled(false);
        map.setMapType(0);
        map.setOnMapClickListener(this);
        map.setOnMarkerDragListener(this);
        map.setOnMarkerClickListener(this);
        // Returning null from getInfoWindow keeps the default window frame, and getInfoContents
        // fills it with the view_triangle layout for any marker whose info window opens.
        map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker mapMarker) {
                return null;
            }

            @Override
            @SuppressLint("InflateParams")
            public View getInfoContents(Marker mapMarker) {
                return layoutInflater.inflate(R.layout.view_triangle, null);
            }
        });

        ClusteringSettings clusterOptions = new ClusteringSettings();
        clusterOptions.addMarkersDynamically(true);
        if (mapMode != MAP_LOCATION) {
            clusterOptions.enabled(true);
        }
        clusterOptions.clusterSize(25);

        map.setClustering(clusterOptions);

        map.setMapType(1); //normal

        //get self location
        locationTracker.build()
                .compose(bindToLifecycle())
                .subscribe(this::onLocationReceived);
    }

    /**
     * Only the first non-null fix sets myLocation and targetLocation and builds the map content;
     * later fixes never change them. The avatar marker is loaded and the camera zoomed to zoomLevel
     * on that first fix only.
     */
    private void onLocationReceived(Location location) {
        //check if we have my location already (global)
        boolean isFirstFix = location != null && myLocation == null;
        if (isFirstFix) {
            myLocation = location;
            targetLocation = location;
            initMapView();
        }
        //try get location picture to show on maps (current location)
        if (isFirstFix) {
            loadMyLocationIcon();
        }
    }

    /**
     * Receives VisibleFlag posts on the main thread while registered, between onStart and onStop.
     * Only a false flag acts, and only while firstLoad is set and a fix exists. firstLoad is
     * cleared only here, so this path can still rebuild the map once after onLocationReceived has
     * built it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadMaps(VisibleFlag flag) {
        Log.e("masuk", "MapClusterMarkerFragment onLoadMaps -> " + flag.getVisible());

        if (!flag.getVisible()) {
            Log.e("masuk", "dalam e.isShow()");
            if (firstLoad && myLocation != null) {
                Log.e("masuk", "dalam b = true");
                initMapView();
                if (myLocation != null) {
                    loadMyLocationIcon();
                }
                firstLoad = false;
            }

        }
    }

    /**
     * Glide loads the avatar in the background, and onResourceReady redraws the own-location
     * marker with the scaled bitmap. The zoomTo call runs at once, without waiting for the image.
     * Exceptions thrown while starting either step are logged and dropped. resetMapData calls this
     * after each clear, which is what brings the own-location marker back.
     */
    private void loadMyLocationIcon() {
        try {

            Glide.with(context)
                    .load(currentUser.getAvatar())
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            markerBitmap = scaleBitmap(resource);
                            updateMyLocationMarker();
                        }
                    });

            mapCallback.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel));

        } catch (Exception e) {
            Log.e("masuk", "MapClusterMarkerFragment loadMyLocation() -> " + e.getMessage());
        }
    }

    /**
     * Replaces the own-location marker with one built in the layout addPlaceMarker expects.
     * Latitude goes in userId, longitude in description and the avatar URL in fullName. likeCount
     * is 0 when the user's sex is "m" ignoring case and 1 otherwise; both codes make
     * addPlaceMarker use markerBitmap, which onResourceReady has set by the time it calls this.
     */
    private void updateMyLocationMarker() {
        if (myLocationMarker != null) {
            myLocationMarker.remove();
        }

        FeedDetail feedDetail = new FeedDetail();
        if (myLocation != null) {
            feedDetail.setUserId(String.valueOf(myLocation.getLatitude()));
            feedDetail.setDescription(String.valueOf(myLocation.getLongitude()));
        }
        feedDetail.setAddress(getString(org.evriro.android.R.string.your_location));
        feedDetail.setAvatar(null);

        if (currentUser.getSex().equalsIgnoreCase("m")) {
            feedDetail.setLikeCount(0);
        } else {
            feedDetail.setLikeCount(1);
        }

        feedDetail.setFullName(currentUser.getAvatar());

        myLocationMarker = addPlaceMarker(feedDetail);
    }

    /**
     * Cleared only by onLoadMaps, after its one rebuild.
     */
    boolean firstLoad = true;

    /**
     * Wires the locate button and picks a loader by mapMode. MAP_POI loads the POI list. MAP_FULL
     * draws feedList when one was given, otherwise calls loadNearbyPlaces when isSpecialPoi and
     * initMapFragment when not. Any other mode draws the argument post through resetMapData.
     */
    private void initMapView() {
        btnLocation.setOnClickListener(this);

        if (mapMode == MAP_POI) {
            loadPoiPlaces();

        } else if (mapMode == MAP_FULL) {

            if (feedList == null) {
                if (isSpecialPoi) {
                    loadNearbyPlaces("7", poiType, false);
                } else {
                    initMapFragment();
                }
            } else {
                loadFeedMarkers(feedList);
            }

        } else {
            // This branch reads feedArg directly, so MAP_LOCATION and any unlisted mode need a
            // post in the arguments.
            targetLocation = new Location("");
            targetLocation.setLatitude(Double.parseDouble(String.valueOf(feedArg.getLat())));
            targetLocation.setLongitude(Double.parseDouble(String.valueOf(feedArg.getLng())));
            resetMapData();
        }
        // With useOldLocation false, moveCamera ignores the LatLng given here and centres on
        // targetLocation, so the value passed has no effect.
        moveCamera(new LatLng(targetLocation.getLatitude(), targetLocation.getLongitude()), false, false);
    }

    /**
     * useOldLocation true keeps the given target, and false replaces it with targetLocation. Zoom
     * is 17 in MAP_LOCATION and 12 in every other mode, with bearing and tilt reset. animate picks
     * an animated move over an instant one.
     */
    private void moveCamera(LatLng target, boolean useOldLocation, boolean animate) {
        if (!useOldLocation) {
            target = new LatLng(targetLocation.getLatitude(), targetLocation.getLongitude());
        }

        CameraPosition cameraPosition;

        if (mapMode == MAP_LOCATION) {
            cameraPosition = new CameraPosition.Builder()
                    .target(target)
                    .zoom(17)
                    .bearing(0)
                    .tilt(0)
                    .build();
        } else {
            cameraPosition = new CameraPosition.Builder()
                    .target(target)
                    .zoom(12)
                    .bearing(0)
                    .tilt(0)
                    .build();
        }
        if (animate) {
            mapCallback.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        } else {
            mapCallback.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    /**
     * Fixed zoom 17, used by startEditLocation to centre the marker being edited.
     */
    private void animateToLatLng(final LatLng location) {
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(location)
                .zoom(17)
                .bearing(0)
                .tilt(0)
                .build();
        mapCallback.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * Requires myLocation. Zoom comes from mapCallback.getMaxZoomLevel(), and bearing and tilt are reset.
     */
    private void moveToMyLocation() {
        LatLng selfLocation = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(selfLocation)
                .zoom(mapCallback.getMaxZoomLevel())
                .bearing(0)
                .tilt(0)
                .build();

        mapCallback.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * Which endpoint is called depends on the field this.poiType; the parameter is sent only in
     * the second branch. Each reply replaces fetchedPlaces and is appended to allPlaces without
     * resetMapData, so these markers are drawn over what is already shown. A null reply only hides
     * the progress bar.
     */
    private void loadPoiPlacesByType(String poiType) {
        progressBar.setVisibility(View.VISIBLE);
        if (this.poiType.equalsIgnoreCase("ic_1lois")) {
            mapDataRepository.loadDistrictOffices(
                    String.valueOf(myLocation.getLatitude()),
                    String.valueOf(myLocation.getLongitude()),
                    15, new EventHandler<List<FeedDetail>>() {
                        @Override
                        public void onEvent(List<FeedDetail> feedDetails) {
                            progressBar.setVisibility(View.GONE);
                            if (feedDetails != null) {
                                fetchedPlaces.clear();
                                fetchedPlaces = feedDetails;
                                allPlaces.addAll(fetchedPlaces);
                                showPlaces(feedDetails);
                            }
                        }
                    });
        } else {
            String lat = String.valueOf(myLocation.getLatitude());
            String lng = String.valueOf(myLocation.getLongitude());
            mapDataRepository.loadPoiMarkers(lat, lng, poiType, 3, new EventHandler<List<FeedDetail>>() {
                @Override
                public void onEvent(List<FeedDetail> fds) {
                    progressBar.setVisibility(View.GONE);
                    if (fds != null) {
                        fetchedPlaces.clear();
                        fetchedPlaces = fds;
                        allPlaces.addAll(fetchedPlaces);
                        showPlaces(fds);
                    }
                }
            });
        }
    }

    /**
     * Fetches a fixed post set, clears the map and draws it. Unlike the other loaders, it does not
     * read myLocation.
     */
    private void loadPoiPlaces() {
        progressBar.setVisibility(View.VISIBLE);
        mapDataRepository.loadPostMarkers("240", new EventHandler<List<FeedDetail>>() {
            @Override
            public void onEvent(List<FeedDetail> feedDetails) {
                progressBar.setVisibility(View.GONE);
                resetMapData();
                if (feedDetails != null) {
                    categoryPlaces.clear();
                    categoryPlaces = feedDetails;
                    allPlaces.addAll(categoryPlaces);
                    showPlaces(allPlaces);
                }
            }
        });
    }

    /**
     * Public because the filter dialog calls it after a category pick. It loads markers around
     * myLocation for selectedCategoryId, clears the map, keeps the first three as feedList and
     * then draws the result. A null reply still clears the map, leaving only the own-location
     * marker that resetMapData brings back.
     */
    public void initMapFragment() {

        progressBar.setVisibility(View.VISIBLE);

        String lat = String.valueOf(myLocation.getLatitude());
        String lng = String.valueOf(myLocation.getLongitude());

        Log.e("CATE","-> " + selectedCategoryId);

        mapDataRepository.loadMapMarkersByCategory(lat, lng, selectedCategoryId, new EventHandler<List<FeedDetail>>() {
            @Override
            public void onEvent(List<FeedDetail> fds) {
                progressBar.setVisibility(View.GONE);
                resetMapData();
                if (fds != null) {
                    keepTopPlaces(fds);
                    categoryPlaces.clear();
                    categoryPlaces = fds;
                    allPlaces.addAll(categoryPlaces);
                    showPlaces(allPlaces);
                }
            }
        });
    }

    /**
     * Same flow as initMapFragment, through loadMapMarkers. When withPoi is set,
     * loadPoiPlacesByType runs after the reply is drawn and adds its markers on top.
     * MapClusterMarkerFragment.this.poiType names the field, because the parameter has the same
     * name.
     */
    private void loadNearbyPlaces(String category, final String poiType, final boolean withPoi) {
        progressBar.setVisibility(View.VISIBLE);

        mapDataRepository.loadMapMarkers(isSpecialPoi, category, poiType, myLocation, new EventHandler<List<FeedDetail>>() {
            @Override
            public void onEvent(List<FeedDetail> fds) {
                progressBar.setVisibility(View.GONE);
                resetMapData();
                if (fds != null) {
                    keepTopPlaces(fds);
                    categoryPlaces.clear();
                    categoryPlaces = fds;
                    allPlaces.addAll(categoryPlaces);
                    showPlaces(allPlaces);
                }
                if (withPoi) {
                    loadPoiPlacesByType(MapClusterMarkerFragment.this.poiType);
                }
            }
        });
    }

    /**
     * Spreads a cluster's children along a horizontal line through its centre. Each child first
     * stores its own position as data and leaves clustering with group -1, so collapseCluster can
     * restore both.
     */
    private void expandCluster(Marker marker) {
        // Any cluster already spread is put back first, so at most one is spread at a time.
        collapseCluster();
        //distribute surrounding markers through a horizontal line
        clusterMarkers = marker.getMarkers();
        final LatLng latLng = marker.getPosition();
        double spacing = computeMarkerSpacing();
        // Integer division sets the start: 5 children give -5 / 2 = -2, so they sit at -2, -1, 0,
        // 1 and 2 spacings. 4 children sit at -2, -1, 0 and 1.
        double offset = -clusterMarkers.size() / 2 * spacing;
        for (Marker child : clusterMarkers) {
            child.setData(child.getPosition());
            child.setClusterGroup(-1);
            child.animatePosition(new LatLng(latLng.latitude, latLng.longitude + offset));
            offset += spacing;
        }
    }

    /**
     * Calculates space between markers based on screen resolution.
     *
     * @return Space between markers
     */
    private double computeMarkerSpacing() {
        // Converts a pixel distance into degrees of longitude at the current zoom. It takes the
        // screen point of 0,0, moves it right by the distance_between_markers dimension and
        // converts back. Since the start longitude is 0, the returned longitude is itself the
        // spacing.
        Projection proj = mapCallback.getProjection();
        Point pt = proj.toScreenLocation(new LatLng(0, 0));
        pt.x = pt.x + getResources().getDimensionPixelSize(org.evriro.android.R.dimen.distance_between_markers);
        LatLng ll = proj.fromScreenLocation(pt);
        return ll.longitude;
    }

    /**
     * Moves each spread child back to the LatLng saved in its data and returns it to group 0. With
     * nothing spread, it does nothing.
     */
    private void collapseCluster() {
        if (clusterMarkers != null) {
            for (Marker marker : clusterMarkers) {
                marker.setPosition((LatLng) marker.getData());
                marker.setClusterGroup(0);
            }
            clusterMarkers = null;
        }
    }

    /**
     * Hides the panel, then adds a marker for each place whose icon key is not one of the special
     * keys. Places with a special key are added only when feedArg belongs to the current user.
     * Existing markers stay, so callers clear the map with resetMapData first when they want a
     * fresh set.
     */
    public void showPlaces(List<FeedDetail> feedDetails) {
        hidePanel();

        for (FeedDetail feedDetail : feedDetails) {
            if (isNotSpecialIcon(ToastHelper2.toIconKey(feedDetail.getFullName()))) {
                addPlaceMarker(feedDetail);

            } else if (!isNotSpecialIcon(ToastHelper2.toIconKey(feedDetail.getFullName()))) {

                if (isFeedCategory(AppPrefs.getUid())) {
                    addPlaceMarker(feedDetail);
                }
            }
        }
    }

    /**
     * False when feedArg is null; otherwise compares feedArg's user id with myId, ignoring case.
     */
    public boolean isFeedCategory(String myId) {
        return feedArg != null && feedArg.getUserId().equalsIgnoreCase(myId);
    }

    /**
     * ic_2airkotor.png
     * ic_2airkotor.png_w
     * ic_2airkotor.png_p
     * ic_2airkotor.png_c
     * ic_2airkotor_tl.png
     * <p>
     * ic_2lampmati.png
     * ic_2lampmati.png_w
     * ic_2lampmati.png_p
     * ic_2lampmati.png_c
     * ic_2lampmati_tl.png
     * <p>
     * ic_2signallmh.png
     * ic_2signallmh.png_w
     * ic_2signallmh.png_p
     * ic_2signallmh.png_c
     * ic_2signallmh_tl.png
     */
    public boolean isNotSpecialIcon(String iconKey) {

        // True when iconKey matches none of the keys listed above, ignoring case. A null iconKey
        // throws NullPointerException.
        return !iconKey.equalsIgnoreCase("ic_2airkotor.png")
                && !iconKey.equalsIgnoreCase("ic_2airkotor.png_w")
                && !iconKey.equalsIgnoreCase("ic_2airkotor.png_p")
                && !iconKey.equalsIgnoreCase("ic_2airkotor.png_c")
                && !iconKey.equalsIgnoreCase("ic_2airkotor_tl.png")
                && !iconKey.equalsIgnoreCase("ic_2lampmati.png")
                && !iconKey.equalsIgnoreCase("ic_2lampmati.png_w")
                && !iconKey.equalsIgnoreCase("ic_2lampmati.png_p")
                && !iconKey.equalsIgnoreCase("ic_2lampmati.png_c")
                && !iconKey.equalsIgnoreCase("ic_2lampmati_tl.png")
                && !iconKey.equalsIgnoreCase("ic_2signallmh.png")
                && !iconKey.equalsIgnoreCase("ic_2signallmh.png_w")
                && !iconKey.equalsIgnoreCase("ic_2signallmh.png_p")
                && !iconKey.equalsIgnoreCase("ic_2signallmh.png_c")
                && !iconKey.equalsIgnoreCase("ic_2signallmh_tl.png");
    }

    /**
     * Draws one place and registers it in both lookup maps. userId and description must parse as
     * latitude and longitude, or Double.parseDouble throws. The icon is chosen in steps, with
     * later rules winning. First comes the status icon for the poling type (defaulting to "temp")
     * when fullName is set, else markerIconForType. Then likeCount 0 or 1 takes the avatar bitmap,
     * or MapUtils.getIconDescriptor before it loads. Finally, likeCount 11 or 12 takes the status
     * icon from the raw poling and fullName.
     */
    private Marker addPlaceMarker(FeedDetail feedDetail) {

        double baseLat = Double.parseDouble(feedDetail.getUserId()); //baseLatitude
        double baseLng = Double.parseDouble(feedDetail.getDescription()); //base Longitude

        LatLng baseLocation = new LatLng(baseLat, baseLng);
        BitmapDescriptor image = null;

        if (feedDetail.getFullName() != null) {
            String type = (feedDetail.getPoling() != null) ? feedDetail.getPoling() : "temp";
            String markerName = ToastHelper2.toIconKey(feedDetail.getFullName());
            image = MapUtils.getStatusIcon(type, markerName);
        } else {
            image = markerIconForType(feedDetail.getLikeCount());
        }

        if (feedDetail.getLikeCount() == 0 || feedDetail.getLikeCount() == 1) { //do it theo avatar

            if (markerBitmap == null) {
                image = MapUtils.getIconDescriptor(feedDetail.getFullName());
            } else {
                image = BitmapDescriptorFactory.fromBitmap(markerBitmap);
            }
        }

        if (feedDetail.getLikeCount() == 12 || feedDetail.getLikeCount() == 11) {
            image = MapUtils.getStatusIcon(feedDetail.getPoling(), feedDetail.getFullName());
        }

        Location markerPosition = new Location(LocationManager.GPS_PROVIDER);
        markerPosition.setLatitude(baseLat);
        markerPosition.setLongitude(baseLng);

        Marker marker = mapCallback.addMarker(new MarkerOptions()
                .position(baseLocation)
                .icon(image));

        markerToPlace.put(marker, feedDetail);
        placeToMarker.put(feedDetail, marker);

        return marker;
    }

    /**
     * Codes 0 and 1 map to two placemark drawables, and codes 2 to 5 share ic_mark_qlue; any other
     * code returns null. updateMyLocationMarker produces 0 or 1, and resetMapData uses 2 for the
     * single post.
     */
    public static BitmapDescriptor markerIconForType(int type) {
        BitmapDescriptor icon = null;
        switch (type) {
            case 0:
                icon = BitmapDescriptorFactory.fromResource(org.evriro.android.R.drawable.placemark_m001);
                break;

            case 1:
                icon = BitmapDescriptorFactory.fromResource(org.evriro.android.R.drawable.placemark_f004);
                break;

            case 2:
                icon = BitmapDescriptorFactory.fromResource(org.evriro.android.R.drawable.ic_mark_qlue);
                break;

            case 3:
                icon = BitmapDescriptorFactory.fromResource(org.evriro.android.R.drawable.ic_mark_qlue);
                break;

            case 4:
                icon = BitmapDescriptorFactory.fromResource(org.evriro.android.R.drawable.ic_mark_qlue);
                break;

            case 5:
                icon = BitmapDescriptorFactory.fromResource(org.evriro.android.R.drawable.ic_mark_qlue);
                break;
        }

        return icon;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        //unclick all marker
        collapseCluster();
        // A tap on empty map first puts back any spread cluster. A showing top bar then goes
        // through hideOrCollapsePanel; otherwise the panel is hidden.
        if (viewInfoMarkerTop.getVisibility() == View.VISIBLE) {
            hideOrCollapsePanel();
        } else {
            hidePanel();
        }
        btnEditLocation.setVisibility(View.GONE);
        btnEditLocation.setText("Edit Location");

        txtInfo.setVisibility(View.GONE);

        // The edit button and hint are hidden on every tap. Edit mode is left, its circle removed
        // and dragging stopped only when editing with a circle and an argument post.
        if (isEditingLocation && (editHandle != null) && feedArg != null) {
            editHandle.remove();
            isEditingLocation = false;

            cancelEditLocation();
            editHandle.remove();
            editHandle = null;
        }
    }

    /**
     * saved true sends editedPlace's post id and the coordinates that onMarkerDragEnd already
     * wrote. saved false only moves feedArg back to oldLocation. Either way the hint is hidden and
     * resetMapData redraws; when saved, that happens right after the request is sent, before its
     * reply.
     */
    private void submitLocationEdit(boolean saved) {
        if (saved) {
            final ProgressDialog progress = ProgressDialog.show(context, null, "Please Wait...");
            LocationUpdater locationUpdater = new LocationUpdater(context);
            locationUpdater.updateLocation(editedPlace.getKelurahan(), editedPlace.getUserId(), editedPlace.getDescription(), new EventHandler<String>() {
                @Override
                public void onEvent(String result) {
                    progress.cancel();
                    // Only the exact reply "success" counts. Then the new coordinates go into
                    // editedPlace and feedArg, the post is handed to the activity (which must be a
                    // MapsAct for that cast), and categoryPlaces are drawn again. Any other reply,
                    // null included, restores feedArg to oldLocation and redraws.
                    if (result != null && result.equals("success")) {
                        editedPlace.setUserId("" + newLocation.getLatitude());
                        editedPlace.setDescription("" + newLocation.getLongitude());

                        if (feedArg != null) {
                            feedArg.setLat(newLocation.getLatitude());
                            feedArg.setLng(newLocation.getLongitude());

                            ((MapsAct) (getActivity())).setQFeed(feedArg);
                        }

                        //ganti
                        markerToPlace.put(selectedMarker, editedPlace);
                        placeToMarker.put(editedPlace, selectedMarker);

                        showPlaces(categoryPlaces);

                        if (editHandle != null) {
                            editHandle.remove();
                        }

                        Toast.makeText(context, "Edit Location " + result, Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(context, "Edit Location failed", Toast.LENGTH_SHORT).show();

                        if (feedArg != null) {
                            feedArg.setLat(oldLocation.getLatitude());
                            feedArg.setLng(oldLocation.getLongitude());
                        }
                        resetMapData();
                    }
                    // Whatever the reply, edit mode ends, dragging stops and the edit controls are
                    // hidden.
                    isEditingLocation = false;
                    btnEditLocation.setText("Edit Location");
                    cancelEditLocation();
                    btnEditLocation.setVisibility(View.GONE);
                    txtInfo.setVisibility(View.GONE);
                }
            });
        } else {
            //move back location

            if (feedArg != null) {
                feedArg.setLat(oldLocation.getLatitude());
                feedArg.setLng(oldLocation.getLongitude());
            }
        }

        txtInfo.setVisibility(View.GONE);
        resetMapData();

    }

    /**
     * Converts the posts to places off the main thread and hands the list to onPlacesLoaded on the
     * main thread. An error is only printed, so nothing is drawn then.
     */
    private void loadFeedMarkers(List<Post2> feedList) {
        Observable.from(feedList)
                .compose(SchedulerProvider.io())
                .map(MapClusterMarkerFragment::toPlace) // map cluster item to feed detail point.
                .toList() // collect list of mapped items
                .compose(SchedulerProvider.mainThread())
                .subscribe(this::onPlacesLoaded, Throwable::printStackTrace);
    }

    /**
     * Post2 items arrive as WithIndex.Indexed. The data is cast back to Post2 and the index
     * is cast to int.
     */
    private static FeedDetail toPlace(WithIndex.Indexed item) {
        return MapUtils.toPlaceRecord((Post2) item.getValue(), (int) item.getIndex());
    }

    /**
     * Clears the map, then draws the given list directly, so allPlaces holds only what
     * resetMapData put in it.
     */
    private void onPlacesLoaded(List<FeedDetail> feedDetails) {
        progressBar.setVisibility(View.GONE);
        resetMapData();
        showPlaces(feedDetails);
    }

    /**
     * Replaces feedList's contents, creating the list when null, with the first three places
     * converted by MapUtils.toPost. A reply of 2 places gives 2 posts, and one of 10 gives 3.
     */
    private void keepTopPlaces(List<FeedDetail> feedDetails) {
        if (feedList == null) {
            feedList = new ArrayList<>();
        } else {
            feedList.clear();
        }

        //get top 3
        int max = Math.min(feedDetails.size(), 3);

        for (int i = 0; i < max; i++) {

            //convert feddetail to post2
            feedList.add(MapUtils.toPost(feedDetails.get(i)));

        }
    }

    /**
     * Empties allPlaces and both lookup maps and removes every object from the map, the edit
     * circle included. It then calls loadMyLocationIcon to restore the own-location marker.
     */
    private void resetMapData() {
        allPlaces.clear();
        markerToPlace.clear();
        placeToMarker.clear();

        mapCallback.clear();

        loadMyLocationIcon();

        // In MAP_LOCATION with a post, it draws that post as likeCount 2 with isSingleFeed set. If
        // the post is the current user's, it selects the post's marker, enters edit mode and shows
        // its info in the top bar.
        if (mapMode == MAP_LOCATION && feedArg != null) {
            isSingleFeed = true;
            FeedDetail detail = MapUtils.toPlaceRecord(feedArg);
            detail.setLikeCount(2);

            allPlaces.add(detail);

            progressBar.setVisibility(View.GONE);
            showPlaces(allPlaces);
            if (feedArg.getUserId().equals(AppPrefs.getUid())) {
                // Both maps were rebuilt just above, so this lookup returns the marker that
                // showPlaces added for detail.
                Marker mapMarker = selectedMarker = placeToMarker.get(detail);
                setEditMode(true);
                showMarkerInfo(mapMarker);
            }
        }
    }

    /**
     * A cluster tapped while the camera zoom equals mapCallback.getMaxZoomLevel() is spread in place; any
     * other cluster zooms to fit its children with padding. Both cluster cases return true. Other
     * markers, except the own-location marker, open the post detail; all of them return false.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        float zoom = mapCallback.getCameraPosition().zoom;

        if (marker != null) {
            // The zoom is compared with == against the maximum, so a cluster is spread only when
            // the camera sits exactly at max zoom.
            if (marker.isCluster() && zoom == mapCallback.getMaxZoomLevel()) {

                expandCluster(marker);
                // The screen round trip gives back the marker's own position, so the camera pans
                // to centre the spread row without changing zoom.
                Projection proj = mapCallback.getProjection();
                Point startPoint = proj.toScreenLocation(marker.getPosition());
                LatLng currentTarget = proj.fromScreenLocation(startPoint);
                CameraUpdate update = CameraUpdateFactory.newLatLng(currentTarget);
                mapCallback.animateCamera(update);
                return true;

            } else if (marker.isCluster()) {

                List<Marker> markers = marker.getMarkers();

                LatLngBounds.Builder builder = LatLngBounds.builder();
                for (Marker clusterMarker : markers) {
                    builder.include(clusterMarker.getPosition());
                }

                LatLngBounds bounds = builder.build();
                // The padding dimension, in pixels, keeps the outer children away from the screen
                // edge.
                mapCallback.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,
                        getResources().getDimensionPixelSize(org.evriro.android.R.dimen.padding)));
                return true;
            }
        }

        // Returning false lets the map run its default tap behaviour: centring on the marker and
        // opening its info window.
        if (marker == myLocationMarker) {
            return false;
        }

        FeedDetailAct.forceReload = true;
        // The place's kelurahan is passed as the feed id. markerToPlace.get returns null for an
        // unregistered marker, and then this line throws NullPointerException.
        FeedDetailAct.startWithFeedId(context, markerToPlace.get(marker).getKelurahan());

        return false;
    }

    public void hidePanel() {
        mUpLayoutPanel.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    public void collapsePanel() {
        mUpLayoutPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        // The menu is rebuilt because onPrepareOptionsMenu clears it unless the panel is hidden.
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Fills one of two views for a marker's place. The top bar is used for a single post and for
     * likeCount 0, 1 or 12. Every other place collapses the panel and fills its strip, media view
     * and detail fragment instead. markerToPlace must hold the marker, or placeInfo is null and
     * the first read throws.
     */
    private void showMarkerInfo(Marker marker) {
        getActivity().invalidateOptionsMenu();
        placeInfo = markerToPlace.get(marker);

        // A viewCount of 2 marks the place as a video for the media view.
        boolean isVideo = placeInfo.getViewCount() == 2;

        String avatar = placeInfo.getAvatar();

        if (isSingleFeed || placeInfo.getLikeCount() == 1 || placeInfo.getLikeCount() == 0 || placeInfo.getLikeCount() == 12) {
            setInfoBarVisible(true);

            txtTitleTop.setText(placeInfo.getAddress());
            txtTitleTop.setTypeface(FontProvider.getTypeface(context));
            bindAddress(placeInfo, marker, txtAddressTop);

            String dateTime = DateTimeFormatUtils.formatTimeAgo(context, placeInfo.getTimestamp());
            // The date row shows only when the formatter returns text and the timestamp is
            // non-zero.
            if (dateTime != null && placeInfo.getTimestamp() != 0) {
                txtDateTop.setText(dateTime);
                txtDateTop.setVisibility(View.VISIBLE);
            } else {
                txtDateTop.setVisibility(View.GONE);
            }

            // The edit button is offered only with an argument post and when kecamatan equals the
            // current username. In that case this marker becomes the one selected for editing.
            if (placeInfo.getKecamatan() != null) {
                if (feedArg != null) {
                    if (placeInfo.getKecamatan().equals(currentUser.getUsername())) {
                        selectedMarker = marker;
                        ViewTinter.tint(btnEditLocation, ContextCompat.getColor(context, org.evriro.android.R.color.light_gray));
                        btnEditLocation.setVisibility(View.VISIBLE);
                        btnEditLocation.setOnClickListener(this);
                    } else {
                        btnEditLocation.setVisibility(View.GONE);
                        txtInfo.setVisibility(View.GONE);
                    }
                }
            }

            ImageLoader.loadImage(context, placeInfo.getPostType(), mVideoView.getImageView());
            // Top-bar image: the place's avatar when present, else the own bitmap for likeCount 0
            // or 1, else the placeholder.
            if (!TextUtils.isEmpty(avatar)) {
                ImageLoader.loadImage(context, avatar, imgMarkerTop);
            } else if (placeInfo.getLikeCount() == 1 || placeInfo.getLikeCount() == 0) {
                imgMarkerTop.setImageBitmap(markerBitmap);
            } else {
                imgMarkerTop.setImageResource(org.evriro.android.R.drawable.ic_placeholder);
            }

            // Hiding the panel fires onPanelHidden, which restores the title and lowers the locate
            // button. The zoom buttons show only with the top bar.
            hidePanel();

            Log.e("masuk", "-> if 12");

            linearZoom.setVisibility(View.VISIBLE);

        } else {
            collapsePanel();
            setInfoBarVisible(false);

            txtTitle.setText(placeInfo.getAddress());
            txtTitle.setTypeface(FontProvider.getTypeface(context));
            // Images open ImageDetailAct on tap, while videos get their metadata and URL instead.
            // The image view is emptied before loading, so the previous place's picture is not
            // left showing meanwhile.
            mVideoView.setImageOnly(!isVideo);

            if (!isVideo) {
                mVideoView.setOnClickListener(this::openImageDetail);
            } else {
                mVideoView.setVideoMetaData(placeInfo.getVideoMetadata());
                mVideoView.setVideoUrl(placeInfo.getFile());
            }
            mVideoView.getImageView().setImageDrawable(null);

            ImageLoader.loadThumbnail(context, placeInfo.getPostType(), imgLabel);
            ImageLoader.loadImage(context, avatar, mVideoView.getImageView());

            updateBookmarkStyle(false);

            // Disabled here and enabled again by setFeed or by a bookmark reply.
            btnBookmark.setEnabled(false);

            Post2 editedFeed = new Post2();
            // kelurahan must parse as a long post id, or Long.parseLong throws
            // NumberFormatException. Each call replaces the detail fragment.
            editedFeed.setId(Long.parseLong(placeInfo.getKelurahan()));
            //show detail view
            showFeedDetail(editedFeed);

            bindAddress(placeInfo, marker, txtAddress);

            if (null != avatar) {
                Log.e("masuk", "-> if 11");
                ImageLoader.loadImage(context, avatar, imgMarker);
            } else {
                Log.e("masuk", "-> else 11");
                imgMarker.setImageResource(org.evriro.android.R.drawable.ic_placeholder);
            }

            linearZoom.setVisibility(View.GONE);
        }
    }

    /**
     * Uses feed from setFeed, not placeInfo, and does nothing until setFeed has run.
     */
    private void openImageDetail(View view) {
        if (feed != null) {
            ImageDetailAct.start(context, feed.getFile());
        }
    }

    /**
     * Public entry point that supplies the shown post and re-enables the bookmark button that
     * showMarkerInfo disabled.
     */
    public void setFeed(Post2 feed) {
        this.feed = feed;
        btnBookmark.setEnabled(true);
    }

    /**
     * Bookmarked gets a blue_grey button with a skin_star filter, otherwise dark grey with white.
     * Does nothing when the view field is null.
     */
    private void updateBookmarkStyle(boolean isBookmarked) {
        if (btnBookmark != null) {
            if (isBookmarked) {
                btnBookmark.setColorNormal(ContextCompat.getColor(context, org.evriro.android.R.color.blue_grey));
                btnBookmark.setColorFilter(ContextCompat.getColor(context, org.evriro.android.R.color.skin_star));
            } else {
                btnBookmark.setColorNormal(ContextCompat.getColor(context, android.R.color.darker_gray));
                btnBookmark.setColorFilter(ContextCompat.getColor(context, org.evriro.android.R.color.white));
            }
        }
    }

    /**
     * Picks the address text in order. First is username when non-empty. Next is userLevel,
     * followed by ", " and badge when badge is set, so "A" and "B" give "A, B". Otherwise the
     * coordinates in userId and description are reverse geocoded.
     */
    private void bindAddress(FeedDetail feed, Marker marker, TextView txtAddr) {
        if (!TextUtils.isEmpty(feed.getUsername())) {
            txtAddr.setText(feed.getUsername());
        } else if (feed.getUserLevel() != null) {
            String address = feed.getUserLevel();
            if (feed.getBadge() != null) {
                address += ", " + feed.getBadge();
            }
            txtAddr.setText(address);
        } else {
            GeocodeHelper.reverseGeocode(context,
                    Double.valueOf(feed.getUserId()),
                    Double.valueOf(feed.getDescription()),
                    new EventHandler<String>() {
                        @Override
                        public void onEvent(String address) {
                            // The geocoded text is stored as username and re-put for the marker,
                            // so the next call for that place takes the first case without a
                            // lookup.
                            feed.setUsername(address);
                            markerToPlace.put(marker, feed);
                            txtAddr.setText(address);
                        }
                    });
        }
    }

    /**
     * right falls from 1 with the panel at the bottom to 0 at the anchor, and below 0 above it.
     * The media view moves down by panelOffset times right, clamped at 0. With anchor 0.4375 and
     * anchorRatio 2.286, offset 0.2 gives right 0.5429, about 1042 px on a 1920 px screen. From
     * the anchor upward the view sits at 0.
     */
    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        if (slideOffset > 0) {
            float right = anchorRatio * (mUpLayoutPanel.getAnchorPoint() - slideOffset);
            // right is rounded to 4 places, or to 2 once it drops below 0.1, before scaling.
            mVideoView.setTranslationY(panelOffset * roundToScale(Math.max(0f, right), (right < 0.1) ? 2 : 4).floatValue());
            float ratio = 1f / mUpLayoutPanel.getAnchorPoint();
            // alpha is 0 up to the anchor and reaches 1 at twice the anchor. With anchor 0.4375,
            // an offset of 0.8 gives 0.829 and a toolbar alpha of 211, while the strip's labels
            // fade the opposite way.
            float alpha = Math.max(0, Math.min(1, (slideOffset - mUpLayoutPanel.getAnchorPoint()) * ratio));

            host.onToolbarAlphaChanged((int) (255 * alpha));

            alpha = Math.min(1f, Math.max(0, 1f - alpha));

            imgLabel.setAlpha(alpha);
            txtTitle.setAlpha(alpha);
            txtAddress.setAlpha(alpha);

            // right is exactly 0 only when the offset equals the anchor, so the bookmark hides at
            // any other positive offset; onPanelAnchored shows it again.
            if (right != 0) {
                setBookmarkVisible(false);
            }

        }

        // The shadow fades as the panel rises and is fully gone at offset 1.
        mShadow.setAlpha(Math.max(1f - slideOffset, 0));

        // The tag is null before the first setInfoStyle and false once the dark style is set, so
        // the style switches once per rise instead of on every slide event.
        if (slideOffset > 0 && (viewInfoMarker.getTag() == null || (boolean) viewInfoMarker.getTag())) {
            setInfoStyle(false);
        }

    }

    /**
     * Going through Float.toString rounds the float's shortest decimal form rather than its exact
     * binary value. With HALF_UP, 0.54286 at scale 4 gives 0.5429, and 0.045 at scale 2 gives
     * 0.05.
     */
    public static BigDecimal roundToScale(float d, int scale) {
        return new BigDecimal(Float.toString(d)).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Collapsed state: bright strip style, detail scrolling off, and the locate button raised
     * above the strip.
     */
    public void onPanelCollapsed(View panel) {
        invalidateMenu();

        setInfoStyle(true);

        setFeedDetailVisible(false);

        animateLocateButton(true);
    }

    /**
     * Only the full-height state lets the detail fragment scroll.
     */
    public void onPanelExpanded(View panel) {
        invalidateMenu();

        setFeedDetailVisible(true);
    }

    /**
     * At the anchor the bookmark grows in, and detail scrolling stays off.
     */
    public void onPanelAnchored(View panel) {
        invalidateMenu();
        setBookmarkVisible(true);

        setFeedDetailVisible(false);
    }

    /**
     * Hidden state: restores the maps title and returns the locate button to its resting place.
     */
    public void onPanelHidden(View panel) {
        invalidateMenu();
        setFeedDetailVisible(false);
        getActionBar().setTitle(R.string.maps);
        animateLocateButton(false);
    }

    /** SlidingUpPanelLayout 3.3 reports each state change here; each state has its handler above. */
    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        // DRAGGING, and any other state, matches no branch and is ignored.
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

    /**
     * up moves the button up by the panel's collapsed height so it clears the strip, and false
     * returns it to 0. The property animation starts without an explicit start call.
     */
    private void animateLocateButton(boolean up) {
        btnLocation
                .animate()
                .translationY(up ? -mUpLayoutPanel.getPanelHeight() : 0)
                .setDuration(100)
                .setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * Only toggles scrolling, and does nothing before showFeedDetail has created the fragment.
     */
    private void setFeedDetailVisible(boolean isVisible) {
        if (feedDetailFragment != null) {
            feedDetailFragment.setScrollEnabled(isVisible);
        }
    }

    /**
     * Returns at once when the state is unchanged, so repeated calls from onPanelSlide don't
     * restart the animation. The button is made visible before growing and set GONE only after
     * shrinking, in the end action.
     */
    private void setBookmarkVisible(final boolean isVisible) {
        if (isVisible != isBookmarkVisible) {
            isBookmarkVisible = isVisible;

            if (isVisible) {
                btnBookmark.setVisibility(View.VISIBLE);
            }

            ViewAnimators.animate(btnBookmark)
                    .scaleX(isVisible ? 1f : 0f)
                    .scaleY(isVisible ? 1f : 0f)
                    .withEndAction(() -> hideBookmarkIfNeeded(isVisible));
        }
    }

    private void hideBookmarkIfNeeded(boolean isVisible) {
        if (!isVisible) {
            btnBookmark.setVisibility(View.GONE);
        }
    }

    /**
     * The tag records the current style for onPanelSlide: true for the white strip with dark text,
     * false for the primary-colour strip with white text.
     */
    private void setInfoStyle(boolean isBright) {
        viewInfoMarker.setTag(isBright);
        viewInfoMarker.setBackgroundColor(isBright ? Color.WHITE : getResources().getColor(org.evriro.android.R.color.primary));
        txtTitle.setTextColor(isBright ? getResources().getColor(org.evriro.android.R.color.black_text) : Color.WHITE);
        txtAddress.setTextColor(isBright ? getResources().getColor(org.evriro.android.R.color.grey) : Color.WHITE);
    }

    private void invalidateMenu() {
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Each call creates a fresh FeedDetailFragment with the post id as a string and the maps flag.
     * commit is asynchronous, so the fragment attaches after this returns.
     */
    private void showFeedDetail(Post2 feed) {
        Bundle args = new Bundle();
        args.putString("FeedDetailFragment.FeedId", String.valueOf(feed.getId()));
        args.putBoolean("FeedDetailFragment.IsFromMaps", true);
        FragmentManager manager = getFragmentManager();
        feedDetailFragment = FeedDetailFragment.newInstance(args);
        // replace: each call swaps the FeedDetailFragment in lyContainer for a new one.
        manager.beginTransaction()
                .replace(org.evriro.android.R.id.lyContainer, feedDetailFragment)
                .commit();
    }

    /**
     * Requires selectedMarker. It centres on the marker at zoom 17 and saves its position as
     * oldLocation, which onMarkerDragEnd measures against. It then draws a 200 m circle, the same
     * limit that check enforces.
     */
    private void startEditLocation() {
        animateToLatLng(selectedMarker.getPosition());

        CircleOptions options = new CircleOptions();
        options.radius(200); // meter
        options.center(selectedMarker.getPosition());

        options.fillColor(0x5500aaff);
        options.strokeWidth(0f);
        oldLocation = new Location("oldMarkerPosition");
        oldLocation.setLatitude(selectedMarker.getPosition().latitude);
        oldLocation.setLongitude(selectedMarker.getPosition().longitude);
        editHandle = mapCallback.addCircle(options);
    }

    @Override
    public void onClick(View v) {
        // The edit button toggles on editHandle: null starts edit mode, and an existing circle
        // ends it.
        if (v == btnLocation) {
            moveToMyLocation();
        } else if (v == btnEditLocation) {
            setEditMode(editHandle == null);
        }
    }

    /**
     * Shows or hides the hint and the edit button and relabels the button. On true it draws the
     * circle and makes selectedMarker draggable. On false it removes the circle, so editHandle
     * must be set, and stops dragging.
     */
    private void setEditMode(boolean editMode) {
        isEditingLocation = editMode;
        txtInfo.setVisibility(editMode ? View.VISIBLE : View.GONE);
        btnEditLocation.setText(editMode ? "Cancel" : "Edit Location");
        btnEditLocation.setVisibility(editMode ? View.VISIBLE : View.GONE);

        if (editMode) {
            startEditLocation();
            selectedMarker.setDraggable(true);
        } else {
            editHandle.remove();
            editHandle = null;
            cancelEditLocation();
        }
    }

    /**
     * mutate gives this icon its own drawable state, so the white filter does not carry over to
     * other uses of the same resource. The menu's first item must have an icon.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(org.evriro.android.R.menu.activity_map, menu);

        Drawable drawable = menu.getItem(0).getIcon();
        drawable.mutate();
        drawable.setColorFilter(getResources().getColor(org.evriro.android.R.color.white), PorterDuff.Mode.SRC_IN);
    }

    /**
     * The menu is kept only while the panel is HIDDEN, no argument post was given and poiType is
     * non-empty; otherwise it is cleared.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (mUpLayoutPanel.getPanelState() != SlidingUpPanelLayout.PanelState.HIDDEN
                || feedArg != null
                || poiType == null
                || isSpecialPoi) {
            menu.clear();
        } else {
            super.onPrepareOptionsMenu(menu);
        }
    }

    /**
     * Home backs out one step through hideOrCollapsePanel, which finishes the activity when
     * nothing is open. The super result is returned in every case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                hideOrCollapsePanel();
                break;

            case org.evriro.android.R.id.menu_filter:
                showFilterDialog();
                break;
        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * Builds a non-cancelable dialog 90% of the screen width wide and 47% of it tall, which is 972
     * by 507 px on a 1080 px screen. It is shown only after the filter list arrives and parses, so
     * a null reply or a JSON error leaves it unshown. Apart from a category pick, only the close
     * image dismisses it.
     */
    public void showFilterDialog() {

        Display display = this.getActivity().getWindowManager().getDefaultDisplay();

        int width = display.getWidth();
        display.getHeight();

        filterDialog = new Dialog(getActivity());
        filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        filterDialog.setContentView(R.layout.fragment_filter_maps_new);
        filterDialog.setCancelable(false);
        filterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        filterDialog.getWindow().setLayout((int)(width*.9),(int)(width*.47));

        filterDialog.findViewById(R.id.imageCloseAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterDialog.dismiss();
            }
        });

        final RecyclerView listFilter = (RecyclerView) filterDialog.findViewById(R.id.listFilter);
        listFilter.setLayoutManager(new LinearLayoutManager(getActivity()));

        mapDataRepository.loadMapFilter(new EventHandler<JSONArray>() {
            @Override
            public void onEvent(JSONArray o) {
                super.onEvent(o);

                if(o != null) {
                    Log.e("Data ", "-> " + o.toString());

                    try {
                        JSONArray dataFilter = new JSONArray(o.toString());

                        // categoryItems is static, so clearing and refilling it here replaces the
                        // list for every instance.
                        categoryItems.clear();

                        for (int i =0;i < dataFilter.length();i++){
                            JSONObject jsonCategory = dataFilter.getJSONObject(i);

                            HashMap<String,String> categoryList = new HashMap<String, String>();

                            categoryList.put("category_id", jsonCategory.getString("category_id"));
                            categoryList.put("category_name",jsonCategory.getString("category_name"));

                            categoryItems.add(categoryList);
                        }

                        listFilter.setAdapter(new CategoryFilterAdapter(categoryItems,getActivity()));
                        filterDialog.show();

                    } catch (Exception e) {
                        Log.e("Masuk Error", "-> " + e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Lists categoryItems as radio buttons. A tap stores the category statics, reloads markers
     * through initMapFragment and closes the dialog.
     */
    class CategoryFilterAdapter extends RecyclerView.Adapter<CategoryFilterAdapter.CategoryViewHolder> {

        private ArrayList<HashMap<String, String>> categories;
        private Activity activity;
        View itemView;

        public CategoryFilterAdapter(ArrayList<HashMap<String, String>> items,Activity a) {
            this.categories = items;
            this.activity = a;
        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_map_filter_new, parent, false);
            return new CategoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CategoryViewHolder holder, int position) {

            final HashMap<String,String> item = categories.get(position);

            // Checks the row at selectedCategoryIndex; other rows keep whatever checked state they
            // already had.
            if(position == selectedCategoryIndex) {
                holder.radioButton.setChecked(true);
            }

            String label;
            // Labels come from position, not from category_name: row 0 reads live_report and every
            // other row reads review_social.
            if(position == 0){
                label = getString(R.string.live_report);
            }else {
                label = getString(R.string.review_social);
            }

            holder.radioButton.setText(label);

            holder.radioButton.setOnClickListener(new View.OnClickListener() {

                // index copies position, so the click stores the row this listener was bound for.
                int index = position;

                @Override
                public void onClick(View v) {
                    selectedCategoryId = item.get("category_id");
                    initMapFragment();
                    selectedCategoryIndex = index;
                    filterDialog.dismiss();
                }
            });

            // The font is created from assets again on each bind.
            Typeface typeFace= Typeface.createFromAsset(context.getAssets(),"fonts/proxima.otf");
            holder.radioButton.setTypeface(typeFace);
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        public class CategoryViewHolder extends RecyclerView.ViewHolder {
            RadioButton radioButton;

            public CategoryViewHolder(View itemView) {
                super(itemView);
                MapClusterMarkerFragment.CategoryFilterAdapter.this.itemView = itemView;
                radioButton = (RadioButton) itemView.findViewById(R.id.radioFilterMap);
            }
        }
    }

    /**
     * Hides the action bar while the top bar is shown and shows it otherwise. The bar is made
     * VISIBLE when a fade-in starts and GONE when a fade-out ends, so both 150 ms fades are seen.
     */
    private void setInfoBarVisible(final boolean isVisible) {
        if (isVisible) {
            getActionBar().hide();
        } else {
            getActionBar().show();
        }

        viewInfoMarkerTop
                .animate()
                .alpha(isVisible ? 1f : 0f)
                .setDuration(150)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!isVisible) {
                            viewInfoMarkerTop.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (isVisible) {
                            viewInfoMarkerTop.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Backs out one level. An expanded or anchored panel collapses; otherwise a shown top bar
     * hides; otherwise the activity finishes.
     */
    public void hideOrCollapsePanel() {
        if (mUpLayoutPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                || mUpLayoutPanel.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED) {
            mUpLayoutPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (viewInfoMarkerTop.getVisibility() == View.VISIBLE) {
            setInfoBarVisible(false);
        } else {
            finishActivity();
        }
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
        // Vibrates for 500 ms at the start of each drag.
        Vibrator v = (Vibrator) SystemServices.getService(Context.VIBRATOR_SERVICE);
        v.vibrate(500);
    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    /**
     * Accepts a drop within 200 m of oldLocation, measured in metres by distanceTo. A 150 m drop
     * writes the new coordinates into the place and feedArg and asks for confirmation. A 250 m
     * drop restores the old coordinates, removes the circle, reverts feedArg and hides the edit
     * button. oldLocation comes from startEditLocation, so editing must have begun there.
     */
    @Override
    public void onMarkerDragEnd(Marker marker) {
        newLocation = new Location("passive");
        newLocation.setLatitude(marker.getPosition().latitude);
        newLocation.setLongitude(marker.getPosition().longitude);

        float distance = newLocation.distanceTo(oldLocation);

        editedPlace = markerToPlace.get(marker);

        if (distance <= 200.0) {
            editedPlace.setUserId(String.valueOf(newLocation.getLatitude()));
            editedPlace.setDescription(String.valueOf(newLocation.getLongitude()));

            if (feedArg != null) {
                feedArg.setLat(newLocation.getLatitude());
                feedArg.setLng(newLocation.getLongitude());
            }
            showChangeLocationDialog();

        } else {
            editedPlace.setUserId(String.valueOf(oldLocation.getLatitude()));
            editedPlace.setDescription(String.valueOf(oldLocation.getLongitude()));

            ToastHelper2.show(context, "New location is so far, maximum 200m from old Location");
            if (editHandle != null) {
                editHandle.remove();
            }
            submitLocationEdit(false);
            btnEditLocation.setVisibility(View.GONE);
        }
    }

    /**
     * Only stops dragging; the circle and labels are left to the callers.
     */
    private void cancelEditLocation() {
        if (selectedMarker != null) {
            selectedMarker.setDraggable(false);
        }
    }

    /**
     * The tracker and the event bus registration span onStart to onStop, so onLoadMaps is
     * delivered only while the fragment is started.
     */
    @Override
    public void onStart() {
        locationTracker.start(this);
        super.onStart();
        EventBus.getInstance().register(this);
    }

    @Override
    public void onStop() {
        locationTracker.stop(this);
        super.onStop();
        EventBus.getInstance().unregister(this);
    }


    /**
     * Not cancelable, so the user must answer: Yes sends the edit and No reverts it.
     */
    private void showChangeLocationDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setMessage("Are you sure you want to change location?")
                .setCancelable(false)
                .setPositiveButton("Yes", this::onConfirmLocationChange)
                .setNegativeButton("No", this::onCancelLocationChange)
                .show();
    }

    private void onConfirmLocationChange(DialogInterface dialog, int which) {
        btnEditLocation.setText("Edit Location");
        submitLocationEdit(true);
    }


    private void onCancelLocationChange(DialogInterface dialog, int which) {
        btnEditLocation.setText("Edit Location");
        btnEditLocation.setVisibility(View.GONE);
        txtInfo.setVisibility(View.GONE);
        submitLocationEdit(false);
    }

    /**
     * Scales the bitmap to a width of 36 dp, keeping its aspect ratio.
     *
     * @param bitmap Original bitmap.
     * @return Scaled bitmap.
     */
    private static Bitmap scaleBitmap(Bitmap bitmap) {
        // At density 3, 36 dp is 108 px, so a 200 by 300 avatar becomes 108 by 162.
        int scaledWidth = (int) DensityUtils.dpToPx(36);
        int scaledHeight = (int) (((float) bitmap.getHeight() / (float) bitmap.getWidth()) * scaledWidth);
        return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);
    }

    @OnClick(R.id.btnZoomIn)
    public void onZoomInClick() {
        // zoomLevel stops at mapCallback.getMaxZoomLevel(). The comparison with it only skips the
        // animation.
        zoomLevel = Math.min(zoomLevel + 1, mapCallback.getMaxZoomLevel());
        if (zoomLevel != mapCallback.getMaxZoomLevel()) {
            mapCallback.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel));
        }
    }

    @OnClick(R.id.btnZoomOut)
    public void onZoomOutClick() {
        // Same with getMinZoomLevel(): zoomLevel stops there, and the comparison only skips the animation.
        zoomLevel = Math.max(zoomLevel - 1, mapCallback.getMinZoomLevel());
        if (zoomLevel != mapCallback.getMinZoomLevel()) {
            mapCallback.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel));
        }
    }

    /**
     * Opens the report screen unless the profile is report-limited; in that case it shows the
     * report_limited toast.
     */
    @OnClick(R.id.fabMessageWrite)
    public void onFabMessageWrite() {
        if (!AppPrefs.getProfile().isReportLimited()) {
            ReportAct.start(getActivity());
        } else if (AppPrefs.getProfile().isReportLimited()) {
            ToastHelper.show(R.string.report_limited);
        }
    }

    /** Static bridges for the unnamed.MapCluster* callback classes. */
    public static void handleLocation(MapClusterMarkerFragment f, Location location) { f.onLocationReceived(location); }
    public static FeedDetail mapClusterItem(WithIndex.Indexed item) { return toPlace(item); }
    public static void handleItems(MapClusterMarkerFragment f, List places) { f.onPlacesLoaded(places); }
    public static void handleClick(MapClusterMarkerFragment f, View view) { f.openImageDetail(view); }
    public static void handleRun(MapClusterMarkerFragment f, boolean visible) { f.hideBookmarkIfNeeded(visible); }
    /**
     * The first dialog bridge confirms and sends the edit, and the second cancels and reverts it,
     * matching the Yes and No buttons.
     */
    public static void handleFirstDialogClick(MapClusterMarkerFragment f, DialogInterface d, int which) { f.onConfirmLocationChange(d, which); }
    public static void handleSecondDialogClick(MapClusterMarkerFragment f, DialogInterface d, int which) { f.onCancelLocationChange(d, which); }
}
