/*
 * Drives the main screen around one HomeFragment. onCreate asks for location, camera, storage and
 * audio permissions, inflates and binds the layout, reacts to launch extras, then places a new
 * HomeFragment in frame_container and sets up the drawer, so methods that use homeFragment need
 * onCreate to have finished. The notification badge comes from a NotificationApi count request
 * made on create, on each resume, on StringValue events and on refreshNotifBadge(0). Public
 * toolbar methods each switch a fixed group of views, back handling runs through both
 * onBackPressed and the overridden finish, and static proxy methods expose the private handlers.
 */
package org.evriro.android.ui.activities;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.markushi.ui.RevealColorView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.evriro.android.R;
import org.evriro.android.features.auth.LoginAct;
import org.evriro.android.features.feed.HomeFragment;
import org.evriro.android.features.forum.newpost.ForumPostActivity;
import org.evriro.android.features.invite.NewInviteActivity;
import org.evriro.android.features.ranking.RankingAct;
import org.evriro.android.features.ranking.RankingSurveyorAct;
import org.evriro.android.features.report.ReportAct;
import org.evriro.android.features.shop.ShopAct;
import org.evriro.android.gcm.DeleteIntentService;
import org.evriro.android.ui.dialog.InfoDialog;
import org.evriro.android.ui.dialog.UpdateDialog;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;
import org.evriro.android.widgets.fab.FloatingMenuNewView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

import unnamed.ActiveFlag;
import bolts.AppLinks;
import unnamed.AppPrefs;
import unnamed.BaseActivity2;
import unnamed.EventBus;
import android.support.v4.content.ContextCompat;
import unnamed.EnabledFlag;
import unnamed.EventHandler;
import unnamed.FilterClickEvent;
import unnamed.FilterPreferences;
import unnamed.IndexListener;
import unnamed.IntValue;
import unnamed.LoadNotifEvent;
import unnamed.LocationWidget;
import unnamed.MainActivityClick;
import unnamed.MainButtonClickListener;
import unnamed.MainEditorListener;
import unnamed.MainRefreshTask;
import unnamed.MainSecondaryClickListener;
import unnamed.MainTertiaryClickListener;
import unnamed.MainTouchListener;
import unnamed.MainViewClickListener;
import unnamed.MessageApi;
import unnamed.NotificationApi;
import unnamed.NotificationResponse;
import unnamed.ResourceNames;
import unnamed.SharedState;
import unnamed.ShowFabEvent;
import unnamed.ShowUpdateEvent;
import unnamed.StringValue;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TabState;
import unnamed.ToastHelper;
import unnamed.ToastHelper2;
import unnamed.VisibleFlag;

/**
 * Hosts a single HomeFragment in frame_container and switches the toolbar between its variants. It
 * also owns the notification badge and the two-step exit. onToolbarAlphaChanged is a no-op here.
 */
public class MainActivity extends BaseActivity2 implements IndexListener {

