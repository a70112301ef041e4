/*
 * Lets the user edit a community's population, description and phone, saves them through the
 * kelurahan API, and hands the updated community back to the calling fragment. start launches the
 * activity for a result with the community in the extras. onCreate sets up the toolbar, and
 * populateFields copies the community into the form. The done menu item runs submitUpdate; on
 * success it sets RESULT_OK with the server's copy and finishes.
 */
package org.evriro.android.features.kelurahan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.ui.dialog.common.LoadingDialog;
import org.evriro.android.ui.fragments.common.BaseSupportFragment;

import unnamed.ActionBarHelper;
import unnamed.BundleUtil;
import unnamed.Community;
import android.support.v4.content.ContextCompat;
import unnamed.EventHandler;
import unnamed.KelurahanApi;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.ToastHelper;
import unnamed.BaseActivity2;

public class UpdateKelurahanAct extends BaseActivity2 {

    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.inpFullName) EditText inpJumlahPenduduk;
    @Bind(R.id.inpName) EditText inpDescription;
    @Bind(R.id.inpNoTelp) EditText inpNoTelp;

    private KelurahanApi kelurahanRepository;
    /**
     * Loaded from the intent in populateFields and replaced by the server's reply after a
     * successful save.
     */
    private Community kelurahan;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_kelurahan);
        ButterKnife.bind(this);

        setupToolbar(mToolbar);

        // customize toolbar
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        toolbarController.setColor(ContextCompat.getColor(this, R.color.blue500));

        // set title
        ActionBarHelper.setTitleBlue(this, R.string.update_kelurahan);

        populateFields();
    }

    private void populateFields() {
        kelurahanRepository = new KelurahanApi(this);
        // Read under the class's simple name, the same key that start writes and the result bundle
        // uses.
        kelurahan = getIntent().getExtras().getParcelable(Community.class.getSimpleName());
        inpJumlahPenduduk.setText(String.valueOf(kelurahan.getPopulation()));
        inpDescription.setText(kelurahan.getDescription());
        // Phone is optional; a null value leaves the field as the layout set it.
        if (kelurahan.getNoTelp() != null) inpNoTelp.setText(kelurahan.getNoTelp());
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_update_profile, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_done:
                submitUpdate();
                break;
        }

        // Both handled items still fall through to super, so super's return value is returned in
        // every case.
        return super.onOptionsItemSelected(item);
    }

    private void submitUpdate() {
        // The population text must parse as an int; otherwise nothing is sent and the user is told.
        final Integer population;
        try {
            // Example: "1200" gives 1200, while "", "12.5" or "12a" throws, and the method returns
            // before any dialog or request.
            population = Integer.valueOf(inpJumlahPenduduk.getText().toString());
        } catch (NumberFormatException e) {
            ToastHelper.show("Jumlah penduduk tidak valid");
            return;
        }

        final LoadingDialog loadingDialog = LoadingDialog.newInstance("Updating info...");
        loadingDialog.show(getFragmentManagerCompat(), LoadingDialog.class.getSimpleName());

        // The edits are written into the held community before the request, so after a failed save
        // the community keeps the edited values.
        kelurahan.setPopulation(population);
        kelurahan.setDescription(inpDescription.getText().toString());
        kelurahan.setNoTelp(inpNoTelp.getText().toString());
        kelurahanRepository.editKelurahanProfile(kelurahan, new EventHandler<Community>() {
            @Override public void onEvent(Community data) {
                loadingDialog.dismissAllowingStateLoss();
                // A null reply counts as failure. The loading dialog is gone, but the form stays
                // open so the user can retry.
                if (data != null) {
                    kelurahan = data;
                    Bundle results = new Bundle();
                    results.putParcelable(Community.class.getSimpleName(), kelurahan);
                    setResult(RESULT_OK, BundleUtil.toIntent(results));
                    finish();
                } else {
                    ToastHelper.show("Update gagal, silahkan coba kembali");
                }
            }
        });
    }

    /**
     * Request code 818 is what the calling fragment receives in onActivityResult, along with the
     * updated community.
     */
    public static void start(BaseSupportFragment fragment, Community kelurahan) {
        Intent intent = new Intent(fragment.getActivity(), UpdateKelurahanAct.class);
        intent.putExtra(Community.class.getSimpleName(), kelurahan);
        fragment.startActivityForResult(intent, 818);
    }
}
