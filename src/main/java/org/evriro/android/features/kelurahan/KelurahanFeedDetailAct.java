/*
 * Shows the feed of one category for a community, with a button to join or leave it. onCreate
 * reads the community, category and title from the intent and places the feed fragment. It then
 * reloads the community to set the button's label. A click on the button calls the follow API and
 * stores the returned join state on the community. finish returns that community, so the caller
 * started with request 274 can update its own view.
 */
package org.evriro.android.features.kelurahan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import org.evriro.android.R;

import unnamed.BaseActivity2;
import unnamed.BundleUtil;
import unnamed.ActionBarHelper;
import unnamed.Community;
import android.support.v4.content.ContextCompat;
import unnamed.EventHandler;
import unnamed.IconResolver;
import unnamed.KelurahanApi;
import com.balysv.materialmenu.MaterialMenuDrawable;
import unnamed.ViewTinter;

public class KelurahanFeedDetailAct extends BaseActivity2 {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.btnSubmit)
    Button btnJoin;

    private Community kelurahan;
    private KelurahanApi repository;

    @Override
    protected void onCreate(Bundle s0) {
        super.onCreate(s0);

        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.zoom_out_fade);

        setContentView(R.layout.activity_kelurahan_feed_detail);
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        // The category extra is stripped by IconResolver before it is passed to the feed fragment.
        String selected = IconResolver.stripPngExtension(extras.getString(EXTRA.CATEGORY));

        // This reads the key start writes, which is the community class's simple name.
        kelurahan = BundleUtil.getParcelable(extras, Community.class);
        assert kelurahan != null;

        KelurahanFeedFragment fragment = KelurahanFeedFragment.newInstance(kelurahan, selected);
        // replace leaves only this fragment in lyContainer.
        getFragmentManagerCompat().beginTransaction()
                .replace(R.id.lyContainer, fragment)
                .commit();

        setupToolbar(extras.getString(EXTRA.TITLE));
        ViewTinter.tint(btnJoin, ContextCompat.getColor(this, R.color.black_text));

        // loadKelurahan creates the repository that onButtonJoinClick needs, so it has to run in
        // onCreate.
        loadKelurahan();
    }

    private void setupToolbar(String title) {
        setupToolbar(mToolbar);
        getSupportActionBar().setElevation(0);
        ActionBarHelper.setTitleBlue(this, title);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        toolbarController.setColor(ContextCompat.getColor(this, R.color.blue500));
    }

    private void loadKelurahan() {
        repository = new KelurahanApi(this);
        repository.loadKelurahanList(kelurahan, new EventHandler<List<Community>>() {
            @Override public void onEvent(List<Community> kelurahans) {
                // A null list keeps the community from the intent and the button as it is.
                if (kelurahans != null && !kelurahans.isEmpty()) {
                    kelurahan = kelurahans.get(0);
                    updateJoinButton(kelurahan.isJoin());
                }
            }
        });
    }

    private void updateJoinButton(boolean joined) {
        btnJoin.setText(joined ? R.string.leave : R.string.join);
        // A joined community gets the leave label and the gplus background. Otherwise the button
        // gets the join label and the green background.
        btnJoin.setBackgroundResource(joined ? R.drawable.bg_gplus_rounded : R.drawable.bg_green_rounded);
        // Setting a background resource can apply the drawable's own padding, so the padding is
        // reset afterwards and the tint applied again.
        btnJoin.setPadding(0, 0, 0, 0);
        ViewTinter.tint(btnJoin, ContextCompat.getColor(this, R.color.black_text));
    }

    @OnClick(R.id.btnSubmit)
    public void onButtonJoinClick() {
        repository.followKelurahan(kelurahan, new EventHandler<Boolean>() {
            @Override
            public void onEvent(Boolean joined) {
                // A null result means the call failed, and the community and button stay as they
                // were.
                if (joined != null) {
                    // Storing the join state on the community makes finish return it.
                    kelurahan.setJoin(joined);
                    updateJoinButton(joined);
                }
            }
        });
    }

    @Override
    public void finish() {
        if (kelurahan != null) {
            Bundle b = new Bundle();
            // This is the same key the activity reads the community from, which KelurahanAct uses
            // in its onActivityResult.
            b.putParcelable(Community.class.getSimpleName(), kelurahan);
            setResult(Activity.RESULT_OK, BundleUtil.toIntent(b));
        }

        super.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // finish sets the result. The item is then still passed to super.
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    public static void start(Activity from, Community kelurahan, String category, String title) {
        Intent i = new Intent(from, KelurahanFeedDetailAct.class);
        i.putExtra(Community.class.getSimpleName(), kelurahan);
        i.putExtra(EXTRA.CATEGORY, category);
        i.putExtra(EXTRA.TITLE, title);
        // 274 is the request code KelurahanAct checks in onActivityResult.
        from.startActivityForResult(i, 274);
    }


    /**
     * These are the intent keys for the category and title extras written by start and read in
     * onCreate.
     */
    interface EXTRA {
        String CATEGORY = "KelurahanFeedDetail.Category";
        String TITLE    = "KelurahanFeedDetail.Title";
    }
}