    /**
     * Shared by all instances: start sets it, and the next onResume of any MainActivity clears it
     * and calls homeFragment.setMode(1), so the mode switch happens once per start call.
     */
    public static boolean pendingRefresh = false;
    /**
     * finish posts its delayed task on this handler, so it has to be assigned before the first
     * finish call that reaches the back-twice branch.
     */
    public Handler handler;
    private MessageApi notificationTask;
    /**
     * Replaced by each loadNotifCount call and each time the drawer reports fully open; only the
     * latest request is kept in the field.
     */
    private NotificationApi notifCountTask;
    @Bind(R.id.toolbar)
    View mToolbar;
    @Bind(R.id.frame_container)
    View mContainer;
    @Bind(R.id.floatingMenu)
    FloatingMenuNewView mFloatingMenuView;
    @Bind(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;
    @Bind(R.id.fab_menu_company)
    FloatingActionsMenu mFloatingCompany;
    @Bind(R.id.viewBackground)
    RevealColorView mViewBackground;

    @Bind(R.id.text_title)
    TextView mTextTitle;
    @Bind(R.id.imgSearch)
    ImageView mButtonSearch;
    @Bind(R.id.shadownMain)
    View shadownMain;
    @Bind(R.id.inpSearch)
    EditText mInpSearch;
    @Bind(R.id.imgLogoQlue)
    ImageView mLogoQlue;
    @Bind(R.id.imgMap)
    ImageView mButtonMap;
    @Bind(R.id.textViewNotifChat)
    TextView textViewNotifChat;

    @Bind(R.id.pulsator)
    PulsatorLayout pulsator;

    @Bind(R.id.imgNewFab)
    ImageView imgNewFab;

    @Bind(R.id.imgMore)
    LinearLayout imgMore;
    @Bind(R.id.imgShop)
    ImageView imgShop;
    @Bind(R.id.imgFavorite)
    ImageView imgFavorite;
    @Bind(R.id.imgInvite)
    ImageView imgInvite;
    @Bind(R.id.imgRanking)
    ImageView imgRangking;

    @Bind(R.id.imgMore1)
    ImageView imgMore1;

    /**
     * Created in setupHomeAndDrawer; onBackPressed, finish and setFragmentMode check it for null,
     * while the other users dereference it directly.
     */
    private HomeFragment homeFragment;

    /**
     * Set by the first finish call that does not reset to home; while true, the next such call
     * really finishes. resetBackPressed clears it.
     */
    private boolean backPressedOnce = false;

    /**
     * Filled by onCreate; each activity instance starts with its own empty list, so recreating the
     * activity adds no duplicates.
     */
    List<String> permissions = new ArrayList<>();

    /**
     * Sets pendingRefresh before launching, so the launched or resumed instance switches its
     * fragment mode in onResume.
     */
    public static void start(Context context) {
        pendingRefresh = true;
        Intent i = new Intent(context, MainActivity.class);
        context.startActivity(i);
    }

    /**
     * CLEAR_TOP closes activities that sit above an existing MainActivity in the task; NEW_TASK
     * lets a caller that is not an activity start it.
     */
    public static void startClearTop(Context context) {
        Intent i = new Intent(context, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    protected void initViews() {
        // Injects dependencies into this instance from the component built by
        // createMainActivityComponent.
        createMainActivityComponent().inject(this);
    }

    /**
     * Does nothing when all six permissions are already granted; otherwise the whole list is
     * requested. The rationale test on entries 0 and 1, which onCreate fills with fine and coarse
     * location, picks a branch, and both branches issue the same six requests with codes 123 and
     * 127 to 131; only 123 has its own case in onRequestPermissionsResult. The list needs at least
     * two entries because of get(0) and get(1).
     */
    private void requestAppPermissions(final List<String> permissions) {
        if ((ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this,
                    permissions.get(0))
                    || (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this,
                    permissions.get(1)))) {
                ActivityCompat.requestPermissions(MainActivity.this,
                        permissions.toArray(new String[permissions.size()]),
                        123);
                ActivityCompat.requestPermissions(MainActivity.this,
                        permissions.toArray(new String[permissions.size()]),
                        127);
                ActivityCompat.requestPermissions(MainActivity.this,
                        permissions.toArray(new String[permissions.size()]),
                        128);
                ActivityCompat.requestPermissions(MainActivity.this,
                        permissions.toArray(new String[permissions.size()]),
                        129);
                ActivityCompat.requestPermissions(MainActivity.this,
                        permissions.toArray(new String[permissions.size()]),
                        130);
                ActivityCompat.requestPermissions(MainActivity.this,
                        permissions.toArray(new String[permissions.size()]),
                        131);
            } else {
                ActivityCompat.requestPermissions(MainActivity.this,
                        permissions.toArray(new String[permissions.size()]),
                        123);
                ActivityCompat.requestPermissions(MainActivity.this,
                        permissions.toArray(new String[permissions.size()]),
                        127);
                ActivityCompat.requestPermissions(MainActivity.this,
                        permissions.toArray(new String[permissions.size()]),
                        128);
                ActivityCompat.requestPermissions(MainActivity.this,
                        permissions.toArray(new String[permissions.size()]),
                        129);
                ActivityCompat.requestPermissions(MainActivity.this,
                        permissions.toArray(new String[permissions.size()]),
                        130);
                ActivityCompat.requestPermissions(MainActivity.this,
                        permissions.toArray(new String[permissions.size()]),
                        131);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.RECORD_AUDIO);
        // Runs before super.onCreate and setContentView, so it relies only on the activity as a
        // context, not on any view.
        requestAppPermissions(permissions);


        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Needs the layout from setContentView, since the binder finds each field's view by id in
        // it; every later step in onCreate uses these fields.
        ButterKnife.bind(this);

        // Runs before setupHomeAndDrawer, so homeFragment is still null while the launch extras
        // are handled.
        handleLaunchExtras();

        // Returns null when the intent carries no app link target; the URL is only logged.
        Uri data = AppLinks.getTargetUrlFromInboundIntent(this, getIntent());
        if (data != null) {
            Log.i("Activity", "App Link Target URL: " + data.toString());
        }

        // After recreation the fragment saved by onSaveInstanceState is removed, and
        // setupHomeAndDrawer then replaces the container content with a new HomeFragment, so the
        // restored instance is not kept.
        if (savedInstanceState != null) {
            BaseSupportFragment savedFragment
                    = (BaseSupportFragment) getFragmentManagerFallback().getFragment(savedInstanceState, "MainActivity.CurrentFragment");
            getFragmentManagerFallback().beginTransaction().remove(savedFragment).commit();
        }

        // Makes every placed LocationWidget refresh each time the activity is created.
        updateAppWidgets(this);

        setupHomeAndDrawer();

        mInpSearch.setOnTouchListener(MainTouchListener.create(this));
        mInpSearch.setOnEditorActionListener(MainEditorListener.create(this));

        // The overlay, the new-fab button and the pulse animation are shown only when the returned
        // count is above zero; zero or a negative value leaves them as the layout defines them.
        int value = AppPrefs.decrementShowcaseReport();
        if (value > 0) {
            findViewById(R.id.ly_showcase_report).setVisibility(View.VISIBLE);
            findViewById(R.id.v_white_dummy).setVisibility(View.VISIBLE);
            imgNewFab.setVisibility(View.VISIBLE);
            pulsator.start();
        }
    }

    /**
     * Makes the input focusable again, since onRestart turns that off, then focuses it and opens
     * the keyboard; returning true consumes the touch.
     */
    private boolean onSearchTouch(View view, MotionEvent event) {
        mInpSearch.setFocusable(true);
        mInpSearch.setFocusableInTouchMode(true);
        mInpSearch.requestFocus();

        ToastHelper2.showKeyboard(getCurrentFocus());

        return true;
    }

    /**
     * Only the search IME action is handled: the text goes to homeFragment.search and the keyboard
     * closes. Returning false for other actions leaves them to the default handling.
     */
    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String query = view.getText().toString();
            homeFragment.search(query);

            ToastHelper2.hideKeyboard(getCurrentFocus());

            return true;
        }
        return false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("masuk", "onRestart");
        // Keeps the search box from taking focus until onSearchTouch makes it focusable again.
        mInpSearch.setFocusable(false);
    }

