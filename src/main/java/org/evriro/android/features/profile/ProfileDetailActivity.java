/*
 * Shows one profile list full screen. start packs a user id and a numeric detail type into the
 * Intent. onCreate reads both back, picks a fragment and a toolbar title from the type, and adds
 * the fragment to frame_container. The toolbar must be bound and installed with setupToolbar
 * before the title helper is called at the end of onCreate.
 */
package org.evriro.android.features.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.features.search.top.TopSearchFragment;
import org.evriro.android.ui.fragments.profile.UserTimelineFragment;
import org.evriro.android.ui.fragments.trophy.TrophyFragment;

import unnamed.ActionBarHelper;
import unnamed.BaseActivity2;
import com.balysv.materialmenu.MaterialMenuDrawable;

public class ProfileDetailActivity extends BaseActivity2{

    @Bind(R.id.toolbar) Toolbar mToolbar;

    String uid;

    /**
     * The extra keys here must match the ones onCreate reads. Detail types 3, 4, 6 and 7 each
     * choose their own screen; any other value falls back to type 3's screen.
     */
    public static void start(Context context, String uid, int detailType) {
        Intent intent = new Intent(context, ProfileDetailActivity.class);
        intent.putExtra("ProfileDetailActivity.DETAIL_TYPE", detailType);
        intent.putExtra("ProfileDetailActivity.EXTRA_UID", uid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides this activity in from the bottom while the outgoing one zooms out and fades.
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.zoom_out_fade);

        setContentView(R.layout.activity_profile_detail);
        // Binding must come after setContentView so that the toolbar view already exists when
        // ButterKnife looks it up.
        ButterKnife.bind(this);

        setupToolbar(mToolbar);
        // Zero elevation removes the action bar's shadow above the fragment content.
        getSupportActionBar().setElevation(0f);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);

        String title = null;
        // A missing extra defaults to 3. For example, an Intent built without start gets the feed
        // title and a TopSearchFragment in mode 3.
        int detailType = getIntent().getIntExtra("ProfileDetailActivity.DETAIL_TYPE", 3);
        // getStringExtra returns null when the extra is absent, and that null is passed unchanged
        // to whichever fragment is chosen.
        uid = getIntent().getStringExtra("ProfileDetailActivity.EXTRA_UID");
        // Types 3 and 4 share TopSearchFragment with different modes; 6 gives the user timeline
        // and 7 gives the user's trophies.
        switch (detailType) {
            case 3: {
                title = getString(R.string.feed);
                TopSearchFragment f = TopSearchFragment.newInstance(3, uid);
                getFragmentManagerFallback().beginTransaction().add(R.id.frame_container, f).commit();
                break;
            }
            case 4: {
                title = getString(R.string.discussion);
                TopSearchFragment f = TopSearchFragment.newInstance(4, uid);
                getFragmentManagerFallback().beginTransaction().add(R.id.frame_container, f).commit();
                break;
            }
            case 6: {
                title = getString(R.string.feed);
                UserTimelineFragment f = UserTimelineFragment.newInstance(uid);
                getFragmentManagerFallback().beginTransaction().add(R.id.frame_container, f).commit();
                break;
            }
            case 7: {
                title = getString(R.string.trophy);
                TrophyFragment f = TrophyFragment.newInstanceForUser(uid);
                getFragmentManagerFallback().beginTransaction().add(R.id.frame_container, f).commit();
                break;
            }
            default: {
                title = getString(R.string.feed);
                TopSearchFragment f = TopSearchFragment.newInstance(3, uid);
                getFragmentManagerFallback().beginTransaction().add(R.id.frame_container, f).commit();
                break;
            }
        }

        // Every switch branch, the default included, assigns a title, so title is never null here.
        ActionBarHelper.setTitleBlue(this, title);
    }
}
