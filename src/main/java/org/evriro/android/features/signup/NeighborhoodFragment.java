/*
 * Drives the neighborhood step of sign-up. The user picks a country, then a city, then a kelurahan
 * (and optionally a townhouse), either from server lists shown in a searchable dialog or from a
 * region looked up at the device's location. Each pick writes into the shared region field, which
 * the later pickers require and onNextClick validates before handing it to the host activity.
 * Network calls run on the IO scheduler and report back on the main scheduler through consumer
 * objects, and the static dispatch methods at the end let outside code reach the private handlers.
 * After validation the kelurahan is either joined and saved to the profile or registration is
 * started, depending on SignUpAct.clearTaskFlag.
 */
package org.evriro.android.features.signup;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.evriro.android.R;
import org.evriro.android.adapter.SearchSignupChooseAdapter;
import org.evriro.android.ui.activities.MainActivity;
import org.evriro.android.ui.dialog.common.LoadingDialog;
import org.evriro.android.ui.fragments.common.BaseGMSFragment;

import unnamed.ActionBarHelper;
import unnamed.AdminLevel4;
import unnamed.AdminLevel5;
import unnamed.AdminRegion;
import unnamed.AppPrefs;
import unnamed.CollectItemRepository;
import unnamed.ErrorHelper;
import android.support.v4.content.ContextCompat;
import unnamed.CountryInfo;
import unnamed.EventHandler;
import unnamed.GeoAddress;
import unnamed.IoScheduler;
import unnamed.KelurahanApi;
import unnamed.LocationApi;
import unnamed.Logger;
import unnamed.MainScheduler;
import unnamed.NeighborhoodDeleteErrorConsumer;
import unnamed.NeighborhoodDeleteSuccessConsumer;
import unnamed.NeighborhoodDialogClickListener;
import unnamed.NeighborhoodDismissListener;
import unnamed.NeighborhoodItemClickListener;
import unnamed.NeighborhoodLoadErrorConsumer;
import unnamed.NeighborhoodLoadSuccessConsumer;
import unnamed.NeighborhoodLocationListener;
import unnamed.NeighborhoodProgressErrorConsumer;
import unnamed.NeighborhoodProgressSuccessConsumer;
import unnamed.NeighborhoodRetryErrorConsumer;
import unnamed.NeighborhoodRetrySuccessConsumer;
import unnamed.NeighborhoodSaveErrorConsumer;
import unnamed.NeighborhoodSaveSuccessConsumer;
import unnamed.NeighborhoodSearchConsumer;
import unnamed.RegisterUserListener;
import unnamed.ResultResponse;
import unnamed.ScreenUtils;
import unnamed.TextChangeObservable;
import unnamed.ToastHelper;
import unnamed.UserProfile3;
import unnamed.ViewTinter;

public class NeighborhoodFragment extends BaseGMSFragment {

    /**
     * Filled in onAttachComplete. The reverse-geocode request and all four list requests go
     * through it, so it is null until injection has run.
     */
    @Inject public LocationApi regionApi;

    @Inject public CollectItemRepository userApi;

    @Bind(R.id.editKelurahan) EditText editKelurahan;

    @Bind(R.id.editCity) EditText editCity;

    @Bind(R.id.editCountry) EditText editCountry;

    @Bind(R.id.editTowhHouse) EditText editTowhHouse;

    @Bind(R.id.relativeNext) RelativeLayout relativeNext;

    /**
     * Screen size in pixels, captured in onViewCreated. showRegionChooser sizes its dialog from
     * these values, which stay 0 until the view exists.
     */
    int screenHeight;

    int screenWidth;

    RegisterUserListener registerUserListener;

    OnUpdateRegionListener regionListener;

    /**
     * The selection built up so far. It is set by the location lookup or created by the first
     * country pick, filled in by each chooser, and read by the click guards and onNextClick. An
     * empty code string means that level has not been chosen.
     */
    GeoAddress region;