    public void openReport() {
        ReportAct.start(this);
    }


    /**
     * Each flag is read on its own, so an intent with several flags triggers several actions. The
     * three action flags share one rule: a user who is not logged in goes to LoginAct and this
     * activity finishes.
     */
    private void handleLaunchExtras() {
        if (getIntent().getBooleanExtra("MainActivity.FromAppWidget", false)) {
        }

        if (getIntent().getBooleanExtra("MainActivity.FAQ", false)) {
            InfoDialog.showDialog(getSupportFragmentManager(), "InfoDialog.FAQ");
        }

        if (getIntent().getBooleanExtra("MainActivity.ARG_REPORT", false)) {
            if (!AppPrefs.isLoggedIn()) {
                LoginAct.start(this);
                finish();
            } else {
                // The else-if calls isReportLimited a second time, so the toast depends on that
                // second result, not on the first one.
                if (!AppPrefs.getProfile().isReportLimited()) {
                    trackEvent("Report Problem");
                    // SharedState.value is a static field assigned just before the report screen
                    // starts.
                    SharedState.value = "ic_laporan_permasalahan";
                    ReportAct.start(this);
                } else if (AppPrefs.getProfile().isReportLimited()) {
                    ToastHelper.showToast(R.string.report_limited);
                }
            }
        }

        if (getIntent().getBooleanExtra("MainActivity.ARG_REVIEW", false)) {
            if (!AppPrefs.isLoggedIn()) {
                LoginAct.start(this);
                finish();
            } else {
                trackEvent("Post Social");
                PostSocialAct.start((Context) this);
            }
        }

        if (getIntent().getBooleanExtra("MainActivity.ARG_CHAT", false)) {
            if (!AppPrefs.isLoggedIn()) {
                LoginAct.start(this);
                finish();
            } else {
                trackEvent("Share to Neighbors");
                SharedState.value = "ql_general";
                ForumPostActivity.start(this);
            }
        }

    }

