/*
 * Shows settings inside lyContainer, starting with the main settings fragment and switching to the
 * language fragment when the static startupTarget asks for it. The value of SettingHelper
 * getFeedSorting is recorded in onCreate and compared again in finish, which reports RESULT_OK
 * only when it changed. Back and the home button pop the fragment back stack before leaving the
 * activity.
 */
package org.evriro.android.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;
import org.evriro.android.ui.fragments.settings.LanguageSettingFragment;
import org.evriro.android.ui.fragments.settings.MainSettingFragment;

import unnamed.BaseActivity2;
import unnamed.Community;
import unnamed.KelurahanApi;
import unnamed.Post2;
import unnamed.ResourceNames;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.SettingHelper;

public class SettingAct extends BaseActivity2 {

    @Bind(R.id.toolbar) Toolbar mToolbar;

    private Community settingsModel;

    private KelurahanApi settingsStore;

    /**
     * Carries the language request from startLanguageSettings into onCreate, since the intent
     * holds no extra. It is cleared after one use, so later launches open the main screen.
     */
    public static String startupTarget = "";

    private int initialLanguageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        settingsModel = new Community();
        settingsStore = new KelurahanApi(this);
        initialLanguageId = SettingHelper.getInstance().getFeedSorting();
        setupToolbar(mToolbar);
        // Dereferences the action bar directly, so setupToolbar must have installed the toolbar
        // first.
        getSupportActionBar().setElevation(0);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        getFragmentManagerCompat()
                .beginTransaction()
                .replace(R.id.lyContainer, MainSettingFragment.newInstance(settingsStore, settingsModel))
                .commit();
        // The language fragment replaces the main one in a second transaction, and neither is
        // added to the back stack.
        if (startupTarget.equalsIgnoreCase("language")) {
            getFragmentManagerCompat()
                    .beginTransaction()
                    .replace(R.id.lyContainer, LanguageSettingFragment.newInstance())
                    .commit();
            startupTarget = "";
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onBackPressed() {

        // Pops a pushed fragment first, so back only leaves the activity when the stack is empty.
        if (getFragmentManagerCompat().getBackStackEntryCount() > 0) {
            getFragmentManagerCompat().popBackStack();
        } else {
            super.onBackPressed();
        }

    }

    @Override public void finish() {
        // The result is set only on a change; otherwise the caller gets the default result.
        if (initialLanguageId != SettingHelper.getInstance().getFeedSorting()) {
            this.setResult(Activity.RESULT_OK);
        }
        super.finish();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingAct.class));
    }

    public static void startLanguageSettings(Context context) {
        SettingAct.startupTarget = "language";
        context.startActivity(new Intent(context, SettingAct.class));
    }

    /** Opens the map of reports, as the main screen's map button does. */
    public static void startMap(Context context) {
        MapsAct.start(context, new java.util.ArrayList<Post2>(), ResourceNames.stripPngExtension("ic_1lois.png"));
    }

    public static void startForResult(BaseSupportFragment fragment) {
        // The fragment receives the outcome under request code 547, with RESULT_OK when finish saw
        // the value change.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), SettingAct.class), 547);
    }

}