    /**
     * Location permissions to ask for. The list is filled in onActivityCreated and read again when
     * the rationale dialog asks a second time.
     */
    List<String> permissions = new ArrayList<>();

    public static NeighborhoodFragment newInstance() {

        // An empty argument bundle is attached so that getArguments is not null in onCreate.
        Bundle args = new Bundle();

        NeighborhoodFragment fragment = new NeighborhoodFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both casts must succeed. A host that lacks either interface gets a ClassCastException whose
     * message names the host, so the fragment cannot attach to it.
     */
    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            regionListener = (OnUpdateRegionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    activity.toString() + " must implement OnUpdateRegionListener");
        }
        try {
            registerUserListener = (RegisterUserListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    activity.toString() + " must implement OnRegisterUserListener");
        }
    }

    @Override public void onAttachComplete() {
        super.onAttachComplete();
        // Fills the @Inject fields; regionApi stays null until this line runs.
        getAppComponent().injectNeighborhood(this);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        // clearTaskFlag blanks the title here. In onNextClick it also makes the fragment join the
        // kelurahan directly instead of starting registration.
        if (SignUpAct.clearTaskFlag) {
            ActionBarHelper.setBoldTitle(getHostActivity(), "");
        } else {
            ActionBarHelper.setBoldTitle(getHostActivity(), "Neighborhood");
        }
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both location permissions are asked for together. requestLocationPermissions shows no
        // prompt when both are already granted.
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        requestLocationPermissions(permissions);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View fragmentView =
                layoutInflater.inflate(R.layout.fragment_signup_neighborhood, viewGroup, false);
        // Binding must follow inflation so the generated binder can find every required id inside
        // fragmentView.
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override public void onStart() {
        super.onStart();
        // Runs on every start, so a location fix is attempted each time the fragment returns to
        // the foreground.
        requestLocationUpdate();
    }

    /**
     * A location is requested only when the API client is connected or there is no availability
     * object; in every other case no request is made. The listener passed in is built around this
     * fragment.
     */
    public void requestLocationUpdate() {
        boolean locationAvailable = getApiClient().isConnected();

        if (locationAvailable || getAvailability() == null) {
            getApiClient().requestLocation(NeighborhoodLocationListener.create(this));
        } else {
            if (getAvailability().getErrorDialog() != null
                    && getAvailability().getErrorDialog().isShowing()) {
            }
        }
    }

    private void fetchRegionFromLocation(Location location) {

        // A null location shows a toast and returns before any dialog is opened or request is
        // sent.
        if (location == null) {
            ToastHelper.show(R.string.cant_find_location);
            return;
        }

        LoadingDialog loadingDialog = LoadingDialog.newInstance("Get Location...");

        loadingDialog.display(getFragmentManagerCompat());

        // Coordinates are sent as decimal strings from String.valueOf, so a latitude of -6.2
        // becomes "-6.2". The request runs on the IO scheduler, and its result or error is
        // delivered on the main scheduler, where the handlers below close loadingDialog.
        regionApi.getCurrentLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()))
                .subscribeOn(IoScheduler.get()).observeOn(MainScheduler.get())
                .subscribe(NeighborhoodLoadSuccessConsumer.create(this, loadingDialog),
                        NeighborhoodLoadErrorConsumer.create(this, loadingDialog));
    }

    /**
     * Closes the dialog first, so it closes on every outcome. A failed or null response then
     * leaves the fields and region as they were.
     */
    private void showAutoDetectedRegion(LoadingDialog loadingDialog, ResultResponse responseResult) {
        loadingDialog.dismiss();
        if (responseResult != null && responseResult.isSuccess()) {
            try {
                // region is replaced before the fields are filled. A failed cast, caught below,
                // keeps the old region. A failure while setting text leaves region updated but
                // some fields unchanged.
                region = (GeoAddress) responseResult.getResult();

                editCountry.setText(region.getCountry());
                editCity.setText(region.getLevel2());
                editKelurahan.setText(region.getLevel4());
            } catch (Exception e) {
                Log.e("Masuk", "loadAutoDetectKelurahan -> " + e.getMessage());
            }
        }
    }

    /**
     * Unlike the list errors, this handler does not separate connection failures: every error gets
     * the generic feature toast.
     */
    private void onAutoDetectError(LoadingDialog loadingDialog, Throwable throwable) {
        loadingDialog.dismiss();

        showToast(R.string.error_feature);

        Logger.log(Log.DEBUG, "error : " + throwable.getMessage());
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read on each view creation; showRegionChooser depends on these values for its dialog
        // size.
        screenWidth = ScreenUtils.getScreenSize().x;
        screenHeight = ScreenUtils.getScreenSize().y;

        // Tints the Next button with the colour held in SignUpAct.backgroundColor.
        ViewTinter.tint(relativeNext, SignUpAct.backgroundColor);
    }

    /**
     * Checks country, then city, then kelurahan. Each level needs both a non-empty code in region
     * and non-empty field text, and the first level that fails picks the toast. A null region
     * fails the first test and stops there, so the later getters never see null.
     */
    @OnClick(R.id.relativeNext) void onNextClick() {
        String tempCountry = editCountry.getText().toString();
        String tempCity = editCity.getText().toString();
        String tempKelurahan = editKelurahan.getText().toString();

        if (region == null || region.getCountryCode().equalsIgnoreCase("") || tempCountry.equals("")) {
            showToast(R.string.toast_country);
        } else if (region.getLevel2Code().equalsIgnoreCase("") || tempCity.equals("")) {
            showToast(R.string.toast_city);
        } else if (region.getLevel4Code().equalsIgnoreCase("") || tempKelurahan.equals("")) {
            showToast(R.string.toast_neighborhood);
        } else {

            // the kecamatan code is the kelurahan code without its last three characters
            String kecamatanCode =
                    region.getLevel4Code().substring(0, region.getLevel4Code().length() - 3);

            // The city text is the part between the first and second comma of the kelurahan field,
            // so "Alpha, Beta" gives " Beta" with its leading space. The field must hold a comma,
            // because index 1 is read.
            String kota =
                    tempKelurahan.split(",")[1];
            // ExtraOne and ExtraTwo carry the level-3 code and name that saveRegion later stores.
            // A kelurahan code of 3171010001 gives the kecamatan code 3171010.
            region.setExtraOne(kecamatanCode); // code kecamatan
            region.setExtraTwo(kota);

            String country = editCountry.getText().toString();
            // The host receives the region before either branch runs, so it sees the filled-in
            // extras even if the join call later fails.
            regionListener.onRegionUpdated(region);

            // With clearTaskFlag set, the kelurahan is joined here and the profile saved.
            // Otherwise registration is handed to the host through registerUserListener.
            if (SignUpAct.clearTaskFlag) {
                submitRegion();
            } else {
                if (!region.getLevel4Code().equalsIgnoreCase("")) {
                    registerUserListener.register();
                }
            }
        }
    }

    private void submitRegion() {
        submitRegion(false);
    }

    /**
     * retried marks the second attempt. The first call passes false, and the handler below calls
     * again with true at most once.
     */
    private void submitRegion(final boolean retried) {
        KelurahanApi kelurahanApi = new KelurahanApi(context);

        ProgressDialog loadingDialog = ProgressDialog.show(context, null, "Please wait...");

        // Sends the city name, not its code, together with the kelurahan code. Each outcome closes
        // the progress dialog before acting.
        kelurahanApi.followKelurahanV3(region.getLevel2(), region.getLevel4Code(),
                new EventHandler<Boolean>() {
                    @Override public void onEvent(Boolean data) {
                        // A null result ends the attempt with a toast. False means the call left
                        // the kelurahan already joined, so it is sent once more (a second false
                        // ends with the toast); true counts as done.
                        if (data == null || (!data && retried)) {
                            loadingDialog.dismiss();
                            showToast("There was an issue. Please Try Again");
                        } else if (!data) {
                            loadingDialog.dismiss();
                            submitRegion(true);
                        } else {
                            loadingDialog.dismiss();
                            // The profile is written before MainActivity.startClearTop is called.
                            saveRegion(region);
                            MainActivity.startClearTop(context);
                        }
                    }
                });
    }

    /**
     * Copies region into the stored profile and keeps any other profile data already saved;
     * without a stored profile, a new one is created. The level-1 name also fills district, the
     * level-4 name also fills kelurahanJoin, and ExtraOne and ExtraTwo become the level-3 code and
     * name.
     */
    private void saveRegion(GeoAddress geoAddress) {
        //save profile

        String countryCode = geoAddress.getCountryCode();
        String country = geoAddress.getCountry();

        String lvl1Code = geoAddress.getLevel1Code();
        String lvl1Name = geoAddress.getLevel1();

        String lvl2Code = geoAddress.getLevel2Code();
        String lvl2Name = geoAddress.getLevel2();

        String lvl3Code = geoAddress.getExtraOne();
        String lvl3Name = geoAddress.getExtraTwo();

        String lvl4Code = geoAddress.getLevel4Code();
        String lvl4Name = geoAddress.getLevel4();

        UserProfile3 userProfile;

        if (AppPrefs.getProfile() != null) {
            userProfile = AppPrefs.getProfile();
        } else {
            userProfile = new UserProfile3();
        }

        userProfile.setKelurahanJoin(lvl4Name);
        userProfile.setDistrict(lvl1Name);
        userProfile.setCountryCode(countryCode);
        userProfile.setCountry(country);
        userProfile.setAdmLvl1Code(lvl1Code);
        userProfile.setAdmLvl1(lvl1Name);
        userProfile.setAdmLvl2Code(lvl2Code);
        userProfile.setAdmLvl2(lvl2Name);
        userProfile.setAdmLvl4Code(lvl4Code);
        userProfile.setAdmLvl4(lvl4Name);
        userProfile.setAdmLvl3(lvl3Name);
        userProfile.setAdmLvl3Code(lvl3Code);

        AppPrefs.saveProfile(userProfile);
    }

    /**
     * Loads the full country list each time the field is tapped. The progress dialog goes to both
     * consumers so that either outcome can close it.
     */
    @OnClick(R.id.editCountry) void onCountryKlik() {

        ProgressDialog loadingDialog = ProgressDialog.show(context, null, "Loading...");

        regionApi.listCountries().subscribeOn(IoScheduler.get()).observeOn(MainScheduler.get())
                .subscribe(NeighborhoodProgressSuccessConsumer.create(this, loadingDialog),
                        NeighborhoodProgressErrorConsumer.create(this, loadingDialog));
    }

    /**
     * A failed or null response only closes the dialog: no chooser and no toast appear. Each
     * CountryInfo becomes a map with "code" and "name" keys, the same two keys used for the other
     * levels.
     */
    private void onCountriesLoaded(ProgressDialog loadingDialog, ResultResponse responseResult) {
        loadingDialog.dismiss();

        if (responseResult != null && responseResult.isSuccess()) {
            ArrayList<HashMap<String, String>> list = new ArrayList<>();
            list.clear();
            // For a list of n countries, the chooser gets n maps in the server's order. An empty
            // list still opens an empty chooser.
            for (int i = 0; i < ((List<CountryInfo>) responseResult.getResult()).size(); i++) {
                List<CountryInfo> category =
                        (List<CountryInfo>) responseResult.getResult(); // get item
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("code", category.get(i).getCountryCode());
                map.put("name", category.get(i).getCountry());
                list.add(map);
            }

            // Only the first flag is true, which tells showRegionChooser to apply the pick as a
            // country.
            showRegionChooser(list, true, false, false, false);
        }
    }

    /**
     * Connection failures, as judged by ErrorHelper, get their own toast and every other error
     * gets the generic one. Both cases are logged at debug level.
     */
    private void onCountriesError(ProgressDialog loadingDialog, Throwable throwable) {
        loadingDialog.dismiss();
        if (ErrorHelper.isConnectionError(throwable)) {
            showToast(R.string.error_connection_new);
        } else {
            showToast(R.string.error_feature);
        }

        Logger.log(Log.DEBUG, "error : " + throwable.getMessage());
    }

    @OnClick(R.id.editCity) void onCityClick() {
        // A city list needs a country code in region. Without one, a toast asks for the country
        // and nothing is loaded.
        if (region == null || region.getCountryCode().equalsIgnoreCase("")) {
            ToastHelper.show(R.string.choose_country_first);
            return;
        }

        ProgressDialog loadingDialog = ProgressDialog.show(context, null, "Loading...");

        regionApi.listAdminLevel2(region.getCountryCode()).subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(NeighborhoodRetrySuccessConsumer.create(this, loadingDialog),
                        NeighborhoodRetryErrorConsumer.create(this, loadingDialog));
    }

    /**
     * Besides code and name, each city map carries its province code and name, which the city pick
     * stores as level 1.
     */
    private void onCitiesLoaded(ProgressDialog loadingDialog, ResultResponse responseResult) {
        loadingDialog.dismiss();
        if (responseResult != null && responseResult.isSuccess()) {

            ArrayList<HashMap<String, String>> list = new ArrayList<>();
            list.clear();
            for (int i = 0; i < ((List<AdminRegion>) responseResult.getResult()).size();
                    i++) {
                List<AdminRegion> category =
                        (List<AdminRegion>) responseResult.getResult();
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("code", category.get(i).getLevel2Code());
                map.put("name", category.get(i).getLevel2());
                map.put("province_code", category.get(i).getLevel1Code());
                map.put("province_name", category.get(i).getLevel1());
                list.add(map);
            }

            showRegionChooser(list, false, true, false, false);
        }
    }

    /**
     * Same toast choice as onCountriesError.
     */
    private void onCitiesError(ProgressDialog loadingDialog, Throwable throwable) {
        loadingDialog.dismiss();
        if (ErrorHelper.isConnectionError(throwable)) {
            showToast(R.string.error_connection_new);
        } else {
            showToast(R.string.error_feature);
        }

        Logger.log(Log.DEBUG, "error : " + throwable.getMessage());
    }

    @OnClick(R.id.editKelurahan) void onKelurahanKecamatanClick() {
        // Needs a chosen city. A country pick resets level2Code to empty, so this refuses to load
        // until a new city is picked.
        if (region == null || region.getLevel2Code().equalsIgnoreCase("")) {
            ToastHelper.show(R.string.choose_city_first);
            return;
        }
        ProgressDialog loadingDialog = ProgressDialog.show(context, null, "Loading...");

        regionApi.listAdminLevel4(region.getLevel2Code()).subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(NeighborhoodSaveSuccessConsumer.create(this, loadingDialog),
                        NeighborhoodSaveErrorConsumer.create(this, loadingDialog));
    }

    /**
     * Kelurahan maps carry only code and name. The name is later split on its comma to get the
     * city text stored in ExtraTwo.
     */
    private void onKelurahanLoaded(ProgressDialog loadingDialog, ResultResponse responseResult) {
        loadingDialog.dismiss();
        if (responseResult != null && responseResult.isSuccess()) {
            ArrayList<HashMap<String, String>> list = new ArrayList<>();
            list.clear();
            for (int i = 0; i < ((List<AdminLevel4>) responseResult.getResult()).size();
                    i++) {
                List<AdminLevel4> category =
                        (List<AdminLevel4>) responseResult.getResult();
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("code", category.get(i).getAdmLvl4Code());
                map.put("name", category.get(i).getAdmLvl4());
                list.add(map);
            }

            showRegionChooser(list, false, false, true, false);
        }
    }

    private void onKelurahanError(ProgressDialog loadingDialog, Throwable throwable) {
        loadingDialog.dismiss();
        if (ErrorHelper.isConnectionError(throwable)) {
            showToast(R.string.error_connection_new);
        } else {
            showToast(R.string.error_feature);
        }

        Logger.log(Log.DEBUG, "error : " + throwable.getMessage());
    }

    @OnClick(R.id.editTowhHouse) void onTownhouseClick() {
        // Needs a chosen kelurahan, because the townhouse list is fetched by the kelurahan code.
        if (region == null || region.getLevel4Code().equalsIgnoreCase("")) {
            ToastHelper.show(R.string.choose_neighborhood_first);
            return;
        }
        ProgressDialog loadingDialog = ProgressDialog.show(context, null, "Loading...");

        regionApi.listAdminLevel5(region.getLevel4Code()).subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(NeighborhoodDeleteSuccessConsumer.create(this, loadingDialog),
                        NeighborhoodDeleteErrorConsumer.create(this, loadingDialog));
    }

    /**
     * Townhouse maps are built from AdminLevel5's own code and name getters.
     */
    private void onTownhouseLoaded(ProgressDialog loadingDialog, ResultResponse responseResult) {
        loadingDialog.dismiss();
        if (responseResult != null && responseResult.isSuccess()) {
            ArrayList<HashMap<String, String>> list = new ArrayList<>();
            list.clear();
            for (int i = 0; i < ((List<AdminLevel5>) responseResult.getResult()).size();
                    i++) {
                List<AdminLevel5> category =
                        (List<AdminLevel5>) responseResult.getResult();
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("code", category.get(i).getCode());
                map.put("name", category.get(i).getName());
                list.add(map);
            }

            showRegionChooser(list, false, false, false, true);
        }
    }

    /**
     * Like the auto-detect error, every failure here gets the generic toast, with no connection
     * check.
     */
    private void onTownhouseError(ProgressDialog loadingDialog, Throwable throwable) {
        loadingDialog.dismiss();
        showToast(R.string.error_feature);
        Logger.log(Log.DEBUG, "error : " + throwable.getMessage());
    }

    /**
     * Callers set exactly one of the four flags. That flag decides both how a pick is written into
     * region and which title and hint the dialog shows.
     */
    private void showRegionChooser(ArrayList<HashMap<String, String>> rawList, boolean isCountry,
            boolean isCity, boolean isKelurahan, boolean isTownHouse) {

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_signup_choose_region);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Sized to 90% of the screen width and 80% of its height, so a 1080 by 1920 screen gives
        // 972 by 1536. The int cast drops any fraction.
        dialog.getWindow()
                .setLayout((int) (screenWidth * 0.90), (int) (screenHeight * 0.80));

        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.listChooseRegion);

        SearchSignupChooseAdapter adapter =
                new SearchSignupChooseAdapter(getHostActivity(), rawList, new EventHandler<String>() {
                    @Override public void onEvent(String data) {
                        // The dialog closes before the pick is applied. The picked string is split
                        // on semicolons: index 0 is stored as the code and index 1 as the name.
                        dialog.dismiss();

                        String[] splitData = data.split(";");
                        Log.d("kelurahan", data);

                        // Only the country branch creates region. The other branches can rely on
                        // it existing, because their click handlers refuse to load a list while
                        // region is null.
                        if (isCountry) {
                            if (region == null) {
                                region = new GeoAddress();
                            }
                            editCountry.setText(splitData[1]);
                            region.setCountryCode(splitData[0]);
                            region.setCountry(splitData[1]);

                            // Choosing a country clears the city and kelurahan text and codes, so
                            // the later pickers and onNextClick demand new choices. The old names
                            // and extras stay until later picks overwrite them.
                            editCity.setText("");
                            region.setLevel2Code("");

                            editKelurahan.setText("");
                            region.setLevel4Code("");
                        } else if (isCity) {
                            editCity.setText(splitData[1]);
                            region.setLevel2Code(splitData[0]);
                            region.setLevel2(splitData[1]);

                            // A new city clears the kelurahan choice in the same way.
                            editKelurahan.setText("");
                            region.setLevel4Code("");

                            // Indexes 2 and 3 become level 1, so a city pick must have at least
                            // four semicolon-separated parts.
                            region.setLevel1Code(splitData[2]);
                            region.setLevel1(splitData[3]);
                        } else if (isKelurahan) {
                            editKelurahan.setText(splitData[1]);
                            region.setLevel4Code(splitData[0]);
                            region.setLevel4(splitData[1]);

                            // Same derivation as in onNextClick: the last three characters of the
                            // code are dropped, and the city text is the part after the first
                            // comma of the name.
                            String kecamatan = splitData[0].substring(0, splitData[0].length() - 3);
                            String kota = splitData[1].split(",")[1];

                            Log.d("kelurahan", kecamatan + kota);
                            region.setExtraOne(kecamatan);
                            region.setExtraTwo(kota);
                        } else if (isTownHouse) {
                            // The townhouse is shown in its field only; region keeps no record of
                            // it.
                            editTowhHouse.setText(splitData[1]);
                        }
                    }
                });
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        EditText editChooseRegion = (EditText) dialog.findViewById(R.id.editSearchRegion);
        // Text changes in the search box feed a consumer built around the adapter, so the list can
        // change while the user types.
        TextChangeObservable.observe(editChooseRegion)
                .subscribe(NeighborhoodSearchConsumer.create(adapter));

        TextView title = (TextView) dialog.findViewById(R.id.textTitle);

        if (isCountry) {
            title.setText(R.string.choose_country);
            editChooseRegion.setHint(R.string.search_country);
        } else if (isCity) {
            title.setText(R.string.choose_city);
            editChooseRegion.setHint(R.string.search_city);
        } else if (isKelurahan) {
            title.setText(R.string.choose_neighborhood);
            editChooseRegion.setHint(R.string.search_kelurahan);
        } else if (isTownHouse) {
            title.setText(R.string.choose_townhouse);
            editChooseRegion.setHint(R.string.search_townhouse);
        }

        // The close image dismisses the dialog without applying a pick. Because the dialog is
        // cancelable, the back key closes it too.
        dialog.findViewById(R.id.imageCloseAdd)
                .setOnClickListener(NeighborhoodDialogClickListener.create(dialog));

        dialog.show();
    }

    /**
     * When either permission is missing, the whole list is requested, including one already
     * granted; when both are held, nothing is asked. Request code 123 must match the one checked
     * in onRequestPermissionsResult.
     */
    private void requestLocationPermissions(List<String> permissions) {
        boolean finePermission =
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;
        boolean coarsePermission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (!(finePermission && coarsePermission)) {
            String[] arrPermission = permissions.toArray(new String[permissions.size()]);
            requestPermissions(arrPermission, 123);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both permissions are checked again instead of reading grantResults, so the outcome
        // reflects the current state of both.
        if (requestCode == 123) {
            boolean finePermission = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED;
            boolean coarsePermission = ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED;
            if (finePermission && coarsePermission) {
                // With both permissions granted, the location request is tried again right away.
                requestLocationUpdate();
            } else {
                // If Android suggests a rationale for either permission, a dialog explains it and
                // its Ok button asks again; otherwise a toast says the location cannot be found.
                if (shouldShowRequestPermissionRationale(Manifest.permission
                        .ACCESS_FINE_LOCATION) || shouldShowRequestPermissionRationale(Manifest
                        .permission.ACCESS_COARSE_LOCATION)) {

                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    alertBuilder.setTitle("Permission");

                    alertBuilder.setMessage("Please grant permissions to make apps working properly!");
                    alertBuilder.setPositiveButton("Ok",
                            NeighborhoodItemClickListener.create(this, permissions));
                    alertBuilder.setNegativeButton("No", NeighborhoodDismissListener.instance());
                    final AlertDialog alertDialog = alertBuilder.create();
                    alertDialog.show();
                } else {
                    ToastHelper.show(R.string.cant_find_location);
                }
            }
        }
    }

    private void retryPermissionRequest(String[] permissions, DialogInterface dialogInterface, int index) {
        // Asks again for the fragment's own permission list. List.toArray fills the passed array
        // when it is large enough and otherwise makes a new one.
        requestPermissions(this.permissions.toArray(permissions), 123);
        dialogInterface.dismiss();
    }

    /**
     * The host activity must implement this, as onAttach enforces. onNextClick passes it the
     * validated region.
     */
    public interface OnUpdateRegionListener {
        public void onRegionUpdated(GeoAddress geoAddress);
    }

    /**
     * The static helpers below ignore their view or index argument and only dismiss a dialog or
     * filter the adapter.
     */
    private static void dismissAlert(DialogInterface dialogInterface, int index) {
        dialogInterface.dismiss();
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    static public void onDialogCloseClick(Dialog dialog, View view) {
        dismissDialog(dialog, view);
    }

    static public void onAlertDismiss(DialogInterface dialogInterface, int index) {
        dismissAlert(dialogInterface, index);
    }

    static public void onChooserSearch(SearchSignupChooseAdapter adapter, String text) {
        filterChooser(adapter, text);
    }

    private static void filterChooser(SearchSignupChooseAdapter adapter, String text) {
        adapter.filter(text);
    }

    /**
     * The static dispatch methods let code outside the class reach the private handlers. Each one
     * forwards its arguments unchanged to the matching instance method.
     */
    static public void dispatchCountriesLoaded(NeighborhoodFragment fragment, ProgressDialog loadingDialog,
            ResultResponse responseResult) {
        fragment.onCountriesLoaded(loadingDialog, responseResult);
    }

    static public void dispatchCountriesError(NeighborhoodFragment fragment, ProgressDialog loadingDialog,
            Throwable throwable) {
        fragment.onCountriesError(loadingDialog, throwable);
    }

    static public void dispatchLocation(NeighborhoodFragment fragment, Location location) {
        fragment.fetchRegionFromLocation(location);
    }

    static public void dispatchAutoDetectedRegion(NeighborhoodFragment fragment, LoadingDialog loadingDialog,
            ResultResponse responseResult) {
        fragment.showAutoDetectedRegion(loadingDialog, responseResult);
    }

    static public void dispatchAutoDetectError(NeighborhoodFragment fragment, LoadingDialog loadingDialog,
            Throwable throwable) {
        fragment.onAutoDetectError(loadingDialog, throwable);
    }

    static public void dispatchPermissionRetry(NeighborhoodFragment fragment, String[] permissions,
            DialogInterface dialogInterface, int index) {
        fragment.retryPermissionRequest(permissions, dialogInterface, index);
    }

    static public void dispatchCitiesLoaded(NeighborhoodFragment fragment, ProgressDialog loadingDialog,
            ResultResponse responseResult) {
        fragment.onCitiesLoaded(loadingDialog, responseResult);
    }

    static public void dispatchCitiesError(NeighborhoodFragment fragment, ProgressDialog loadingDialog,
            Throwable throwable) {
        fragment.onCitiesError(loadingDialog, throwable);
    }

    static public void dispatchKelurahanLoaded(NeighborhoodFragment fragment, ProgressDialog loadingDialog,
            ResultResponse responseResult) {
        fragment.onKelurahanLoaded(loadingDialog, responseResult);
    }

    static public void dispatchKelurahanError(NeighborhoodFragment fragment, ProgressDialog loadingDialog,
            Throwable throwable) {
        fragment.onKelurahanError(loadingDialog, throwable);
    }

    static public void dispatchTownhouseLoaded(NeighborhoodFragment fragment, ProgressDialog loadingDialog,
            ResultResponse responseResult) {
        fragment.onTownhouseLoaded(loadingDialog, responseResult);
    }

    static public void dispatchTownhouseError(NeighborhoodFragment fragment, ProgressDialog loadingDialog,
            Throwable throwable) {
        fragment.onTownhouseError(loadingDialog, throwable);
    }
}