    private void setupHomeAndDrawer() {
        homeFragment = HomeFragment.newInstance();
        // commit is asynchronous, so the fragment is attached later on the main thread, after this
        // method returns; the count request starts right away and touches only the badge view.
        getFragmentManagerFallback().beginTransaction().replace(R.id.frame_container, homeFragment).commit();
        loadNotifCount();


        // A transparent scrim leaves the content undimmed while the drawer opens.
        mDrawerLayout.setScrimColor(Color.TRANSPARENT);
        // The toggle is used only as a listener here; both description string ids are 0, and only
        // onDrawerSlide is overridden.
        mDrawerLayout.setDrawerListener(new ActionBarDrawerToggle(this, mDrawerLayout,
                0, 0) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Shift content and toolbar along with the drawer
                float offset = drawerView.getWidth() * slideOffset;
                mContainer.setX(-offset);
                mToolbar.setX(-offset);

                Log.d("Drawer", "Slide offset :" + slideOffset);

                // Exact float comparison: only a slide callback reporting 1.0, the fully open
                // drawer, sends the seen request, and each such callback sends a new one.
                if (slideOffset == 1) {
                    notifCountTask = new NotificationApi(MainActivity.this);
                    notifCountTask.markMessageSeen(new EventHandler<String>() {

                        @Override
                        public void handle(String data, Bundle info) {
                            super.handle(data, info);

                        }
                    });
                }
            }
        });
    }

    /**
     * The response must be JSON with an int "notif" and a string "statusUpdate"; a null or
     * malformed reply, or a missing key, throws inside the try and hides the badge instead.
     * Example: {"notif":3,"statusUpdate":"0"} shows the badge only when TabState.selectedTab is 0.
     */
    public void loadNotifCount() {

        notifCountTask = new NotificationApi(this);
        notifCountTask.getNotifCount(new EventHandler<String>() {

            @Override
            public void handle(String data, Bundle info) {
                super.handle(data, info);
                Log.e("loadNotifCount", "data -> " + data);

                try {
                    JSONObject json = new JSONObject(data);
                    showNotifBadge(json.getInt("notif"),
                            json.getString("statusUpdate"));
                } catch (Exception e) {
                    Log.e("loadNotificationSeen", "-> " + e.getMessage());
                    textViewNotifChat.setVisibility(View.GONE);
                }
            }
        });
    }

    @Subscribe
    public void onEvent(NotificationResponse event) {
        // Makes homeFragment refresh on any NotificationResponse; it must exist, since there is no
        // null check.
        homeFragment.refresh();
    }

    @Subscribe
    public void onEvent(StringValue event) {
        // The default thread mode delivers on the posting thread, so the reload is moved to the UI
        // thread, where the badge view is changed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadNotifCount();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUMainPageChanged(IntValue event) {

    }


    /**
     * The chat badge is visible only when statusUpdate is "0" and TabState.selectedTab is 0.
     * Anything else hides it.
     */
    private void showNotifBadge(Integer notifCount, String statusUpdate) {
        Log.e("masuk", "showNotif 1 -> " + notifCount);
        Log.e("masuk", "Function.TEMP_POSITION -> " + TabState.selectedTab);
        Log.e("masuk", "showNotif statusUpdate -> " + statusUpdate);
        if (statusUpdate.equalsIgnoreCase("0") && TabState.selectedTab == 0)
            textViewNotifChat.setVisibility(View.VISIBLE);
        else
            textViewNotifChat.setVisibility(View.GONE);

        if (!(notifCount == 0) && !(notifCount < 100)) {
            notifCount = 100;
        }
    }


    /**
     * Only the session-invalid key is acted on. setIntent is not called, so getIntent keeps
     * returning the launch intent and onResume still reads that one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            if (extras.containsKey("ServiceCons.SessionInvalid")) {
                homeFragment.handleSessionInvalid();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        // putFragment throws when homeFragment is not attached to the fragment manager; the
        // exception is logged and the rest of the state is still saved.
        try {
            getFragmentManagerFallback().putFragment(outState, "MainActivity.CurrentFragment", homeFragment);
        } catch (Exception e) {
            Log.e("masuk", "MainActivity -> onSaveInstanceState");
        }

    }

    /**
     * Broadcasts ACTION_APPWIDGET_UPDATE to LocationWidget with the ids of all its placed
     * instances; with none placed the array is empty and the broadcast still goes out.
     */
    public void updateAppWidgets(Context context) {
        Intent intent = new Intent(context, LocationWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        int[] ids = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, LocationWidget.class));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        sendBroadcast(intent);
    }


    @Override
    protected void onResume() {

        super.onResume();

        // The count is reloaded on every resume, not only on create.
        loadNotifCount();

        // This reads the launch intent, which is never cleared here. It repeats on every resume as
        // long as that intent carries "postID". The service reads the intent's "type".
        Bundle extras = getIntent().getExtras();
        if ((null != extras) && extras.containsKey("postID")) {
            Intent i = new Intent(this, DeleteIntentService.class).putExtras(extras);
            startService(i);
        }

        // Consumed once: the flag is cleared before setMode, so a later resume without a new start
        // call leaves the mode alone.
        if (pendingRefresh) {
            pendingRefresh = false;
            homeFragment.setMode(1);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Called on every onStart, including each return from the background.
        getQlueApp().registerForPush();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatePromptEvent(ShowUpdateEvent e) {
        // A finishing activity skips the prompt, so no dialog is added to a fragment manager that
        // is going away.
        if (!isFinishing()) {
            UpdateDialog.showUpdatePrompt(getSupportFragmentManager());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFilterVisibility(EnabledFlag e) {
        // Shows or hides btnNavFilter; the id is looked up each time because no field is bound to
        // it.
        int v = e.getEnabled() ? View.VISIBLE : View.GONE;
        ButterKnife.findById(this, R.id.btnNavFilter).setVisibility(v);

        // The filter icon is refreshed with the current FilterPreferences through ActiveFlag, which
        // onUpdateFilterLock turns into the on/off drawable.
        EventBus.post(new ActiveFlag(FilterPreferences.isEnabled()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateVisibleSearch(VisibleFlag e) {
        if (e.getVisible()) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadNotif(LoadNotifEvent e) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFilterLock(ActiveFlag e) {
        // The active flag picks the on or off drawable for btnNavFilter.
        int id = e.getActive() ? R.drawable.btn_toogle_filter_on : R.drawable.btn_toogle_filter_off;
        ImageButton btn = ButterKnife.findById(this, R.id.btnNavFilter);
        btn.setImageResource(id);
    }


    /**
     * A floating menu in state 1 is hidden first. Otherwise the base handling, which can lead to
     * the overridden finish, runs only when there is no homeFragment or its drawer is disabled;
     * with the drawer enabled the press does nothing here.
     */
    @Override
    public void onBackPressed() {

        if (mFloatingMenuView.getState() == 1) {
            mFloatingMenuView.hide();
        } else if (homeFragment == null || !homeFragment.isDrawerEnabled()) {
            super.onBackPressed();
        }
    }

    /**
     * When the fragment's list view is GONE the screen goes back to home and stays open. Otherwise
     * the first call shows the back-again toast, sets backPressedOnce and posts MainRefreshTask
     * 3000 ms later on handler; only a call made while the flag is still true reaches
     * super.finish.
     */
    @Override
    public void finish() {
        if (homeFragment != null
                && (homeFragment.getListView().getVisibility() == View.GONE)) {
            resetToHome();
        } else {
            if (backPressedOnce) {
                super.finish();
            } else {
                showToast(getString(R.string.back_again_to_quit));
                backPressedOnce = true;
                handler.postDelayed(MainRefreshTask.create(this), 3000L);
            }
        }
    }

    /**
     * Clears the flag so the next finish again needs two calls; reached from outside through
     * proxyResetBackPressed.
     */
    private void resetBackPressed() {
        backPressedOnce = false;
    }

    /**
     * Marks notifications seen with "1" and opens NotificationAct only from the callback's
     * onEvent, so the screen opens after the request answers and not before.
     */
    @OnClick(R.id.btnNotification)
    void onNotificationClick() {
        trackEvent("Notification");

        notificationTask = new MessageApi(this);
        notificationTask.markNotifSeen("1", new EventHandler<String>() {
            @Override
            public void onEvent(String s) {
                NotificationAct.start(MainActivity.this);
            }
        });
    }

    @OnClick(R.id.ly_showcase_report)
    void onShowcaseReportClicked() {
        // Hides the showcase overlay and stops the pulse animation that onCreate started.
        findViewById(R.id.ly_showcase_report).setVisibility(View.GONE);
        findViewById(R.id.v_white_dummy).setVisibility(View.GONE);
        imgNewFab.setVisibility(View.GONE);
        pulsator.setVisibility(View.GONE);
        pulsator.stop();
    }

    @OnClick(R.id.imgLogoQlue)
    void onImgLogoQlueClick() {
    }

    @OnClick(R.id.imgMap)
    void onImgMapClick() {
        trackEvent("Maps");
        MapsAct.start(this, new ArrayList(), ResourceNames.stripPngExtension("ic_1lois.png"));
    }

    @OnClick(R.id.imgNewFab)
    void onShowFab() {
        // Opens the report screen and then removes the showcase overlay; a ShowFabEvent on the bus
        // reaches the same path through onMessageEvent.
        trackEvent("Fab");
        openReport();
        onShowcaseReportClicked();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowFabEvent e) {
        onShowFab();
    }

    @OnClick(R.id.imgSearch)
    void search() {
        // Reads the current text, so an empty box sends an empty query to homeFragment.search.
        String query = mInpSearch.getText().toString();
        homeFragment.search(query);
        ToastHelper2.hideKeyboard(getCurrentFocus());
    }

    @OnClick(R.id.fab_menu_forum)
    void onForumClick() {
        // Only collapses the company menu; no screen is opened.
        mFloatingCompany.collapse();
    }

    @OnClick(R.id.fab_menu_post)
    void onPostClick() {
        ReportAct.start(this);
        mFloatingCompany.collapse();
    }

    @OnClick(R.id.btnNavFilter)
    void onFilterClick(ImageButton v) {
        // The filter itself is handled by whatever subscribes to FilterClickEvent; the clicked
        // button is not used.
        EventBus.post(new FilterClickEvent());
    }

    public void setToolbarTitle(CharSequence title) {
        mTextTitle.setText(title);
    }

    public void refreshNotifBadge(int NOTIFECATIONID) {
        // Zero reloads the count from the server; any other value hides the chat badge without a
        // request.
        if (NOTIFECATIONID == 0)
            loadNotifCount();
        else
            textViewNotifChat.setVisibility(View.GONE);
    }

    /**
     * Does not change mToolbar's visibility, so after hideToolbar the bar stays hidden unless
     * another method shows it, as showTitleToolbar does in resetToHome.
     */
    public void showHomeToolbar() {
        mLogoQlue.setVisibility(View.VISIBLE);
        ButterKnife.findById(MainActivity.this, R.id.viewLineLogoQlue).setVisibility(View.GONE);
        mButtonSearch.setVisibility(View.GONE);
        mInpSearch.setVisibility(View.GONE);
        mTextTitle.setVisibility(View.GONE);
        imgMore.setVisibility(View.GONE);
        ButterKnife.findById(MainActivity.this, R.id.btnNotification).setVisibility(View.VISIBLE);
        ButterKnife.findById(MainActivity.this, R.id.btnNavFilter).setVisibility(View.GONE);
        ToastHelper2.hideKeyboard(getCurrentFocus());
    }

    public void hideToolbar() {
        mToolbar.setVisibility(View.GONE);
        mLogoQlue.setVisibility(View.GONE);
        ButterKnife.findById(MainActivity.this, R.id.viewLineLogoQlue).setVisibility(View.GONE);
        ButterKnife.findById(MainActivity.this, R.id.btnNotification).setVisibility(View.GONE);
        ToastHelper2.hideKeyboard(getCurrentFocus());
    }

    /**
     * Also hides the chat badge, which showHomeToolbar does not bring back; only a later
     * loadNotifCount can show it again.
     */
    public void showTitleToolbar() {
        mToolbar.setVisibility(View.VISIBLE);
        mTextTitle.setVisibility(View.VISIBLE);
        mLogoQlue.setVisibility(View.GONE);
        ButterKnife.findById(MainActivity.this, R.id.viewLineLogoQlue).setVisibility(View.GONE);
        ButterKnife.findById(MainActivity.this, R.id.btnNotification).setVisibility(View.GONE);
        textViewNotifChat.setVisibility(View.GONE);
        ButterKnife.findById(MainActivity.this, R.id.btnNavFilter).setVisibility(View.GONE);
    }

    /**
     * requestFocus only succeeds when the input is focusable, which onRestart switches off until
     * the next touch.
     */
    public void showSearchToolbar() {
        mButtonSearch.setVisibility(View.VISIBLE);
        mInpSearch.setVisibility(View.VISIBLE);
        mToolbar.setVisibility(View.VISIBLE);
        mLogoQlue.setVisibility(View.GONE);
        mButtonMap.setVisibility(View.GONE);
        mTextTitle.setVisibility(View.GONE);
        imgMore.setVisibility(View.GONE);
        ButterKnife.findById(MainActivity.this, R.id.viewLineLogoQlue).setVisibility(View.GONE);

        ButterKnife.findById(MainActivity.this, R.id.btnNotification).setVisibility(View.GONE);
        mInpSearch.requestFocus();
    }

    /**
     * Also hides the title and logo, leaving the bar with neither; a following show call decides
     * what appears.
     */
    public void hideSearchToolbar() {
        mButtonSearch.setVisibility(View.GONE);
        mInpSearch.setVisibility(View.GONE);
        mTextTitle.setVisibility(View.GONE);
        mLogoQlue.setVisibility(View.GONE);
        ButterKnife.findById(MainActivity.this, R.id.viewLineLogoQlue).setVisibility(View.GONE);

        ButterKnife.findById(MainActivity.this, R.id.btnNotification).setVisibility(View.GONE);
        textViewNotifChat.setVisibility(View.GONE);
        ButterKnife.findById(MainActivity.this, R.id.btnNavFilter).setVisibility(View.GONE);
        ToastHelper2.hideKeyboard(getCurrentFocus());
    }

    /**
     * The order matters: showHomeToolbar runs last, so its settings win. Title ends GONE, while logo
     * and notification button end VISIBLE.
     */
    public void resetToHome() {
        // showTitleToolbar contributes the visible mToolbar and the hidden chat badge, which
        // showHomeToolbar leaves untouched.
        homeFragment.setSearchMode(true);
        showTitleToolbar();
        showHomeToolbar();
    }

    public void setFragmentMode(int mode) {
        // Ignored when homeFragment does not exist yet.
        if (homeFragment != null) {
            homeFragment.setMode(mode);
        }
    }

    public void showShadow() {
        shadownMain.setVisibility(View.VISIBLE);
    }

    public void hideShadow() {
        shadownMain.setVisibility(View.GONE);
    }

    /**
     * The title and the overflow row follow the flag, while search, filter, notification and logo
     * are hidden on every call. The font is loaded from assets on each call, and the click
     * listeners are set again each time, replacing earlier ones.
     */
    public void showProfileToolbar(boolean visible) {
        mButtonSearch.setVisibility(View.GONE);
        mInpSearch.setVisibility(View.GONE);
        ButterKnife.findById(MainActivity.this, R.id.btnNavFilter).setVisibility(View.GONE);
        ButterKnife.findById(MainActivity.this, R.id.btnNotification).setVisibility(View.GONE);
        mLogoQlue.setVisibility(View.GONE);

        Typeface typeface = Typeface.createFromAsset(getAssets(),
                "fonts/proxima-nova-soft-bold.otf");

        mTextTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        mTextTitle.setTypeface(null, Typeface.BOLD);
        mTextTitle.setTypeface(typeface);
        mTextTitle.setTextSize(20);
        mTextTitle.setText(getString(R.string.profile));

        imgMore.setVisibility(visible ? View.VISIBLE : View.GONE);
        ToastHelper2.hideKeyboard(getCurrentFocus());

        imgShop.setOnClickListener(MainButtonClickListener.create(this));
        imgFavorite.setOnClickListener(MainSecondaryClickListener.create(this));
        imgInvite.setOnClickListener(MainTertiaryClickListener.create(this));
        imgRangking.setOnClickListener(MainActivityClick.create(this));
        imgMore.setOnClickListener(MainViewClickListener.create(this));
    }

    private void openShop(View v) {
        ShopAct.start(this);
    }

    private void openCollection(View v) {
        MyCollectionAct.start(this);

    }

    private void openInvite(View v) {
        NewInviteActivity.start(this);
    }

    /**
     * A profile with any non-null surveyor value opens the surveyor ranking; null opens the normal
     * one. getProfile must not return null here.
     */
    private void openRanking(View v) {
        if (AppPrefs.getProfile().getSurveyor() != null) {
            RankingSurveyorAct.start(this);
        } else {
            RankingAct.start(this);
        }
    }

    private void openSettings(View v) {
        SettingAct.start(this);
    }

    @Override
    public void onToolbarAlphaChanged(int alpha) {

    }

    /**
     * Only code 123 is handled here; 127 to 131 and any other code go to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 123:
                // Asked again only while the system would still show the prompt: after "don't ask
                // again" each request is denied at once, and asking again would loop.
                if (((ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED)
                        || (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED))
                        && ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // toArray(permissions) copies the six names into the incoming array when it
                    // has room, otherwise into a new one; either way the full list is asked for
                    // again under 123.
                    ActivityCompat.requestPermissions(MainActivity.this,
                            this.permissions.toArray(permissions), 123);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * These static proxy methods give classes outside MainActivity access to its private handlers;
     * each one only forwards to a single method.
     */
    public static void proxyOpenShop(MainActivity mainActivity, View v) {
        mainActivity.openShop(v);
    }

    public static boolean proxySearchTouch(MainActivity mainActivity, View view, MotionEvent event) {
        return mainActivity.onSearchTouch(view, event);
    }

    public static boolean proxySearchAction(MainActivity mainActivity, TextView view, int actionId, KeyEvent event) {
        return mainActivity.onSearchAction(view, actionId, event);
    }

    public static void proxyResetBackPressed(MainActivity mainActivity) {
        mainActivity.resetBackPressed();
    }

    public static void proxyOpenCollection(MainActivity mainActivity, View v) {
        mainActivity.openCollection(v);
    }

    public static void proxyOpenInvite(MainActivity mainActivity, View v) {
        mainActivity.openInvite(v);
    }

    public static void proxyOpenRanking(MainActivity mainActivity, View v) {
        mainActivity.openRanking(v);
    }

    public static void proxyOpenSettings(MainActivity mainActivity, View v) {
        mainActivity.openSettings(v);
    }
}
