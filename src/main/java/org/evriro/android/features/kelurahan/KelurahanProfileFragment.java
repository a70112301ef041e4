/*
 * Shows one kelurahan's profile: name, description, phone, population, counts, rating, donation
 * total, a weather GIF, a static map marker and a rank graph. setupMapFragment reads the Community
 * from the arguments bundle and bindKelurahanData draws it. It is replaced by the first item of
 * each refreshData reply or by an edit screen result, and each replacement is followed by another
 * bindKelurahanData. Rating bar changes are debounced for one second before reaching their
 * consumers; submitRating and submitRatingFromDialog post a rating and update the review text from
 * the reply. The kelurahan field, the static toolbar and the static chartValues are the shared
 * state, and view fields are valid only between ButterKnife.bind in onCreateView and unbind in
 * onDestroyView.
 */
package org.evriro.android.features.kelurahan;

import com.trello.rxlifecycle.FragmentEvent;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.evriro.android.R;
import org.evriro.android.features.profile.ProfileActivity;
import org.evriro.android.features.signup.SignUpAct;
import org.evriro.android.ui.dialog.common.LoadingDialog;
import org.evriro.android.ui.fragments.common.BaseGMapFragment;
import org.evriro.android.utils.LineGraphView;
import org.evriro.android.widgets.FontTextView;
import org.evriro.android.widgets.SuperScrollView;

import unnamed.ActivityUtils;
import unnamed.AddressResult;
import unnamed.Address;
import unnamed.AppPrefs;
import unnamed.BitmapUtils;
import unnamed.BundleUtil;
import unnamed.Community;
import unnamed.ToastHelper3;
import unnamed.DataSeries;
import unnamed.EventHandler;
import unnamed.FontProvider;
import unnamed.GraphModel;
import unnamed.GraphRange;
import unnamed.GrafikReport;
import unnamed.GrafikReportApi;
import unnamed.ImagePicker;
import unnamed.MapUtils;
import unnamed.KelurahanApi;
import unnamed.ListScrollController;
import unnamed.NumberFormatter;
import unnamed.ProfileDialogClickListener;
import unnamed.ProfileDialogFloatConsumer;
import unnamed.ProfileDialogShowListener;
import unnamed.ProfileFloatConsumer;
import unnamed.ProfileRefreshListener;
import unnamed.ProfileRunnable;
import unnamed.RateResult;
import unnamed.ScreenUtils;
import unnamed.StringListener;
import unnamed.ThrowableConsumer;
import unnamed.ThrowableLogConsumer;
import unnamed.ToastHelper;
import unnamed.TypefaceSpan;
import unnamed.UserApi;
import unnamed.ValueUtils;
import unnamed.WeatherService;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import com.jakewharton.rxbinding.widget.RxRatingBar;
import rx.android.schedulers.AndroidSchedulers;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Extends BaseGMapFragment for the googleMap and mapFragment fields and for requestMap. onValue
 * implements StringListener, while the two ListScrollController methods are no-ops.
 */
public class KelurahanProfileFragment extends BaseGMapFragment implements StringListener, ListScrollController {

