/*
 * Hosts the camera screen. It hides the action bar and inflates the camera layout with its
 * toolbar. On first creation it adds a CameraFragment, and it passes a matching result back to
 * whatever started it.
 */
package org.evriro.android.features.camera;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.ui.dialog.InfoQrowdfundingDialog;

import unnamed.BaseActivity2;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.Session;

public class CameraActivity extends BaseActivity2 {

    public static final String TAG = CameraActivity.class.getSimpleName();

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("CamAct","masuk");
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // The "qrowdfunding" extra defaults to false. The same flag becomes the fragment's
        // fundraise argument and also gates the info dialog below.
        boolean hasQrowdfund = getIntent().getBooleanExtra("qrowdfunding", false);

        getWindow().setBackgroundDrawable(null);

        setContentView(R.layout.activity_camera2);
        // Binding must follow setContentView, because the toolbar has to exist in the inflated
        // layout before it can be found.
        ButterKnife.bind(this);

        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing fragment, which then reads back its saved camera id and flash
        // mode.
        if (savedInstanceState == null) {
            // angkat masuk fragmen via fragment manager
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, CameraFragment.newInstance
                                    (hasQrowdfund))
                    .commit();
        }

        setupToolbarTitleRes(mToolbar, R.string.report_photo);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);

        // The dialog needs both the intent flag and the session flag to be set.
        if (hasQrowdfund && Session.isQrowdfunding()) {
            showQrowdfundingDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1553 with RESULT_OK is handled. Any other result is ignored and the
        // activity stays open.
        if (resultCode == RESULT_OK && requestCode == 1553) {
            // When this activity is embedded in a parent, the result goes to the parent instead.
            if (getParent() == null) {
                setResult(RESULT_OK, data);
            } else {
                getParent().setResult(RESULT_OK, data);
            }
            Log.d("CamAct","onactivityresult");
            finish();
        }
    }

    private void showQrowdfundingDialog() {
        InfoQrowdfundingDialog.showDialog(getFragmentManagerCompat());
    }
}
