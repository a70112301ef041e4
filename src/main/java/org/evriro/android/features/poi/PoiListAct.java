/*
 * Shows a list of points of interest for one community and category in its own activity. launch
 * packs the community, category and title into intent extras, and onCreate reads them back with
 * the same keys, so a key changed in one place must change in the other. onCreate then sets up a
 * blue toolbar with a back arrow and places a NewPoiListFragment in the container.
 */
package org.evriro.android.features.poi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.evriro.android.R;
import org.evriro.android.ui.fragments.poi.NewPoiListFragment;

import unnamed.ActionBarHelper;
import unnamed.BaseActivity2;
import unnamed.Community;
import android.support.v4.content.ContextCompat;
import unnamed.IconResolver;
import com.balysv.materialmenu.MaterialMenuDrawable;

public class PoiListAct extends BaseActivity2 {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.zoom_out_fade);
        setContentView(R.layout.activity_poi_list);
        // Binding has to follow setContentView so that mToolbar is found in the inflated layout.
        ButterKnife.bind(this);

        // getExtras() is dereferenced directly, so starting this activity with no extras at all
        // throws here. The category goes through IconResolver.stripPngExtension before it reaches
        // the fragment.
        String category = IconResolver.stripPngExtension(getIntent().getExtras().getString("KelurahanFeedDetail.Category"));
        String title = getIntent().getExtras().getString("KelurahanFeedDetail.Title");
        setupToolbar(mToolbar);
        getSupportActionBar().setElevation(0);
        ActionBarHelper.setTitleBlue(this, title);
        toolbarController.setState(MaterialMenuDrawable.IconState.ARROW);
        toolbarController.setColor(ContextCompat.getColor(this, R.color.blue500));

        Community community = getIntent().getParcelableExtra("POIListAct.Kelurahan");
        NewPoiListFragment fragment = NewPoiListFragment.newInstance(community, category);
        // replace rather than add keeps a single list fragment in R.id.container when onCreate
        // runs again after the activity is recreated.
        getFragmentManagerCompat().beginTransaction().replace(R.id.container, fragment).commit();
    }

    public static void launch(Context context, Community community, String category, String title) {
        Intent intent = new Intent(context, PoiListAct.class);
        intent.putExtra("POIListAct.Kelurahan", community);
        intent.putExtra("KelurahanFeedDetail.Category", category);
        intent.putExtra("KelurahanFeedDetail.Title", title);
        context.startActivity(intent);
    }
}