    @Bind(R.id.lyPtr) SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.imgGif) ImageView mImageGif;
    @Bind(R.id.txtKelurahanName) FontTextView mKelurahanName;
    @Bind(R.id.txtReportCount) FontTextView mReportCount;
    @Bind(R.id.txtForumCount) FontTextView mForumCount;
    @Bind(R.id.txtTrophyCount) FontTextView mTrophyCount;
    @Bind(R.id.txtMemberCount) FontTextView mMemberCount;
    @Bind(R.id.ratingBarIndicator) RatingBar mRatingBarHeader;
    @Bind(R.id.txtDescription) TextView mTxtDescription;
    @Bind(R.id.txtJmlWarga) TextView mTxtJmlWarga;
    @Bind(R.id.txtPhone) TextView mTxtPhone;
    @Bind(R.id.txtKelurahan) TextView mTxtKelurahan;
    @Bind(R.id.btnLeave) ImageView btnJoin;
    @Bind(R.id.txtRating) TextView mTxtRating;
    @Bind(R.id.ratingBar) RatingBar mRatingBar;
   //Total donasi
    @Bind(R.id.txtTotalDonation) TextView mTxtTotalDonation;
    //Edit profile kelurahan
    @Bind(R.id.imgEditKelurahan) ImageView mImgEditKelurahan;

    @Bind(R.id.layoutGraphView) LinearLayout layoutGraphView;
    @Bind(R.id.cardRangking) RelativeLayout cardRangking;
    @Bind(R.id.textMyRanking) FontTextView textMyRanking;

    @Bind(R.id.scrollView) SuperScrollView mScrollView;
    @Bind(R.id.lyFeedHeader) RelativeLayout lyFeedHeader;

    /**
     * Static and shared by every instance: newInstance overwrites it, the scroll listener
     * recolours it, and onDestroy clears it only when it belongs to this fragment's own window.
     */
    public static Toolbar toolbar;
    /**
     * The current profile. It is replaced by the arguments, by refresh replies and by the edit
     * screen result, and onValue updates its rating; the click, rating and map handlers read it.
     */
    private Community kelurahan;
    private KelurahanApi kelurahanRepo;
    private UserApi coverRepo;

    private WeatherService weatherRepo;
    private GrafikReportApi reportRepo;

    public static ArrayList<HashMap<String, String>> cachedItems = new ArrayList<HashMap<String, String>>();
    /**
     * Static chart data, written by the graph reply in bindKelurahanData and read by
     * buildGraphData. It holds one value per report, each 300 minus the reported position.
     */
    public static float[] chartValues;

    /**
     * The Community travels in the arguments bundle so getArguments can restore it; the toolbar is
     * kept only in the static field.
     */
    public static KelurahanProfileFragment newInstance(Community kelurahan, Toolbar toolbar) {
        KelurahanProfileFragment.toolbar = toolbar;
        KelurahanProfileFragment fragment = new KelurahanProfileFragment();
        fragment.setArguments(BundleUtil.toBundle(kelurahan));
        return fragment;
    }

    /**
     * Each API helper is built once per fragment from the base class's context and reused by every
     * later request.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        kelurahanRepo = new KelurahanApi(context);
        coverRepo = new UserApi(context);
        weatherRepo = new WeatherService(context);
        reportRepo = new GrafikReportApi(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment machinery adds the returned view
        // to container. ButterKnife.bind then fills the @Bind fields and click handlers through
        // the ViewBinder.
        View v = layoutInflater.inflate(R.layout.fragment_profile_kelurahan, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * setupViews runs first, so the swipe layout, rating stream and scroll listener exist before
     * setupMapFragment fills the views and starts a refresh.
     */
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        setupMapFragment();
    }

    /**
     * Re-reads the Community from the arguments on every call, so a call after a cover upload
     * discards any reloaded or edited copy and starts again from the original. It then draws that
     * copy at once and asks the server for a fresh one.
     */
    private void setupMapFragment() {
        kelurahan = BundleUtil.getParcelable(getArguments(), Community.class);

        if (kelurahan != null) {
            bindKelurahanData();
        }
        refreshData();
    }

    /**
     * When the host activity is no longer active, the spinner is stopped and nothing is requested.
     * Otherwise two independent requests start: the kelurahan reload, whose reply ends the
     * spinner, and a weather lookup.
     */
    private void refreshData() {
        if (!ActivityUtils.isActive((Activity) context)) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }

        // Sends the current kelurahan; the reply's first item, when present, replaces the field
        // and is drawn again.
        kelurahanRepo.loadKelurahanList(kelurahan, new EventHandler<List<Community>>() {
            @Override public void handle(List<Community> objects, Bundle extras) {
                // A null or empty reply keeps the current kelurahan and shows a connection error.
                Community loaded = ValueUtils.firstOrNull(objects);
                setRefreshing(false);
                if (loaded == null) {
                    ToastHelper.show(R.string.error_connection);
                } else {
                    KelurahanProfileFragment.this.kelurahan = loaded;
                    bindKelurahanData();
                }
            }
        });

        // Uses the coordinates of the kelurahan held now, before the reload above replies, so the
        // weather follows the previous copy if the reply moves it.
        weatherRepo.fetchWeather(kelurahan.getLatitude(), kelurahan.getLongitude(), new EventHandler<AddressResult>() {
            @Override
            public void onEvent(AddressResult result) {
                super.onEvent(result);
                // A null result only shows a toast. Otherwise the address image URL is loaded as a
                // GIF into mImageGif, showing the default drawable until it arrives and caching
                // the downloaded source on disk.
                if (result == null) {
                    ToastHelper.show(R.string.failed_load_weather);
                } else {
                    Address address = result.getAddress();
                    Glide.with(context)
                            .load(address.getImageUrl())
                            .asGif()
                            .placeholder(R.drawable.default_morning_clear)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(mImageGif);
                }
            }
        });
    }

    /**
     * The null check matters because a reply may arrive after onDestroyView has unbound the views.
     */
    private void setRefreshing(boolean refreshing) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    private void setupViews() {

        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        // Pull-to-refresh and the posted runnable both go through factories holding this fragment.
        // Posting defers the runnable until the swipe layout's message queue runs it, after this
        // setup returns.
        mSwipeRefreshLayout.setOnRefreshListener(ProfileRefreshListener.create(this));
        mSwipeRefreshLayout.post(ProfileRunnable.create(this));


        //gone the button JOIN
        btnJoin.setVisibility(View.GONE);


        // rating changes are debounced before being submitted; only the user's own changes count,
        // not the value emitted on subscribe nor the average that bindKelurahanData sets
        RxRatingBar.ratingChangeEvents(mRatingBar)
                .filter(event -> event.fromUser())
                .map(event -> event.rating())
                .compose(this.<Float>bindUntilEvent(FragmentEvent.DESTROY))
                .debounce(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileFloatConsumer.create(this), ThrowableConsumer.getInstance());

        // Couples scrolling to the header. As the content scrolls by up to the header height minus
        // the toolbar height, the toolbar fades in and the header is pulled upward.
        mScrollView.setOnScrollChangedListener(new SuperScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int left, int top, int oldLeft, int oldTop) {
                // Any exception while recolouring is logged and that scroll step is skipped, so
                // scrolling does not crash the screen.
                try {
                    if (toolbar != null) {
                        int toolbarHeight = toolbar.getHeight();
                        int headerTopMargin = lyFeedHeader.getHeight() - toolbarHeight;
                        // ratio clamps top into 0..headerTopMargin and scales it to 0..1. With a
                        // 56 px toolbar and a 256 px header, headerTopMargin is 200, and top 100
                        // gives ratio 0.5, alpha 127 and a header top of 100 - 90 = 10. Before
                        // layout both heights are 0, which gives a NaN ratio that the int casts
                        // turn into 0.
                        float ratio = Math.min(Math.max(top, 0), headerTopMargin) / (float) headerTopMargin;
                        toolbar.setBackgroundColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.blue500), (int) (255 * ratio)));
                        lyFeedHeader.setTop((int)(top -  180 * ratio));
                    }
                } catch (Exception e) {
                    Log.e("masuk", "mScrollView -> " + e.getMessage());
                }
            }
        });

        //ranking card height
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)cardRangking.getLayoutParams();
        // The ranking card is 40% of the screen height: a 1920 px tall screen gives 1920 * 4 / 10
        // = 768. Multiplying before dividing keeps integer precision.
        params.height =  ScreenUtils.getScreenSize().y * 4 / 10;
        cardRangking.setLayoutParams(params);
    }

    private void showRefreshing() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * Posts the rating as text, so 3.5 becomes "3.5". A reply updates the review count and header
     * stars only while mTxtRating is still bound, then shows a centred custom toast. A null reply
     * shows a connection error only while the fragment is added.
     */
    private void submitRating(Float rating) {
        kelurahanRepo.postRate(String.valueOf(rating), kelurahan, new EventHandler<RateResult>() {
            @Override
            public void onEvent(RateResult result) {
                if (result != null) {
                    if (mTxtRating != null) {
                        showReviewText(result.getCountRate(), result.getRate());
                    }
                    ToastHelper3.showCustomToast(context, R.layout.toast_kelurahan_rating, Gravity.CENTER);
                } else if (isAdded()) {
                    ToastHelper.show(R.string.error_connection);
                }
            }
        });
    }

    /**
     * Redraws every field from kelurahan. It runs for the initial arguments, after each reload,
     * after an edit result and after a cover upload. Each run also starts a new rank-graph request
     * and either draws the map or requests it.
     */
    private void bindKelurahanData() {
        mTxtKelurahan.setText(kelurahan.getName());
        // The description falls back to the placeholder when null or empty, but the phone only
        // when null, so an empty phone shows blank.
        mTxtDescription.setText(!TextUtils.isEmpty(kelurahan.getDescription()) ? kelurahan.getDescription() : getString(R.string.have_not_been_filled));
        mTxtPhone.setText(kelurahan.getNoTelp() != null ? kelurahan.getNoTelp() : getString(R.string.have_not_been_filled));
        //jml warga
        mTxtJmlWarga.setText(String.valueOf(kelurahan.getPopulation()));

        // The rating is a string parsed with Float.valueOf, so it must be numeric when present;
        // "4.2" sets 4.2 stars here and on the header bar further down.
        if (kelurahan.getRating() != null) {
            mRatingBar.setRating(Float.valueOf(kelurahan.getRating()));
        }
        if(kelurahan.getRatingCount() != null) {
            String totalReviewCount = String.format(Locale.getDefault(), "%s Review", kelurahan.getRatingCount());
            String totalReviewText = String.format(Locale.getDefault(), "Review (%s)", totalReviewCount);
            SpannableStringBuilder styleReviewCount = new SpannableStringBuilder(totalReviewText);
            styleReviewCount.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.primary)), totalReviewText.indexOf("("), totalReviewText.indexOf(")"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Both values are needed because showReviewText shows the count and parses the rating for
        // the header bar.
        if(kelurahan.getRating() != null && kelurahan.getRatingCount() != null) {
            showReviewText(kelurahan.getRatingCount(),kelurahan.getRating());
        }

        // Without a district the rating bar is disabled, so no rating can be posted from the main
        // bar. onActivityResult carries the old district over when an edit returns none.
        if (TextUtils.isEmpty(kelurahan.getDistrict())) {
            mRatingBar.setEnabled(false);
        }

        // Draws straight away when both map objects exist; otherwise requestMap is called and
        // onMapReady draws once the map arrives.
        if (googleMap != null && mapFragment != null) {
            onMapAvailable();
        } else {
            requestMap();
        }

        String kelurahanName = kelurahan.getName();
        // A missing full name becomes "", so fullName always contains the " - " separator and the
        // span ends below stay within it.
        String kecamatanName = TextUtils.isEmpty(kelurahan.getFullName()) ? "" : kelurahan.getFullName();

        String fullName = kelurahanName + " - " + kecamatanName;

        SpannableStringBuilder spannable = new SpannableStringBuilder(fullName);
        // The + 3 is the length of " - ". For "Kota" and "Barat", fullName is "Kota - Barat" (12
        // chars): the typeface span covers 4..12, and the smaller size and underline cover 7..12,
        // only the second name.
        spannable.setSpan(new TypefaceSpan(FontProvider.getTypeface(context)), kelurahanName.length(), kelurahanName.length() + kecamatanName.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(.6f), kelurahanName.length() + 3, kelurahanName.length() + kecamatanName.length() + 3, 0);
        spannable.setSpan(new UnderlineSpan(), kelurahanName.length() + 3, kelurahanName.length() + kecamatanName.length() + 3, 0);

        mKelurahanName.setText(kelurahanName);

        mReportCount.setText(String.valueOf(kelurahan.getReportDiscussCount()));
        mMemberCount.setText(String.valueOf(kelurahan.getMemberCount()));
        // If reading or converting the trophy count throws, the count shows "0" instead of failing
        // the whole bind.
        try {
            mTrophyCount.setText(String.valueOf(kelurahan.getCountTrophy()));
        } catch (Exception e) {
            mTrophyCount.setText(String.valueOf("0"));
        }

        if (kelurahan.getRating() != null) {
            mRatingBarHeader.setRating(Float.valueOf(kelurahan.getRating()));
        }

        //bind total donation
        mTxtTotalDonation.setText(NumberFormatter.format((kelurahan.getTotalDonation() + "")));

        //edit button only for a lurah
        if(AppPrefs.getProfile().getSex().equalsIgnoreCase("lurah")) {
            mImgEditKelurahan.setVisibility(View.VISIBLE);
        } else {
            mImgEditKelurahan.setVisibility(View.GONE);
        }

        //bind ranking
        textMyRanking.setText("Ranking (" + String.valueOf(kelurahan.getCountStats()) + ")");

        //load grafik report
        if(kelurahan != null) {
            // The graph request identifies the user by the stored uid and the kelurahan by its
            // name and code.
            RequestParams params = new RequestParams();
            params.put("uid", AppPrefs.getUid());
            params.put("kelurahan", kelurahan.getName());
            params.put("code", kelurahan.getCode());
            reportRepo.fetchGrafikReport(params, new EventHandler<List<GrafikReport>>(){
                @Override
                public void onEvent(List<GrafikReport> grafikReports) {
                    super.onEvent(grafikReports);
                    if(grafikReports != null) {
                        try {
                            // One chart value per report: a position p is plotted as 300 - p, so
                            // position 1 gives 299 and 12 gives 288, putting better ranks higher.
                            // A non-numeric position throws inside the loop; the catch logs it and
                            // skips showRankGraph, leaving chartValues partly filled.
                            chartValues = new float[grafikReports.size()];
                            for(int i = 0; i < grafikReports.size(); i++) {
                                int pos = Integer.valueOf(grafikReports.get(i).getPosition());
                                chartValues[i] = Float.parseFloat(String.valueOf(300 - pos));
                            }
                            showRankGraph();
                        } catch (Exception e) {
                            Log.e("grafikReport", "-> " + e.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * Replaces the graph view in layoutGraphView on every call.
     */
    private void showRankGraph() {
        cardRangking.setVisibility(View.VISIBLE);
        layoutGraphView.removeAllViews();
        layoutGraphView.addView(new LineGraphView(context, buildGraphData()));
    }

    /**
     * Builds the model from the static chartValues, which must already be set. Labels run from
     * "day 1" to "day n", so three values give day 1, day 2 and day 3, all in a single series.
     */
    private GraphModel buildGraphData() {
        String labels[] = new String[chartValues.length];
        for(int i = 0; i < chartValues.length; i++) {
            labels[i] = "day " + (i+1);
        }
        int colorM = 0xAA2095F2;
        List<DataSeries> seriesList = new ArrayList<>();
        seriesList.add(new DataSeries("", colorM, chartValues));
        GraphModel graphModel = new GraphModel(60, 40, 80, 40, 0, 0,
                300, 50, labels, seriesList);
        graphModel.setRange(new GraphRange(1, 2000));
        return graphModel;
    }

    /**
     * Shows "N Review" in mTxtRating and parses rate onto the header bar, not the user's rating
     * bar. rate must be numeric or Float.valueOf throws.
     */
    private void showReviewText(String totalRate, String rate) {
        String totalReviewCount = String.format(Locale.getDefault(), "%s Review", totalRate);
        String totalReviewText = String.format(Locale.getDefault(), "Review (%s)", totalReviewCount);
        SpannableStringBuilder styledReviewCount = new SpannableStringBuilder(totalReviewText);
        styledReviewCount.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.primary)), totalReviewText.indexOf("("), totalReviewText.indexOf(")"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtRating.setText(totalRate + " Review");
        mRatingBarHeader.setRating(Float.valueOf(rate));
    }

    /**
     * Both handled branches require RESULT_OK. Every result, handled or not, is still passed to
     * super afterwards.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 406 && resultCode == Activity.RESULT_OK) {
            // For request 406, ImagePicker turns the returned data into a URI, which is uploaded
            // as the cover.
            Uri uri = ImagePicker.persistUriPermission(data);
            uploadCover(uri);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 818) {
            // The old district is saved before the returned Community replaces the field, and
            // restored when the new copy has an empty one, so an edit that omits it does not
            // disable the rating bar.
            String oldDistrict = kelurahan.getDistrict();
            kelurahan = BundleUtil.getParcelable(data.getExtras(), Community.class);
            if(kelurahan != null && TextUtils.isEmpty(kelurahan.getDistrict())) {
                kelurahan.setDistrict(oldDistrict);
            }

            bindKelurahanData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void uploadCover(final Uri uri) {
        // A null bitmap stops here with an error toast, before any loading dialog is shown.
        Bitmap scaledBitmap = BitmapUtils.loadScaledBitmapFromUri(uri, 400);
        if (scaledBitmap == null) {
            ToastHelper.show(R.string.error_unknown);
            return;
        }

        // The callback closes this dialog with dismissAllowingStateLoss, which avoids an exception
        // if the reply arrives after the fragment's state has been saved.
        final LoadingDialog dialog = LoadingDialog.newInstance("Uploading cover..").display(getFragmentManager());

        coverRepo.uploadDistrictBanner(kelurahan.getCode(), kelurahan.getDistrict(), scaledBitmap, new EventHandler<Boolean>() {
            @Override public void onEvent(Boolean success) {
                dialog.dismissAllowingStateLoss();
                // Only a true reply reloads, via setupMapFragment. null means no response and
                // false a failed update, each with its own toast.
                if (success != null && success) {
                    setupMapFragment();
                }
                String message;
                if (success == null) {
                    message = getString(R.string.error_connection);
                } else if (success) {
                    message = "Cover updated";
                } else {
                    message = "Failed to update cover";
                }

                ToastHelper.show(context, message);
            }
        });
    }

    /**
     * The click handlers check the host activity first, so taps arriving while it is finishing
     * start nothing.
     */
    @OnClick(R.id.lyMember) void onMemberClick() {
        if (!ActivityUtils.isActive((Activity) context)) {
            return;
        }

        KelurahanMemberAct.start(context, kelurahan);
    }

    @OnClick(R.id.lyTrophy) void onRankingClick() {
        if (!ActivityUtils.isActive((Activity) context)) {
            return;
        }

        if (kelurahan != null) {
            AppPrefs.setLastDiscussionTime(kelurahan.getLastDiscussion());
            TrophyAct.start(context, kelurahan);
        }
    }

    /**
     * The dialog size comes from the display width only: 90% wide and 47% of the width tall, so a
     * 1080 px wide display gives 972 by 507. Back and outside taps cannot cancel it; only
     * imageCloseAdd or a successful rating closes it.
     */
    @OnClick(R.id.textGiveARankNew) public void onGiveARank() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();

        final Dialog dialog = new Dialog(getActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_details_kelurahan_give_a_rating);
        dialog.setCancelable(false);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout((int) (width * 0.9), (int) (width * 0.47));

        dialog.findViewById(R.id.imageCloseAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        RatingBar myRating = (RatingBar) dialog.findViewById(R.id.ratingGive);
        // Same 1-second debounce as the main rating bar. ProfileDialogFloatConsumer gets the value
        // together with this dialog. skip(1) drops the initial value emitted on subscribe, so no rating is
        // posted before the user picks one.
        RxRatingBar.ratingChanges(myRating)
                .skip(1)
                .compose(this.<Float>bindUntilEvent(FragmentEvent.DESTROY))
                .debounce(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileDialogFloatConsumer.create(this, dialog), ThrowableLogConsumer.getInstance());

        dialog.show();
    }

    /**
     * Like submitRating, but it closes the dialog only after a successful reply. On failure the
     * dialog stays open, and each new pick posts again after the debounce.
     */
    private void submitRatingFromDialog(final Dialog dialog, Float rating) {
        kelurahanRepo.postRate(String.valueOf(rating), kelurahan, new EventHandler<RateResult>() {
            @Override
            public void onEvent(RateResult result) {
                if (result != null) {
                    if (mTxtRating != null) {
                        showReviewText(result.getCountRate(), result.getRate());
                    }
                    ToastHelper3.showCustomToast(context, R.layout.toast_kelurahan_rating, Gravity.CENTER);
                    dialog.dismiss();
                } else if (isAdded()) {
                    ToastHelper.show(R.string.error_connection);
                }
            }
        });
    }

    /**
     * Opens the lurah's profile only when the activity is active and the kelurahan has a lurah id.
     */
    @OnClick(R.id.txtKelurahanName) public void onAvatarClick() {
        if (ActivityUtils.isActive((Activity) context)) {
            if (kelurahan.getLurahId() != null) {
                ProfileActivity.start(context, kelurahan.getLurahId());
            }
        }
    }

    @OnClick(R.id.imgEditKelurahan) public void onEditProfileClick() {
        UpdateKelurahanAct.start(this, kelurahan);
    }

    @OnClick(R.id.txtPhone) public void onPhoneClicK() {
    }

    @OnClick(R.id.lyReport) public void onLaporanClick() {
        if (ActivityUtils.isActive((Activity) context)) {
            if (kelurahan != null) {
                KelurahanFeedGroupAct.start(context, kelurahan);
            }
        }
    }

    @OnClick(R.id.lyForum) public void onDiskusiClick() {
    }

    /**
     * The positive button's colour is set in the show listener because AlertDialog.getButton only
     * returns a button once the dialog is shown. Cancel needs no listener and just dismisses.
     */
    @OnClick(R.id.btnLeave) public void onButtonJoinClick() {
        AlertDialog alert = new AlertDialog.Builder(context)
                .setTitle(R.string.leaving_neighborhood)
                .setMessage(R.string.leave_neighborhood_confirm)
                .setPositiveButton(R.string.leave_neighborhood, ProfileDialogClickListener.create(this))
                .setNegativeButton(R.string.cancel, null)
                .setCancelable(true)
                .create();

        alert.setOnShowListener(ProfileDialogShowListener.create(this, alert));
        alert.show();
    }

    /**
     * Any non-null reply, true or false, counts as having left: the three stored report and
     * discussion times reset to 0, sign-up restarts as a new task, and the host, which must be a
     * KelurahanAct, finishes. A null reply only shows a connection error.
     */
    private void leaveKelurahan(DialogInterface dialogInterface, int i) {
        if (kelurahan != null) {
            kelurahanRepo.followKelurahan(kelurahan, new EventHandler<Boolean>() {
                @Override
                public void onEvent(Boolean data) {
                    if (data == null) {
                        showMessage(R.string.error_connection);
                    } else {
                        AppPrefs.setLastBussReportTime(0);
                        AppPrefs.setLastGovReportTime(0);
                        AppPrefs.setLastDiscussionTime(0);
                        SignUpAct.startNewTask((KelurahanAct) context);
                        ((KelurahanAct) context).finish();
                    }
                }
            });
        } else {
            ToastHelper.show("Connection Error");
        }
    }

    /**
     * alert must already be showing, since getButton returns null before then.
     */
    private void styleLeaveButton(AlertDialog alert, DialogInterface dialogInterface) {
        Button button = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setTextColor(ContextCompat.getColor(context, R.color.indicator_red_shadow));
    }

    /**
     * Centres the camera on the kelurahan and turns off my-location, zoom controls, the map
     * toolbar and all gestures. The map becomes a static preview whose only interaction is the
     * marker, whose info window opens immediately.
     */
    @Override protected void onMapAvailable() {
        if (kelurahan != null) {
            LatLng kelurahanCenter = new LatLng(kelurahan.getLatitude(), kelurahan.getLongitude());
            if (googleMap != null) {
                MapUtils.moveCameraTo(googleMap, kelurahanCenter);
                googleMap.setMyLocationEnabled(false);
                UiSettings settings = googleMap.getUiSettings();
                settings.setZoomControlsEnabled(false);
                settings.setMapToolbarEnabled(false);
                settings.setAllGesturesEnabled(false);

                MarkerOptions markerOptions = new MarkerOptions().position(kelurahanCenter).title(kelurahan.getName());
                Marker marker = googleMap.addMarker(markerOptions);
                marker.showInfoWindow();
                googleMap.setOnMarkerClickListener(this);
            }
        }
    }

    /**
     * Stores the map for later binds, then draws at once with whatever kelurahan is held.
     */
    @Override public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        onMapAvailable();
    }

    /**
     * Returning true consumes the click and opens the coordinates through a geo intent. With no
     * kelurahan, false lets the map handle the click as usual.
     */
    @Override public boolean onMarkerClick(Marker marker) {
        if (kelurahan == null) {
            return false;
        } else {
            Intent intent = MapUtils
                    .geoIntent(new LatLng(kelurahan.getLatitude(), kelurahan.getLongitude()), kelurahan.getName());
            startActivity(intent);
            return true;
        }
    }

    /**
     * After unbind the view fields are null, which the null checks in setRefreshing and the rating
     * replies rely on.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The static toolbar is cleared only when its root view is this activity's decor view, so a
     * toolbar set by an instance in a different activity stays.
     */
    @Override public void onDestroy() {
        if (toolbar != null && getActivity() != null
                && toolbar.getRootView() == getActivity().getWindow().getDecorView()) {
            toolbar = null;
        }
        super.onDestroy();
    }

    @Override public void setOnScrollListener(AbsListView.OnScrollListener scrollListener) {
        // unused for scrollView
    }

    @Override public void setSortOrder(int sortOrder) {
        // unused for scrollView
    }

    /**
     * StringListener callback: stores the new rating text and shows it on the header bar. value
     * must parse as a float.
     */
    @Override public void onValue(String value) {
        kelurahan.setRating(value);
        mRatingBarHeader.setRating(Float.parseFloat(value));
    }

    /**
     * These static methods forward to private instance methods, giving callers outside the class a
     * way to reach them with the fragment passed explicitly.
     */
    public static void styleLeaveDialog(KelurahanProfileFragment fragment, AlertDialog dialog, DialogInterface ignored) {
        fragment.styleLeaveButton(dialog, ignored);
    }

    public static void submitDialogRating(KelurahanProfileFragment fragment, Dialog dialog, Float rating) {
        fragment.submitRatingFromDialog(dialog, rating);
    }

    public static void leaveKelurahanFor(KelurahanProfileFragment fragment, DialogInterface dialogInterface, int i) {
        fragment.leaveKelurahan(dialogInterface, i);
    }

    public static void submitRatingFor(KelurahanProfileFragment fragment, Float rating) {
        fragment.submitRating(rating);
    }

    /**
     * refreshFor reloads without turning the spinner on; showRefreshingFor only turns it on.
     */
    public static void refreshFor(KelurahanProfileFragment fragment) {
        fragment.refreshData();
    }

    public static void showRefreshingFor(KelurahanProfileFragment fragment) {
        fragment.showRefreshing();
    }
}
