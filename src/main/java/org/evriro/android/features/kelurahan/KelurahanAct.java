/*
 * Shows one community (kelurahan) in a paged view, with a row that lets the user leave it. The
 * screen opens with the community from the intent, then reloads it through the API. It builds the
 * pager from the fresh copy and shows the leave row only when the user has joined and it is not
 * their own community. Leaving first asks in a dialog. After a successful call it resets three
 * stored report times, starts the sign-up flow as a new task and closes. Results from the
 * feed-detail screen (request 274) update the leave row, and finish reports whether the profile
 * still has a joined community.
 */
package org.evriro.android.features.kelurahan;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import org.evriro.android.R;
import org.evriro.android.features.signup.SignUpAct;

import unnamed.ActionBarHelper;
import unnamed.AppContext;
import unnamed.AppPrefs;
import unnamed.BaseActivity2;
import unnamed.BundleUtil;
import unnamed.Community;
import android.support.v4.content.ContextCompat;
import unnamed.KelurahanApi;
import unnamed.EventHandler;
import unnamed.KelurahanPagerAdapter;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.ToastHelper;
import unnamed.ValueUtils;

public class KelurahanAct extends BaseActivity2 implements ViewPager.OnPageChangeListener {

    @Bind(R.id.toolbar)     Toolbar mToolbar;
    @Bind(R.id.pager)       ViewPager mPager;
    @Bind(R.id.pbLoad)      ProgressBar mProgressBar;
    @Bind(R.id.relativeLeave)      RelativeLayout relativeLeave;

    private Community kelurahan;
    private KelurahanApi repository;
    private KelurahanPagerAdapter pagerAdapter;

    /**
     * Stores the community under its class key, which readIntentExtras reads back with the same
     * class.
     */
    public static void start(Context из, Community kelurahan) {
        Intent i = new Intent(из, KelurahanAct.class);
                i.putExtras(BundleUtil.toBundle(kelurahan, Community.class));
        из.startActivity(i);
    }



    public static void startForResult(Activity из, Community kelurahan) {
        Intent i = new Intent(из, KelurahanAct.class);
                i.putExtras(BundleUtil.toBundle(kelurahan));

        // The caller gets 630 as the request code in its onActivityResult.
        из.startActivityForResult(i, 630);
    }

    @Override protected void onCreate(Bundle s0) {
        super.onCreate(s0);
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.zoom_out_fade);

        setContentView(R.layout.activity_kelurahan);
        ButterKnife.bind(this);
        setupToolbar(mToolbar);

        ActionBarHelper.setTitleWhite(this, R.string.kelurahan);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        toolbarController.setColor(ContextCompat.getColor(this, R.color.white));

        // Coloring progress
        Drawable progress = mProgressBar.getIndeterminateDrawable();

        // SRC_IN keeps the spinner's shape but paints it in blue500.
        progress.setColorFilter(AppContext.getColor(
                R.color.blue500), PorterDuff.Mode.SRC_IN);

        // readIntentExtras must run first, because loadKelurahan uses both the community and the
        // repository it sets.
        readIntentExtras();
        reserved();
        loadKelurahan();
    }



    private void readIntentExtras() {
        kelurahan = BundleUtil.getParcelable(getIntent().getExtras(), Community.class);
        repository = new KelurahanApi(this);
    }

    private void reserved() {
    }

    /**
     * The callback replaces the field with the first returned community. If there is none, it
     * shows a connection error and builds no pager. The progress bar is hidden in both cases.
     */
    private void loadKelurahan() {
        repository.loadKelurahanList(kelurahan, new EventHandler<List<Community>>() {
            @Override
            public void onEvent(List<Community> kelurahans) {
                mProgressBar.setVisibility(View.GONE);
                kelurahan = ValueUtils.firstOrNull(kelurahans);
                if (kelurahan != null) {
                    if (kelurahan.isJoin() || kelurahan.isJoinKelOther()){
                        if (kelurahan.isJoinKelOther())
                            if (!kelurahan.isJoin()) {
                            }
                    }

                    if (kelurahan.isMyKelurahan()){
                    }

                    if (!kelurahan.isMyKelurahan())
                        if (kelurahan.isJoinKelOther()){
                        }

                    // The pager is built from the refreshed community, not the one from the
                    // intent.
                    KelurahanAct.this.setupPager();
                    KelurahanAct.this.updateJoinButton(kelurahan.isJoin());

                    // This runs after updateJoinButton, so for the user's own community the row
                    // ends hidden even when isJoin is true.
                    if (kelurahan.isMyKelurahan()){
                        relativeLeave.setVisibility(View.GONE);
                    }
                } else {
                    ToastHelper.showToast(R.string.error_connection);
                }
            }
        });
    }

    private void setupPager() {
        // The adapter gets the toolbar as well as the community.
        pagerAdapter = new KelurahanPagerAdapter(kelurahan, getFragmentManagerCompat(), mToolbar);
        mPager.setAdapter(pagerAdapter);
        mPager.setOffscreenPageLimit(1);
        // Clearing first means this activity is registered only once, even if setupPager runs
        // again.
        mPager.clearOnPageChangeListeners();
        mPager.addOnPageChangeListener(this);
    }

    /**
     * true shows the leave row and false hides it.
     */
    private void updateJoinButton(boolean change) {
        Log.e("masuk", "invalidateJoinButton -> "+change);
        if (change)
            relativeLeave.setVisibility(View.VISIBLE);
        else
            relativeLeave.setVisibility(View.GONE);
    }

    private void handlePage(int page) {
    }

    @Override public void onPageScrolled(int i, float v, int i1) {
    }

    @Override public void onPageSelected(int i) {
        handlePage(i);
    }

    @Override public void onPageScrollStateChanged(int i) {
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 274 is the request code that KelurahanFeedDetailAct.start uses. That screen returns the
        // community with its current join state under the class key.
        if (requestCode == 274) {
            if (resultCode == Activity.RESULT_OK) {
                kelurahan = BundleUtil.getParcelable(data.getExtras(), Community.class);

                assert  kelurahan != null;

                    // The row is shown only for a joined community that is not the user's own,
                    // which matches what loadKelurahan ends with.
                    updateJoinButton(kelurahan.isJoin() && !kelurahan.isMyKelurahan());

            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void finish() {
        // The result is set before super.finish so that the caller receives it. It is RESULT_OK
        // exactly when the stored profile has a joined community.
        setResult(AppPrefs.getProfile().getKelurahanJoin() != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        overridePendingTransition(R.anim.zoom_in_fade, R.anim.slide_out_to_bottom);
        super.finish();
    }


    @OnClick(R.id.relativeLeave)
    public void onButtonJoinClick() {
            // The positive button routes to leaveNeighborhood. The negative button has no
            // listener, so it only dismisses the dialog.
            final AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.leaving_neighborhood)
                    .setMessage(R.string.leave_neighborhood_confirm)
                    .setPositiveButton(R.string.leave_neighborhood,
                            this::leaveNeighborhood
                    )
                    .setNegativeButton(R.string.cancel, null)
                    .setCancelable(true)
                    .create();

            // The positive button is looked up in the show listener because AlertDialog.getButton
            // returns null until the dialog has been shown.
            dialog.setOnShowListener(
                    dialogInterface -> tintPositiveButton(dialog, dialogInterface)
            );

            dialog.show();
    }

    private void leaveNeighborhood(DialogInterface di, int i) {
        if (kelurahan != null) {
            // A null result means the call failed. Any non-null Boolean, true or false, takes the
            // leave path.
            repository.followKelurahan(kelurahan, new EventHandler<Boolean>() {
                @Override public void onEvent(Boolean left) {
                    if (left == null) {
                        showToastRes(R.string.error_connection);

                    } else {
                        trackEvent("Leave (Change Neighborhood)");
                        // Setting the stored last-fetch times for business reports, government
                        // reports and discussions to 0 clears them.
                        AppPrefs.setLastBussReportTime(0);
                        AppPrefs.setLastGovReportTime(0);
                        AppPrefs.setLastDiscussionTime(0);

                        SignUpAct.startNewTask(KelurahanAct.this);

                        // finish also sets the result from the profile, so the caller sees
                        // RESULT_CANCELED if the profile no longer has a joined community.
                        finish();
                    }
                }
            });
        } else {
            // This branch is reached when the load gave no community, so there is nothing to
            // leave.
            ToastHelper.showToast("Connection Error");
        }
    }

    private void tintPositiveButton(AlertDialog dialog, DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(this, R.color.indicator_red_shadow)
        );
    }

    /**
     * Static entry points that let the dialog listener classes reach the private handlers.
     */
    public static void handleDialogShow(KelurahanAct activity, AlertDialog dialog, DialogInterface dialogInterface) {
        // The dialog argument must be the dialog already shown, or getButton returns null.
        activity.tintPositiveButton(dialog, dialogInterface);
    }

    public static void handleDialogClick(KelurahanAct activity, DialogInterface dialog, int which) {
        // The button index is passed on, but leaveNeighborhood does not use it.
        activity.leaveNeighborhood(dialog, which);
    }
}
